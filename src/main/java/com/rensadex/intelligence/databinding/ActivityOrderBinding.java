/*
 * Abstract binding type for the activity_order layout. It exposes a nested NoNetViewBinding for an
 * included no-network view, an RWebView, and one bindable IncludeBean variable whose setter a
 * subclass implements. The static inflate and bind factories all pass R.layout.activity_order to
 * ViewDataBinding, and the getter returns the last bean given to the setter, or null.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;
import com.rensadex.intelligence.ui.view.RWebView;

public abstract class ActivityOrderBinding extends ViewDataBinding {
  /**
   * This field is a child binding rather than a view. The implementation forwards invalidation,
   * pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final NoNetViewBinding netError;

  @NonNull
  public final RWebView wvOrder;

  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * _localFieldCount counts observed child objects, and the implementation passes 1 for netError.
   * The parameter order must match the positional casts in the implementation.
   */
  protected ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoNetViewBinding netError, RWebView wvOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.netError = netError;
    this.wvOrder = wvOrder;
  }

  /**
   * The implementation only stores the bean. It sets no dirty bit and does not pass the bean on to
   * any view.
   */
  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Variant taking an explicit binding component. Both non-deprecated overloads delegate here or
    // to the sibling with the default component.
    return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the returned root view.
    return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, null, false, component);
  }

  /**
   * The view must be the root of an activity_order layout for the cast in the overload below to
   * hold.
   */
  public static ActivityOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderBinding)bind(component, view, R.layout.activity_order);
  }
}
