/*
 * Declares the abstract binding for the device-manager screen. It exposes the add button, title
 * include, SwipeRecyclerView and text view as final fields, and keeps the include bean as a
 * bindable property. Static inflate and bind factories build it from
 * R.layout.activity_device_manager with the default or a given component. The subclass supplies
 * the views through the protected constructor and implements setIncludeBean.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActivityDeviceManagerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton add;

  @NonNull
  public final TitleIncludeBinding include;

  @NonNull
  public final SwipeRecyclerView rvDevice;

  @NonNull
  public final TextView tvAdd;

  /**
   * Holds the bean given to the title include; getIncludeBean returns it and it is null until set.
   */
  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * The views arrive in parameter order, not slot order; the subclass casts each from the mapped
   * array.
   */
  protected ActivityDeviceManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton add, TitleIncludeBinding include, SwipeRecyclerView rvDevice, TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.include = include;
    this.rvDevice = rvDevice;
    this.tvAdd = tvAdd;
  }

  /**
   * Implementations record the bean, flag it dirty and request a rebind.
   */
  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  @NonNull
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root.
    return ViewDataBinding.<ActivityDeviceManagerBinding>inflateInternal(inflater, R.layout.activity_device_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceManagerBinding>inflateInternal(inflater, R.layout.activity_device_manager, null, false, component);
  }

  public static ActivityDeviceManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must belong to activity_device_manager, or the cast to this type fails.
    return (ActivityDeviceManagerBinding)bind(component, view, R.layout.activity_device_manager);
  }
}
