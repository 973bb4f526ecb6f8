/*
 * Declares the data-binding type for the dialog_bottom_foot_roller_adjust layout and exposes its
 * title, divider, radio group and second title as non-null final fields. The inflate overloads go
 * through ViewDataBinding.inflateInternal and the bind overloads through ViewDataBinding.bind,
 * each passing this layout id. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). The views are set once in the protected constructor,
 * which only subclasses can call.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class DialogBottomFootRollerAdjustBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final View line4;

  @NonNull
  public final RadioGroup rollerGroup;

  @NonNull
  public final TextView tvTitleFootRoller;

  /**
   * _localFieldCount is handed unchanged to ViewDataBinding together with the component and root.
   * The four views follow in the same order as the fields.
   */
  protected DialogBottomFootRollerAdjustBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bottomTitle, View line4, RadioGroup rollerGroup,
      TextView tvTitleFootRoller) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTitle = bottomTitle;
    this.line4 = line4;
    this.rollerGroup = rollerGroup;
    this.tvTitleFootRoller = tvTitleFootRoller;
  }

  @NonNull
  public static DialogBottomFootRollerAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomFootRollerAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomFootRollerAdjustBinding>inflateInternal(inflater, R.layout.dialog_bottom_foot_roller_adjust, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomFootRollerAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomFootRollerAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached form: root is null and attachToRoot is false, so the caller must add the returned
    // root to a container.
    return ViewDataBinding.<DialogBottomFootRollerAdjustBinding>inflateInternal(inflater, R.layout.dialog_bottom_foot_roller_adjust, null, false, component);
  }

  public static DialogBottomFootRollerAdjustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomFootRollerAdjustBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library resolving this layout id to a subclass of this type.
    return (DialogBottomFootRollerAdjustBinding)bind(component, view, R.layout.dialog_bottom_foot_roller_adjust);
  }
}
