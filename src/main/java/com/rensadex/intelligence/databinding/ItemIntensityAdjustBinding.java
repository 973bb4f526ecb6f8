/*
 * Gives typed access to the LinearLayout and TextView of the item_intensity_adjust layout through
 * the data binding library. Each inflate or bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one. That overload
 * passes R.layout.item_intensity_adjust to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The class is abstract, so callers receive the instance the library creates
 * for this layout.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class ItemIntensityAdjustBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFragrance;

  @NonNull
  public final TextView tvFragranceTitle;

  /**
   * The binding component, root and local field count go to ViewDataBinding first. The two view
   * references are final and are set only here.
   */
  protected ItemIntensityAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llFragrance, TextView tvFragranceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFragrance = llFragrance;
    this.tvFragranceTitle = tvFragranceTitle;
  }

  @NonNull
  public static ItemIntensityAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps any app-wide DataBindingComponent in effect for views
    // inflated through this shortcut.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemIntensityAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIntensityAdjustBinding>inflateInternal(inflater, R.layout.item_intensity_adjust, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIntensityAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemIntensityAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and attach false leaves the root detached and without parent
    // layout params, so the caller must add it to a hierarchy.
    return ViewDataBinding.<ItemIntensityAdjustBinding>inflateInternal(inflater, R.layout.item_intensity_adjust, null, false, component);
  }

  public static ItemIntensityAdjustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemIntensityAdjustBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding from the item_intensity_adjust layout id, so view must be
    // the root of that layout for the cast to hold.
    return (ItemIntensityAdjustBinding)bind(component, view, R.layout.item_intensity_adjust);
  }
}
