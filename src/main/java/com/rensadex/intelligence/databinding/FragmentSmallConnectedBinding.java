/*
 * Binding for fragment_small_connected. It exposes the screen's many controls as final view fields
 * and carries two bindable variables, a BaseDevice and a ChairState, for the layout's expressions.
 * A caller inflates or binds through the static methods, all of which end with the
 * fragment_small_connected layout id, then supplies data through setDevice and setState. Those
 * setters are abstract and left to a subclass, while the getters here return mDevice and mState.
 * The view fields are set once in the protected constructor and cannot be reassigned.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rensadex.intelligence.R;
import com.rensadex.module.device.ChairState;
import com.rensadex.module.device.base.BaseDevice;
import com.youth.banner.indicator.RectangleIndicator;

/**
 * Callers reach the buttons, pager, indicator, containers and text views directly through the
 * public fields below; data reaches the layout through the two bindable variables.
 */
public abstract class FragmentSmallConnectedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton adjustBtnHeat;

  @NonNull
  public final AppCompatImageButton adjustBtnStrength;

  @NonNull
  public final AppCompatImageButton adjustBtnVoice;

  @NonNull
  public final AppCompatImageButton aib1;

  @NonNull
  public final AppCompatImageButton aib2;

  @NonNull
  public final AppCompatImageButton aib3;

  @NonNull
  public final RectangleIndicator autoIndicator;

  @NonNull
  public final ConstraintLayout autoView;

  @NonNull
  public final LinearLayout chairConBanner;

  @NonNull
  public final AppCompatTextView chairConTitle;

  @NonNull
  public final ConstraintLayout clT20Function;

  @NonNull
  public final ConstraintLayout clT20Voice;

  @NonNull
  public final AppCompatButton collect;

  @NonNull
  public final ConstraintLayout collectView;

  @NonNull
  public final AppCompatImageView conEnjoy;

  @NonNull
  public final AppCompatImageView conSetting;

  @NonNull
  public final AppCompatImageView deviceSwitch;

  /**
   * Typed as the platform android.widget.Switch, not an AppCompat variant, so only that class's
   * API is available on it.
   */
  @NonNull
  public final Switch functionActionSwitch;

  @NonNull
  public final ImageView functionIcon;

  @NonNull
  public final TextView functionTitle;

  /**
   * Declared as a plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View headBg;

  @NonNull
  public final ConstraintLayout headView;

  @NonNull
  public final ConstraintLayout indicatorView;

  /**
   * A ViewPager2 shows no pages until the caller gives it an adapter; nothing in this class sets
   * one.
   */
  @NonNull
  public final ViewPager2 modeVp;

  @NonNull
  public final ConstraintLayout optionsView;

  @NonNull
  public final TextView ot;

  @NonNull
  public final TextView remainTime;

  @NonNull
  public final TextView remainTitle;

  @NonNull
  public final AppCompatButton runCollected;

  @Bindable
  protected BaseDevice mDevice;

  /**
   * Uses the same mechanism for the chair state that the layout reads.
   */
  @Bindable
  protected ChairState mState;

  /**
   * Parameters follow the field order, which is alphabetical by field name. Many share a type,
   * such as the AppCompatImageButton and ConstraintLayout groups, so a caller passing views in the
   * wrong order would still compile but wire views to the wrong fields.
   */
  protected FragmentSmallConnectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton adjustBtnHeat,
      AppCompatImageButton adjustBtnStrength, AppCompatImageButton adjustBtnVoice,
      AppCompatImageButton aib1, AppCompatImageButton aib2, AppCompatImageButton aib3,
      RectangleIndicator autoIndicator, ConstraintLayout autoView, LinearLayout chairConBanner,
      AppCompatTextView chairConTitle, ConstraintLayout clT20Function,
      ConstraintLayout clT20Voice, AppCompatButton collect, ConstraintLayout collectView,
      AppCompatImageView conEnjoy, AppCompatImageView conSetting,
      AppCompatImageView deviceSwitch, Switch functionActionSwitch, ImageView functionIcon,
      TextView functionTitle, View headBg, ConstraintLayout headView,
      ConstraintLayout indicatorView, ViewPager2 modeVp, ConstraintLayout optionsView, TextView ot,
      TextView remainTime, TextView remainTitle, AppCompatButton runCollected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adjustBtnHeat = adjustBtnHeat;
    this.adjustBtnStrength = adjustBtnStrength;
    this.adjustBtnVoice = adjustBtnVoice;
    this.aib1 = aib1;
    this.aib2 = aib2;
    this.aib3 = aib3;
    this.autoIndicator = autoIndicator;
    this.autoView = autoView;
    this.chairConBanner = chairConBanner;
    this.chairConTitle = chairConTitle;
    this.clT20Function = clT20Function;
    this.clT20Voice = clT20Voice;
    this.collect = collect;
    this.collectView = collectView;
    this.conEnjoy = conEnjoy;
    this.conSetting = conSetting;
    this.deviceSwitch = deviceSwitch;
    this.functionActionSwitch = functionActionSwitch;
    this.functionIcon = functionIcon;
    this.functionTitle = functionTitle;
    this.headBg = headBg;
    this.headView = headView;
    this.indicatorView = indicatorView;
    this.modeVp = modeVp;
    this.optionsView = optionsView;
    this.ot = ot;
    this.remainTime = remainTime;
    this.remainTitle = remainTitle;
    this.runCollected = runCollected;
  }

  /**
   * Left to a subclass; the annotation allows null, so anything reading the device must cope with
   * a null value.
   */
  public abstract void setDevice(@Nullable BaseDevice device);

  @Nullable
  public BaseDevice getDevice() {
    // Returns whatever mDevice holds, which is null until something assigns it.
    return mDevice;
  }

  /**
   * Abstract like setDevice, and null is likewise permitted.
   */
  public abstract void setState(@Nullable ChairState state);

  @Nullable
  public ChairState getState() {
    // Returns whatever mState holds, which is null until something assigns it.
    return mState;
  }

  @NonNull
  public static FragmentSmallConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component; attachToRoot decides whether root
    // receives the views or only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_small_connected, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSmallConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both parameterised inflate paths end here with the fixed layout id, so every instance these
    // factories return is for fragment_small_connected.
    return ViewDataBinding.<FragmentSmallConnectedBinding>inflateInternal(inflater, R.layout.fragment_small_connected, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmallConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and detached; the caller must add the returned root view to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_small_connected, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSmallConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSmallConnectedBinding>inflateInternal(inflater, R.layout.fragment_small_connected, null, false, component);
  }

  public static FragmentSmallConnectedBinding bind(@NonNull View view) {
    // Uses the default component; the view is expected to be the root of a
    // fragment_small_connected inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentSmallConnectedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that ViewDataBinding produced a binding for fragment_small_connected from
    // this view and layout id.
    return (FragmentSmallConnectedBinding)bind(component, view, R.layout.fragment_small_connected);
  }
}
