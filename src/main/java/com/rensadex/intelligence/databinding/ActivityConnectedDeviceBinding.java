/*
 * Declares the typed fields and the IncludeBean variable for the activity_connected_device layout:
 * a title include, a mask view, a SwipeRecyclerView and a title text. The static inflate and bind
 * factories all resolve through ViewDataBinding with that layout id, and a subclass supplies the
 * views and implements setIncludeBean.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActivityConnectedDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TitleIncludeBinding include;

  @NonNull
  public final View mask;

  @NonNull
  public final SwipeRecyclerView rvDevice;

  @NonNull
  public final TextView title;

  /**
   * Written only by the subclass setter and returned unchanged by getIncludeBean; it may be null.
   */
  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * Every view is assigned once and stays final; the subclass must pass them in this parameter
   * order.
   */
  protected ActivityConnectedDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleIncludeBinding include, View mask, SwipeRecyclerView rvDevice, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.mask = mask;
    this.rvDevice = rvDevice;
    this.title = title;
  }

  /**
   * Implementations are expected to flag the change and schedule a rebind instead of updating the
   * include directly.
   */
  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  @NonNull
  public static ActivityConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConnectedDeviceBinding>inflateInternal(inflater, R.layout.activity_connected_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root; the caller attaches it, for example through setContentView.
    return ViewDataBinding.<ActivityConnectedDeviceBinding>inflateInternal(inflater, R.layout.activity_connected_device, null, false, component);
  }

  public static ActivityConnectedDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectedDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_connected_device layout; the result is
    // cast to this type.
    return (ActivityConnectedDeviceBinding)bind(component, view, R.layout.activity_connected_device);
  }
}
