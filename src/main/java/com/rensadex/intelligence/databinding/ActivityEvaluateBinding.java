/*
 * Declares the typed holder for the activity_evaluate layout. Its only child view is the nested
 * TitleIncludeBinding, and its only bindable value is an IncludeBean for the title. The static
 * inflate and bind overloads all resolve to ViewDataBinding calls with that layout resource.
 * ActivityEvaluateBindingImpl provides setIncludeBean and forwards the bean into the title
 * binding.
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

public abstract class ActivityEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final TitleIncludeBinding include;

  /**
   * Holds the most recent bean from setIncludeBean, or null before the first call.
   */
  @Bindable
  protected IncludeBean mIncludeBean;

  protected ActivityEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleIncludeBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
  }

  /**
   * Callers must use this setter rather than the field, because only the implementation marks the
   * change dirty and requests a rebind.
   */
  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the deprecated overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEvaluateBinding>inflateInternal(inflater, R.layout.activity_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so attachToRoot is fixed to false.
    return ViewDataBinding.<ActivityEvaluateBinding>inflateInternal(inflater, R.layout.activity_evaluate, null, false, component);
  }

  public static ActivityEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding found for the view to this type, using the activity_evaluate layout
    // id.
    return (ActivityEvaluateBinding)bind(component, view, R.layout.activity_evaluate);
  }
}
