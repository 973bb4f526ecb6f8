/*
 * Gives a fragment typed, direct access to the views of the fragment_bed_oprate layout, and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Each
 * factory without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). The twin then calls ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_bed_oprate. FragmentBedOprateBindingImpl finds the views and passes
 * them to the protected constructor, which stores them in final fields. No bindable variables are
 * declared, so the binding gives access to views and holds no data of its own.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

/**
 * Left abstract because ViewDataBinding's rebinding hooks such as executeBindings must come from a
 * subclass; FragmentBedOprateBindingImpl supplies them and is what the constructor below is called
 * from.
 */
public abstract class FragmentBedOprateBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so the view a field points to
   * never changes for the life of the binding.
   */
  @NonNull
  public final ImageView allAp;

  @NonNull
  public final Button btnAllAp;

  @NonNull
  public final ConstraintLayout clHeadView;

  @NonNull
  public final ConstraintLayout clManualMode;

  @NonNull
  public final ConstraintLayout clPlayTime;

  @NonNull
  public final ConstraintLayout clProgram;

  @NonNull
  public final AppCompatImageView conEnjoy;

  @NonNull
  public final ConstraintLayout conSetting;

  @NonNull
  public final LinearLayout deviceConBanner;

  @NonNull
  public final AppCompatTextView deviceConTitle;

  @NonNull
  public final AppCompatImageView deviceSwitch;

  @NonNull
  public final FrameLayout flAdjustArea;

  @NonNull
  public final FrameLayout flAutoPro;

  @NonNull
  public final FrameLayout flBedDataArea;

  /**
   * A Guideline draws nothing and only anchors constraints inside its ConstraintLayout, so moving
   * it, for example with setGuidePercent, moves every view constrained to it.
   */
  @NonNull
  public final Guideline glGradient;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIntelligenceMode;

  @NonNull
  public final ImageView ivMusicMode;

  @NonNull
  public final ImageView ivNoTimeState;

  @NonNull
  public final ImageView ivRunningProIcon;

  @NonNull
  public final ImageView ivRunningState;

  @NonNull
  public final ImageView ivWifiState;

  @NonNull
  public final LinearLayout noNetMask;

  @NonNull
  public final TextView tvIntelligenceMode;

  @NonNull
  public final TextView tvManual;

  @NonNull
  public final TextView tvMusicMode;

  @NonNull
  public final TextView tvRunTime;

  @NonNull
  public final TextView tvRunningProTag;

  @NonNull
  public final TextView tvRunningProTitle;

  @NonNull
  public final View vHotIntelligenceMode;

  @NonNull
  public final View vHotMusicMode;

  @NonNull
  public final View vManualModeMask;

  @NonNull
  public final View vProgramMask;

  /**
   * Views arrive by position only, so callers must pass them in exactly this parameter order;
   * swapping two arguments of one type, such as two TextViews, still compiles but points a field
   * at the wrong view. FragmentBedOprateBindingImpl passes 0 for _localFieldCount.
   */
  protected FragmentBedOprateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView allAp, Button btnAllAp, ConstraintLayout clHeadView, ConstraintLayout clManualMode,
      ConstraintLayout clPlayTime, ConstraintLayout clProgram, AppCompatImageView conEnjoy,
      ConstraintLayout conSetting, LinearLayout deviceConBanner, AppCompatTextView deviceConTitle,
      AppCompatImageView deviceSwitch, FrameLayout flAdjustArea, FrameLayout flAutoPro,
      FrameLayout flBedDataArea, Guideline glGradient, ImageView ivArrow,
      ImageView ivIntelligenceMode, ImageView ivMusicMode, ImageView ivNoTimeState,
      ImageView ivRunningProIcon, ImageView ivRunningState, ImageView ivWifiState,
      LinearLayout noNetMask, TextView tvIntelligenceMode, TextView tvManual, TextView tvMusicMode,
      TextView tvRunTime, TextView tvRunningProTag, TextView tvRunningProTitle,
      View vHotIntelligenceMode, View vHotMusicMode, View vManualModeMask, View vProgramMask) {
    // Must come before the field assignments, as Java requires, and registers the component, root
    // view and observed field count with ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.allAp = allAp;
    this.btnAllAp = btnAllAp;
    this.clHeadView = clHeadView;
    this.clManualMode = clManualMode;
    this.clPlayTime = clPlayTime;
    this.clProgram = clProgram;
    this.conEnjoy = conEnjoy;
    this.conSetting = conSetting;
    this.deviceConBanner = deviceConBanner;
    this.deviceConTitle = deviceConTitle;
    this.deviceSwitch = deviceSwitch;
    this.flAdjustArea = flAdjustArea;
    this.flAutoPro = flAutoPro;
    this.flBedDataArea = flBedDataArea;
    this.glGradient = glGradient;
    this.ivArrow = ivArrow;
    this.ivIntelligenceMode = ivIntelligenceMode;
    this.ivMusicMode = ivMusicMode;
    this.ivNoTimeState = ivNoTimeState;
    this.ivRunningProIcon = ivRunningProIcon;
    this.ivRunningState = ivRunningState;
    this.ivWifiState = ivWifiState;
    this.noNetMask = noNetMask;
    this.tvIntelligenceMode = tvIntelligenceMode;
    this.tvManual = tvManual;
    this.tvMusicMode = tvMusicMode;
    this.tvRunTime = tvRunTime;
    this.tvRunningProTag = tvRunningProTag;
    this.tvRunningProTitle = tvRunningProTitle;
    this.vHotIntelligenceMode = vHotIntelligenceMode;
    this.vHotMusicMode = vHotMusicMode;
    this.vManualModeMask = vManualModeMask;
    this.vProgramMask = vProgramMask;
  }

  @NonNull
  public static FragmentBedOprateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which is null unless one was set, and
    // delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentBedOprateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and the caller adds the view itself, as a fragment does when returning it
    // from onCreateView.
    return ViewDataBinding.<FragmentBedOprateBinding>inflateInternal(inflater, R.layout.fragment_bed_oprate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBedOprateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentBedOprateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the layout's root view gets no layout parameters
    // from a parent until something adds it to one.
    return ViewDataBinding.<FragmentBedOprateBinding>inflateInternal(inflater, R.layout.fragment_bed_oprate, null, false, component);
  }

  public static FragmentBedOprateBinding bind(@NonNull View view) {
    // Wraps a view that already exists, such as the one passed to onViewCreated, instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentBedOprateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells bind which binding class to build for the view; the result is cast to
    // this type.
    return (FragmentBedOprateBinding)bind(component, view, R.layout.fragment_bed_oprate);
  }
}
