/*
 * Exposes the fragrance list and its title from the item_atmosphere_fragrance_adjust layout and
 * provides the ways to create this binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), and bind attaches the binding to an already inflated view
 * through the same id. Subclasses map the views and pass them to the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.rensadex.intelligence.R;

public abstract class ItemAtmosphereFragranceAdjustBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFragrance;

  @NonNull
  public final TextView tvFragranceTitle;

  protected ItemAtmosphereFragranceAdjustBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvFragrance, TextView tvFragranceTitle) {
    // The local field count goes straight to ViewDataBinding, and the RecyclerView and title are
    // kept as public final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFragrance = rvFragrance;
    this.tvFragranceTitle = tvFragranceTitle;
  }

  @NonNull
  public static ItemAtmosphereFragranceAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the binding component is added here, and root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ItemAtmosphereFragranceAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<ItemAtmosphereFragranceAdjustBinding>inflateInternal(inflater, R.layout.item_atmosphere_fragrance_adjust, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAtmosphereFragranceAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ItemAtmosphereFragranceAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the view is returned detached and gets no
    // container layout params.
    return ViewDataBinding.<ItemAtmosphereFragranceAdjustBinding>inflateInternal(inflater, R.layout.item_atmosphere_fragrance_adjust, null, false, component);
  }

  public static ItemAtmosphereFragranceAdjustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static ItemAtmosphereFragranceAdjustBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class built for the view, and the cast narrows the result
    // to this type.
    return (ItemAtmosphereFragranceAdjustBinding)bind(component, view, R.layout.item_atmosphere_fragrance_adjust);
  }
}
