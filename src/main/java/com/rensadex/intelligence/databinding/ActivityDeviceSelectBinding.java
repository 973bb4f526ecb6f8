/*
 * Declares the abstract binding for the device-select screen. It holds the TabLayout, ViewPager2
 * and nested title binding as final fields, and the include bean as a bindable property. Static
 * factories inflate or bind R.layout.activity_device_select and return this type. The subclass
 * maps the views, passes them to the protected constructor and implements setIncludeBean.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;

public abstract class ActivityDeviceSelectBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout deviceSelectTab;

  @NonNull
  public final ViewPager2 deviceSelectViewPager;

  @NonNull
  public final TitleIncludeBinding include;

  /**
   * The bean for the title include, read by getIncludeBean; it is null until a setter call.
   */
  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * The tab and pager come first and the include last; the subclass must pass its casts in this
   * order.
   */
  protected ActivityDeviceSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout deviceSelectTab, ViewPager2 deviceSelectViewPager, TitleIncludeBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceSelectTab = deviceSelectTab;
    this.deviceSelectViewPager = deviceSelectViewPager;
    this.include = include;
  }

  /**
   * Implementations must store the bean and schedule a rebind so that the title shows it.
   */
  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  @NonNull
  public static ActivityDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityDeviceSelectBinding>inflateInternal(inflater, R.layout.activity_device_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceSelectBinding>inflateInternal(inflater, R.layout.activity_device_select, null, false, component);
  }

  public static ActivityDeviceSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type, so the view must come from activity_device_select.
    return (ActivityDeviceSelectBinding)bind(component, view, R.layout.activity_device_select);
  }
}
