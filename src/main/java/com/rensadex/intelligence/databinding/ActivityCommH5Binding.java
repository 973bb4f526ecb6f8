/*
 * Typed access to activity_comm_h5: a nested NoNetViewBinding and an RWebView, each set once in
 * the constructor. Every inflate and bind overload routes to ViewDataBinding.inflateInternal or
 * bind with that layout id, using DataBindingUtil's default component when none is given. No
 * bindable variable is declared, so this class has no variable setter or getter.
 */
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

public abstract class ActivityCommH5Binding extends ViewDataBinding {

  /**
   * A nested binding rather than a view; the included layout's own views are reached through it.
   */
  @NonNull
  public final NoNetViewBinding noNet;

  @NonNull
  public final RWebView rWvComm;

  /**
   * _localFieldCount is passed straight to the base class; this class declares no observable
   * fields of its own.
   */
  protected ActivityCommH5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      NoNetViewBinding noNet, RWebView rWvComm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noNet = noNet;
    this.rWvComm = rWvComm;
  }

  @NonNull
  public static ActivityCommH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the result is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommH5Binding>inflateInternal(inflater, R.layout.activity_comm_h5, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCommH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached layout.
    return ViewDataBinding.<ActivityCommH5Binding>inflateInternal(inflater, R.layout.activity_comm_h5, null, false, component);
  }

  @NonNull
  public static ActivityCommH5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommH5Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the activity_comm_h5 layout id is passed; the view must be that
    // layout's root.
    return (ActivityCommH5Binding)bind(component, view, R.layout.activity_comm_h5);
  }
}
