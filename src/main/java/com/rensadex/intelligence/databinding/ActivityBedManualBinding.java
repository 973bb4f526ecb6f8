/*
 * Declares the typed view fields and the IncludeBean variable for the activity_bed_manual layout.
 * It also provides the static inflate and bind entry points, and every one of them resolves
 * through ViewDataBinding with that single layout id. A concrete subclass supplies the views
 * through the protected constructor and implements setIncludeBean; callers read widgets straight
 * from the public final fields.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;
import com.rensadex.intelligence.ui.view.GearPositionView;

public abstract class ActivityBedManualBinding extends ViewDataBinding {
  @NonNull
  public final GearPositionView gpvVibrate;

  @NonNull
  public final TitleIncludeBinding include;

  @NonNull
  public final LinearLayout llManualItem;

  @NonNull
  public final TextView tvAdjustVibrateGear;

  @NonNull
  public final TextView tvVibrateMode;

  @NonNull
  public final TextView tvVibratePart;

  @NonNull
  public final View vVibrateGearMask;

  @NonNull
  public final View vVibrateModeMask;

  @NonNull
  public final ViewPager2 vpVibrateMode;

  @NonNull
  public final ViewPager2 vpVibratePart;

  /**
   * Written only by the subclass setter and read by getIncludeBean; it may be null.
   */
  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * Each view is assigned once here; the subclass passes them in parameter order, which is not the
   * order of its slot array.
   */
  protected ActivityBedManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GearPositionView gpvVibrate, TitleIncludeBinding include, LinearLayout llManualItem,
      TextView tvAdjustVibrateGear, TextView tvVibrateMode, TextView tvVibratePart,
      View vVibrateGearMask, View vVibrateModeMask, ViewPager2 vpVibrateMode,
      ViewPager2 vpVibratePart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpvVibrate = gpvVibrate;
    this.include = include;
    this.llManualItem = llManualItem;
    this.tvAdjustVibrateGear = tvAdjustVibrateGear;
    this.tvVibrateMode = tvVibrateMode;
    this.tvVibratePart = tvVibratePart;
    this.vVibrateGearMask = vVibrateGearMask;
    this.vVibrateModeMask = vVibrateModeMask;
    this.vpVibrateMode = vpVibrateMode;
    this.vpVibratePart = vpVibratePart;
  }

  /**
   * Implementations store the bean, mark it dirty and schedule a rebind rather than updating views
   * at once.
   */
  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  @NonNull
  public static ActivityBedManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil.setDefaultComponent, and
    // it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBedManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater: with attachToRoot false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityBedManualBinding>inflateInternal(inflater, R.layout.activity_bed_manual, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBedManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBedManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the returned root detached, and its layout parameters
    // are not resolved against any parent.
    return ViewDataBinding.<ActivityBedManualBinding>inflateInternal(inflater, R.layout.activity_bed_manual, null, false, component);
  }

  public static ActivityBedManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBedManualBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_bed_manual layout; the result is cast to
    // this type.
    return (ActivityBedManualBinding)bind(component, view, R.layout.activity_bed_manual);
  }
}
