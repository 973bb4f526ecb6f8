/*
 * Gives typed, final references to the dialog_wifi_connect_fail layout's two TextViews, bottomSure
 * and connectFailTitle. Each static factory forwards to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.dialog_wifi_connect_fail. The forms without a component fill
 * in DataBindingUtil.getDefaultComponent(). A subclass such as DialogWifiConnectFailBindingImpl
 * supplies the views to the protected constructor.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class DialogWifiConnectFailBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomSure;

  @NonNull
  public final TextView connectFailTitle;

  /**
   * Stores both references once. _localFieldCount tells the base class how many observable fields
   * to track.
   */
  protected DialogWifiConnectFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomSure, TextView connectFailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSure = bottomSure;
    this.connectFailTitle = connectFailTitle;
  }

  /**
   * When attachToRoot is true the inflated layout joins root. When false, root only supplies
   * layout params.
   */
  @NonNull
  public static DialogWifiConnectFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWifiConnectFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWifiConnectFailBinding>inflateInternal(inflater, R.layout.dialog_wifi_connect_fail, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the caller adds getRoot() to a view tree.
   */
  @NonNull
  public static DialogWifiConnectFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWifiConnectFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWifiConnectFailBinding>inflateInternal(inflater, R.layout.dialog_wifi_connect_fail, null, false, component);
  }

  /**
   * The view must be the root of a dialog_wifi_connect_fail layout, since the result is cast to
   * this type.
   */
  public static DialogWifiConnectFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWifiConnectFailBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWifiConnectFailBinding)bind(component, view, R.layout.dialog_wifi_connect_fail);
  }
}
