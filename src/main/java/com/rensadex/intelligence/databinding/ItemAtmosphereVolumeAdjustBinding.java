/*
 * Gives code typed access to the fragrance LinearLayout and its title TextView in the
 * item_atmosphere_volume_adjust layout through the data-binding runtime. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind. Overloads without a component pass DataBindingUtil.getDefaultComponent()
 * on to the deprecated forms that do the work.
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

/**
 * It is abstract because the runtime supplies the concrete subclass that passes the two views
 * found in the layout to this constructor.
 */
public abstract class ItemAtmosphereVolumeAdjustBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFragrance;

  @NonNull
  public final TextView tvFragranceTitle;

  protected ItemAtmosphereVolumeAdjustBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llFragrance, TextView tvFragranceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFragrance = llFragrance;
    // Both fields are final and belong to one inflation of the layout.
    this.tvFragranceTitle = tvFragranceTitle;
  }

  @NonNull
  public static ItemAtmosphereVolumeAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component. Whether the root is attached depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAtmosphereVolumeAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAtmosphereVolumeAdjustBinding>inflateInternal(inflater, R.layout.item_atmosphere_volume_adjust, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAtmosphereVolumeAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAtmosphereVolumeAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means that layout parameters from a parent are not
    // applied here.
    return ViewDataBinding.<ItemAtmosphereVolumeAdjustBinding>inflateInternal(inflater, R.layout.item_atmosphere_volume_adjust, null, false, component);
  }

  public static ItemAtmosphereVolumeAdjustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAtmosphereVolumeAdjustBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime matches view against item_atmosphere_volume_adjust to choose the binding, and
    // the result is cast to this type.
    return (ItemAtmosphereVolumeAdjustBinding)bind(component, view, R.layout.item_atmosphere_volume_adjust);
  }
}
