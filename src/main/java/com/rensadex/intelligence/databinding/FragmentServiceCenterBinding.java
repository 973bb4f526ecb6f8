package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.ui.view.RWebView;

/**
 * Holds the included no_net_view as its own NoNetViewBinding next to the web view rWvComm.
 */
public abstract class FragmentServiceCenterBinding extends ViewDataBinding {
  @NonNull
  public final NoNetViewBinding noNet;

  @NonNull
  public final RWebView rWvComm;

  /**
   * The concrete subclass passes 1 for _localFieldCount because the included binding takes local
   * field 0, so its changes can dirty this binding.
   */
  protected FragmentServiceCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoNetViewBinding noNet, RWebView rWvComm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noNet = noNet;
    this.rWvComm = rWvComm;
  }

  @NonNull
  public static FragmentServiceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, the same as the other overloads without a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_service_center, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentServiceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentServiceCenterBinding>inflateInternal(inflater, R.layout.fragment_service_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServiceCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and its layout params are not resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_service_center, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentServiceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentServiceCenterBinding>inflateInternal(inflater, R.layout.fragment_service_center, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_service_center layout, because the lookup
   * goes by that layout id.
   */
  public static FragmentServiceCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentServiceCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentServiceCenterBinding)bind(component, view, R.layout.fragment_service_center);
  }
}
