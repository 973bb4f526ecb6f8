/*
 * Abstract binding for activity_ap_config that exposes the goSetting TextView and the included
 * title header, and holds one bindable IncludeBean. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_ap_config. The overloads without
 * a component supply DataBindingUtil.getDefaultComponent(). The concrete setter lives in the
 * subclass, which marks the bean dirty and requests a rebind.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;

public abstract class ActivityApConfigBinding extends ViewDataBinding {
  @NonNull
  public final TextView goSetting;

  @NonNull
  public final TitleIncludeBinding include;

  @Bindable
  protected IncludeBean mIncludeBean;

  protected ActivityApConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goSetting, TitleIncludeBinding include) {
    // The local field count sizes the base class's observer table; the subclass passes 1, covering
    // the included header.
    super(_bindingComponent, _root, _localFieldCount);
    this.goSetting = goSetting;
    this.include = include;
  }

  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    // Returns the value last stored by setIncludeBean, or null until one is set.
    return mIncludeBean;
  }

  @NonNull
  public static ActivityApConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component; with attachToRoot true, the
    // inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApConfigBinding>inflateInternal(inflater, R.layout.activity_ap_config, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityApConfigBinding>inflateInternal(inflater, R.layout.activity_ap_config, null, false, component);
  }

  @NonNull
  public static ActivityApConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated view of this layout; the cast narrows the
    // ViewDataBinding that comes back.
    return (ActivityApConfigBinding)bind(component, view, R.layout.activity_ap_config);
  }
}
