/*
 * Binds fragment_bed_adjust_area and exposes its views as final fields: three sections inside
 * clAll, each with a label TextView, a mask View and a control, which is a GearPositionView, a
 * LinearLayout or a ViewPager2. There are no bindable variables, so these fields are the whole
 * surface of the binding. A subclass looks up the views and passes them through the constructor.
 * The static inflate and bind overloads route through ViewDataBinding with
 * R.layout.fragment_bed_adjust_area and fall back to the default binding component when none is
 * given.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.ui.view.GearPositionView;

public abstract class FragmentBedAdjustAreaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAdjustDuration;

  @NonNull
  public final ConstraintLayout clAdjustVibrate;

  @NonNull
  public final ConstraintLayout clAdjustVolume;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final GearPositionView gpvVibrate;

  @NonNull
  public final GearPositionView gpvVolume;

  @NonNull
  public final LinearLayout llMassageDuration;

  @NonNull
  public final TextView tvAdjustDuration;

  @NonNull
  public final TextView tvAdjustVibrateGear;

  @NonNull
  public final TextView tvAdjustVibratePart;

  @NonNull
  public final TextView tvAdjustVolume;

  @NonNull
  public final View vAdjustDurationMask;

  @NonNull
  public final View vAdjustVibrateMask;

  @NonNull
  public final View vAdjustVolumeMask;

  @NonNull
  public final View vVibrateDivider;

  @NonNull
  public final ViewPager2 vpVibratePart;

  /**
   * The argument order must match what the subclass passes. Four ConstraintLayouts, four TextViews
   * and four Views share their types, so swapping any two within a group still compiles but wires
   * the wrong view to a field.
   */
  protected FragmentBedAdjustAreaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAdjustDuration, ConstraintLayout clAdjustVibrate,
      ConstraintLayout clAdjustVolume, ConstraintLayout clAll, GearPositionView gpvVibrate,
      GearPositionView gpvVolume, LinearLayout llMassageDuration, TextView tvAdjustDuration,
      TextView tvAdjustVibrateGear, TextView tvAdjustVibratePart, TextView tvAdjustVolume,
      View vAdjustDurationMask, View vAdjustVibrateMask, View vAdjustVolumeMask,
      View vVibrateDivider, ViewPager2 vpVibratePart) {
    // The local field count is passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAdjustDuration = clAdjustDuration;
    this.clAdjustVibrate = clAdjustVibrate;
    this.clAdjustVolume = clAdjustVolume;
    this.clAll = clAll;
    this.gpvVibrate = gpvVibrate;
    this.gpvVolume = gpvVolume;
    this.llMassageDuration = llMassageDuration;
    this.tvAdjustDuration = tvAdjustDuration;
    this.tvAdjustVibrateGear = tvAdjustVibrateGear;
    this.tvAdjustVibratePart = tvAdjustVibratePart;
    this.tvAdjustVolume = tvAdjustVolume;
    this.vAdjustDurationMask = vAdjustDurationMask;
    this.vAdjustVibrateMask = vAdjustVibrateMask;
    this.vAdjustVolumeMask = vAdjustVolumeMask;
    this.vVibrateDivider = vVibrateDivider;
    this.vpVibratePart = vpVibratePart;
  }

  @NonNull
  public static FragmentBedAdjustAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBedAdjustAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches the result only when attachToRoot is true.
    return ViewDataBinding.<FragmentBedAdjustAreaBinding>inflateInternal(inflater, R.layout.fragment_bed_adjust_area, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBedAdjustAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBedAdjustAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attachment, so the caller adds the returned view to a
    // container.
    return ViewDataBinding.<FragmentBedAdjustAreaBinding>inflateInternal(inflater, R.layout.fragment_bed_adjust_area, null, false, component);
  }

  @NonNull
  public static FragmentBedAdjustAreaBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBedAdjustAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view; this assumes the view came from fragment_bed_adjust_area.
    return (FragmentBedAdjustAreaBinding)bind(component, view, R.layout.fragment_bed_adjust_area);
  }
}
