/*
 * Gives typed access to an AppCompatImageButton and a TextView in the item_home_adjust layout
 * through the data-binding runtime. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.item_home_adjust, and each bind overload ends in ViewDataBinding.bind. The runtime
 * builds the concrete subclass that fills both fields. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated forms that do the work.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

/**
 * It is abstract because the runtime returns a concrete subclass that calls this constructor with
 * the two views it found.
 */
public abstract class ItemHomeAdjustBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton acbItemHomeAdjust;

  @NonNull
  public final TextView tvItemHomeAdjust;

  protected ItemHomeAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton acbItemHomeAdjust, TextView tvItemHomeAdjust) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acbItemHomeAdjust = acbItemHomeAdjust;
    // Both fields are final and belong to a single inflation of item_home_adjust.
    this.tvItemHomeAdjust = tvItemHomeAdjust;
  }

  @NonNull
  public static ItemHomeAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeAdjustBinding>inflateInternal(inflater, R.layout.item_home_adjust, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave attaching the result to the caller.
    return ViewDataBinding.<ItemHomeAdjustBinding>inflateInternal(inflater, R.layout.item_home_adjust, null, false, component);
  }

  public static ItemHomeAdjustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeAdjustBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime uses the layout id to choose the binding for view, and the result is cast to
    // this type.
    return (ItemHomeAdjustBinding)bind(component, view, R.layout.item_home_adjust);
  }
}
