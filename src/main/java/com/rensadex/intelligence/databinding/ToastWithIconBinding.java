/*
 * Holds typed references to the icon ImageView and the msg TextView of the toast_with_icon layout.
 * It offers factory methods that inflate that layout or bind an already inflated view. Each
 * overload without a component fills in the default DataBindingComponent and delegates to the
 * variant that takes one.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class ToastWithIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView msg;

  /**
   * Subclasses receive views that are already located, plus the count of observable fields, from
   * the binding machinery.
   */
  protected ToastWithIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView msg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.msg = msg;
  }

  @NonNull
  public static ToastWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToastWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true; otherwise root just supplies
    // layout parameters.
    return ViewDataBinding.<ToastWithIconBinding>inflateInternal(inflater, R.layout.toast_with_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ToastWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToastWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the layout gets no parent layout params and is not
    // attached anywhere.
    return ViewDataBinding.<ToastWithIconBinding>inflateInternal(inflater, R.layout.toast_with_icon, null, false, component);
  }

  public static ToastWithIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToastWithIconBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the binding lookup for this layout to the typed binding; the view is
    // expected to come from toast_with_icon.
    return (ToastWithIconBinding)bind(component, view, R.layout.toast_with_icon);
  }
}
