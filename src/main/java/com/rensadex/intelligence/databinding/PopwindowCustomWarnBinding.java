/*
 * Gives access to the single RecyclerView of the popwindow_custom_warn layout and creates the
 * binding for it. Each inflate overload passes the layout id to ViewDataBinding.inflateInternal,
 * with an optional parent and the default component from DataBindingUtil. bind finds the binding
 * for a view that is already inflated. Because the class is abstract, a concrete subclass fills
 * rvCustom. No variables are exposed, so callers set up the list, for example its adapter, through
 * rvCustom.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensadex.intelligence.R;

public abstract class PopwindowCustomWarnBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCustom;

  /**
   * rvCustom arrives already cast. _localFieldCount tells the base class how many observable
   * objects to watch.
   */
  protected PopwindowCustomWarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCustom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCustom = rvCustom;
  }

  @NonNull
  public static PopwindowCustomWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopwindowCustomWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopwindowCustomWarnBinding>inflateInternal(inflater, R.layout.popwindow_custom_warn, root, attachToRoot, component);
  }

  @NonNull
  public static PopwindowCustomWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no layout parameters until it is added to a
    // ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopwindowCustomWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopwindowCustomWarnBinding>inflateInternal(inflater, R.layout.popwindow_custom_warn, null, false, component);
  }

  @NonNull
  public static PopwindowCustomWarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopwindowCustomWarnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base bind returns for the
    // popwindow_custom_warn layout.
    return (PopwindowCustomWarnBinding)bind(component, view, R.layout.popwindow_custom_warn);
  }
}
