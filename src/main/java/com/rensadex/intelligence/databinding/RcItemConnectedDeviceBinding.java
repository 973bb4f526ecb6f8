/*
 * Connects the rc_item_connected_device layout to a data binding object that exposes six views.
 * These include an AVLoadingIndicatorView from the com.wang.avi library, a LinearLayout, an
 * ImageView, a ConstraintLayout and two TextViews. Each inflate and bind overload ends in
 * inflateInternal or the protected ViewDataBinding.bind with R.layout.rc_item_connected_device.
 * The overloads without a component forward with DataBindingUtil.getDefaultComponent().
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The class is abstract; callers get the library's concrete binding for this layout through the
 * static methods and use only the final view fields declared here.
 */
public abstract class RcItemConnectedDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView avl;

  @NonNull
  public final LinearLayout connectingView;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final ConstraintLayout p;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView title;

  protected RcItemConnectedDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView avl, LinearLayout connectingView, ImageView deviceImg,
      ConstraintLayout p, TextView state, TextView title) {
    // ViewDataBinding stores the component, the root view and the local field count before the six
    // view references are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.avl = avl;
    this.connectingView = connectingView;
    this.deviceImg = deviceImg;
    this.p = p;
    this.state = state;
    this.title = title;
  }

  @NonNull
  public static RcItemConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static RcItemConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when it is false, root may
    // still supply layout parameters.
    return ViewDataBinding.<RcItemConnectedDeviceBinding>inflateInternal(inflater, R.layout.rc_item_connected_device, root, attachToRoot, component);
  }

  @NonNull
  public static RcItemConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload adds the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static RcItemConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the result is unattached, so the caller must add
    // getRoot() to a container.
    return ViewDataBinding.<RcItemConnectedDeviceBinding>inflateInternal(inflater, R.layout.rc_item_connected_device, null, false, component);
  }

  public static RcItemConnectedDeviceBinding bind(@NonNull View view) {
    // This overload delegates to the component-taking overload using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static RcItemConnectedDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from rc_item_connected_device, because the
    // binding is looked up by that layout id.
    return (RcItemConnectedDeviceBinding)bind(component, view, R.layout.rc_item_connected_device);
  }
}
