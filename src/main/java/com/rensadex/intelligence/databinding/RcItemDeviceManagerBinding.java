/*
 * Declares the abstract data-binding class for the rc_item_device_manager row. It holds six view
 * fields: a device image, a title, a state row with its icon and text, and the ConstraintLayout
 * root. The static inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, and pass DataBindingUtil's default component when the
 * caller gives none. The subclass RcItemDeviceManagerBindingImpl supplies the located views
 * through the protected constructor.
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

public abstract class RcItemDeviceManagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final ImageView ivDeviceState;

  @NonNull
  public final LinearLayout llDeviceState;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDeviceState;

  /**
   * The subclass passes views by position, so argument order matters. Reordering these parameters
   * would silently swap which view lands in which field wherever the types match, as with the two
   * ImageViews.
   */
  protected RcItemDeviceManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deviceImg, ImageView ivDeviceState, LinearLayout llDeviceState,
      ConstraintLayout rootLayout, TextView title, TextView tvDeviceState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceImg = deviceImg;
    this.ivDeviceState = ivDeviceState;
    this.llDeviceState = llDeviceState;
    this.rootLayout = rootLayout;
    this.title = title;
    this.tvDeviceState = tvDeviceState;
  }

  @NonNull
  public static RcItemDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcItemDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight to the inflater, so with attachToRoot true the row is
    // added to root during inflation.
    return ViewDataBinding.<RcItemDeviceManagerBinding>inflateInternal(inflater, R.layout.rc_item_device_manager, root, attachToRoot, component);
  }

  @NonNull
  public static RcItemDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcItemDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RcItemDeviceManagerBinding>inflateInternal(inflater, R.layout.rc_item_device_manager, null, false, component);
  }

  public static RcItemDeviceManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RcItemDeviceManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (RcItemDeviceManagerBinding)bind(component, view, R.layout.rc_item_device_manager);
  }
}
