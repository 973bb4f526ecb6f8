/*
 * Exposes typed, final references to the views of the fragment_chair_operate layout, plus four
 * layout variables: a BaseDevice, a ChairState and two Boolean display switches. Callers get an
 * instance through the static factories. Each no-component overload passes DataBindingUtil's
 * default component to a deprecated overload, which calls ViewDataBinding with
 * R.layout.fragment_chair_operate. The protected constructor stores the views a subclass finds.
 * The variable setters are abstract, so that subclass decides how a new value is kept and which
 * views refresh, while the getters here just return the stored field.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.rensadex.intelligence.R;
import com.rensadex.module.device.ChairState;
import com.rensadex.module.device.base.BaseDevice;
import com.youth.banner.indicator.RectangleIndicator;

/**
 * Abstract both for ViewDataBinding's rebinding hooks and for the four variable setters, so the
 * factories must return a subclass instance that implements them.
 */
public abstract class FragmentChairOperateBinding extends ViewDataBinding {
  /**
   * All view fields are final and assigned only by the constructor, so the views a binding refers
   * to stay fixed for its lifetime.
   */
  @NonNull
  public final ConstraintLayout adjustArea;

  @NonNull
  public final LinearLayout adjustGroup;

  @NonNull
  public final LinearLayout adjustGroup2;

  @NonNull
  public final TextView adjustTime;

  @NonNull
  public final ImageView allAp;

  /**
   * ViewPager2 fields such as this one stay empty until an adapter is set on them; nothing in this
   * class sets one.
   */
  @NonNull
  public final ViewPager2 apProgram;

  @NonNull
  public final RectangleIndicator autoIndicator;

  @NonNull
  public final ViewPager2 autoProgrammerVp;

  @NonNull
  public final ConstraintLayout autoView;

  @NonNull
  public final Button btnAllAp;

  @NonNull
  public final Button btnCombinationAllAp;

  @NonNull
  public final Button btnCombinationIntro;

  @NonNull
  public final AppCompatImageButton btnProPlay;

  @NonNull
  public final LinearLayout chairConBanner;

  @NonNull
  public final AppCompatTextView chairConTitle;

  @NonNull
  public final AppCompatTextView chairUserName;

  @NonNull
  public final ImageView combinationAllAp;

  @NonNull
  public final ImageView combinationI;

  @NonNull
  public final RectangleIndicator combinationIndicator;

  @NonNull
  public final ConstraintLayout combinationIndicatorView;

  @NonNull
  public final TextView combinationName;

  @NonNull
  public final ViewPager2 combinationProgrammerVp;

  @NonNull
  public final ConstraintLayout combinationView;

  @NonNull
  public final AppCompatImageView conEnjoy;

  @NonNull
  public final ConstraintLayout conSetting;

  @NonNull
  public final AppCompatImageView deviceSwitch;

  @NonNull
  public final View endview;

  @NonNull
  public final ImageView functionIcon;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final View headBg;

  @NonNull
  public final ConstraintLayout headView;

  @NonNull
  public final ImageView i;

  @NonNull
  public final ImageView imgHeardChoose;

  @NonNull
  public final ImageView imgManual;

  @NonNull
  public final ConstraintLayout indicatorView;

  @NonNull
  public final ConstraintLayout itemManual;

  @NonNull
  public final ConstraintLayout itemMine;

  @NonNull
  public final ImageView ivBgMusic;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivRock;

  @NonNull
  public final LinearLayout llStarting;

  @NonNull
  public final ConstraintLayout mineManualItem;

  @NonNull
  public final LinearLayout noNetMask;

  @NonNull
  public final ConstraintLayout otherView;

  @NonNull
  public final AppCompatImageButton playOrPause;

  /**
   * RecyclerView fields such as this one show nothing until a layout manager and adapter are set
   * on them.
   */
  @NonNull
  public final RecyclerView rcOtherFun;

  @NonNull
  public final MaterialButton report;

  @NonNull
  public final ConstraintLayout rlBgMusic;

  @NonNull
  public final RelativeLayout rlRockingChair;

  /**
   * A framework Switch: its change listener also fires when setChecked is called from code, so
   * updating it from device state can re-enter a change handler.
   */
  @NonNull
  public final Switch rockingChairSwitch;

  @NonNull
  public final ImageView runningProgrammerIcon;

  @NonNull
  public final TextView runningProgrammerName;

  @NonNull
  public final RecyclerView rvCombinationIcon;

  @NonNull
  public final HorizontalScrollView scrollOption;

  @NonNull
  public final LinearLayout stateView;

  @NonNull
  public final TextView tvBgMusic;

  @NonNull
  public final TextView tvManualTitle;

  @NonNull
  public final TextView tvMineTitle;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final MaterialButton uid;

  @Bindable
  protected BaseDevice mDevice;

  /**
   * Same rules as mDevice: null until a ChairState is stored.
   */
  @Bindable
  protected ChairState mState;

  /**
   * A boxed Boolean has three states: null before any set, TRUE and FALSE. Code such as if
   * (getShowCombination()) unboxes null and throws NullPointerException.
   */
  @Bindable
  protected Boolean mShowCombination;

  @Bindable
  protected Boolean mShowPlay;

  /**
   * Views are matched to fields by position only; passing two arguments of one type in swapped
   * order, for example two Buttons, compiles and silently binds the wrong views.
   */
  protected FragmentChairOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout adjustArea, LinearLayout adjustGroup, LinearLayout adjustGroup2,
      TextView adjustTime, ImageView allAp, ViewPager2 apProgram,
      RectangleIndicator autoIndicator, ViewPager2 autoProgrammerVp, ConstraintLayout autoView,
      Button btnAllAp, Button btnCombinationAllAp, Button btnCombinationIntro,
      AppCompatImageButton btnProPlay, LinearLayout chairConBanner, AppCompatTextView chairConTitle,
      AppCompatTextView chairUserName, ImageView combinationAllAp, ImageView combinationI,
      RectangleIndicator combinationIndicator, ConstraintLayout combinationIndicatorView,
      TextView combinationName, ViewPager2 combinationProgrammerVp, ConstraintLayout combinationView,
      AppCompatImageView conEnjoy, ConstraintLayout conSetting, AppCompatImageView deviceSwitch,
      View endview, ImageView functionIcon, Guideline guideline1, View headBg,
      ConstraintLayout headView, ImageView i, ImageView imgHeardChoose, ImageView imgManual,
      ConstraintLayout indicatorView, ConstraintLayout itemManual, ConstraintLayout itemMine,
      ImageView ivBgMusic, ImageView ivPlus, ImageView ivRock, LinearLayout llStarting,
      ConstraintLayout mineManualItem, LinearLayout noNetMask, ConstraintLayout otherView,
      AppCompatImageButton playOrPause, RecyclerView rcOtherFun, MaterialButton report,
      ConstraintLayout rlBgMusic, RelativeLayout rlRockingChair, Switch rockingChairSwitch,
      ImageView runningProgrammerIcon, TextView runningProgrammerName, RecyclerView rvCombinationIcon,
      HorizontalScrollView scrollOption, LinearLayout stateView, TextView tvBgMusic,
      TextView tvManualTitle, TextView tvMineTitle, TextView tvNum, TextView tvTips,
      MaterialButton uid) {
    // Must be the first statement; hands the component, root view and number of observed local
    // fields to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.adjustArea = adjustArea;
    this.adjustGroup = adjustGroup;
    this.adjustGroup2 = adjustGroup2;
    this.adjustTime = adjustTime;
    this.allAp = allAp;
    this.apProgram = apProgram;
    this.autoIndicator = autoIndicator;
    this.autoProgrammerVp = autoProgrammerVp;
    this.autoView = autoView;
    this.btnAllAp = btnAllAp;
    this.btnCombinationAllAp = btnCombinationAllAp;
    this.btnCombinationIntro = btnCombinationIntro;
    this.btnProPlay = btnProPlay;
    this.chairConBanner = chairConBanner;
    this.chairConTitle = chairConTitle;
    this.chairUserName = chairUserName;
    this.combinationAllAp = combinationAllAp;
    this.combinationI = combinationI;
    this.combinationIndicator = combinationIndicator;
    this.combinationIndicatorView = combinationIndicatorView;
    this.combinationName = combinationName;
    this.combinationProgrammerVp = combinationProgrammerVp;
    this.combinationView = combinationView;
    this.conEnjoy = conEnjoy;
    this.conSetting = conSetting;
    this.deviceSwitch = deviceSwitch;
    this.endview = endview;
    this.functionIcon = functionIcon;
    this.guideline1 = guideline1;
    this.headBg = headBg;
    this.headView = headView;
    this.i = i;
    this.imgHeardChoose = imgHeardChoose;
    this.imgManual = imgManual;
    this.indicatorView = indicatorView;
    this.itemManual = itemManual;
    this.itemMine = itemMine;
    this.ivBgMusic = ivBgMusic;
    this.ivPlus = ivPlus;
    this.ivRock = ivRock;
    this.llStarting = llStarting;
    this.mineManualItem = mineManualItem;
    this.noNetMask = noNetMask;
    this.otherView = otherView;
    this.playOrPause = playOrPause;
    this.rcOtherFun = rcOtherFun;
    this.report = report;
    this.rlBgMusic = rlBgMusic;
    this.rlRockingChair = rlRockingChair;
    this.rockingChairSwitch = rockingChairSwitch;
    this.runningProgrammerIcon = runningProgrammerIcon;
    this.runningProgrammerName = runningProgrammerName;
    this.rvCombinationIcon = rvCombinationIcon;
    this.scrollOption = scrollOption;
    this.stateView = stateView;
    this.tvBgMusic = tvBgMusic;
    this.tvManualTitle = tvManualTitle;
    this.tvMineTitle = tvMineTitle;
    this.tvNum = tvNum;
    this.tvTips = tvTips;
    this.uid = uid;
  }

  /**
   * Abstract, so what happens on a new value, including null, is up to the subclass; getDevice
   * reports whatever ends up in mDevice.
   */
  public abstract void setDevice(@Nullable BaseDevice Device);

  @Nullable
  public BaseDevice getDevice() {
    // Returns the field itself, so the caller gets the same BaseDevice object held in mDevice.
    return mDevice;
  }

  public abstract void setState(@Nullable ChairState State);

  @Nullable
  public ChairState getState() {
    return mState;
  }

  public abstract void setShowCombination(@Nullable Boolean ShowCombination);

  @Nullable
  public Boolean getShowCombination() {
    // May return null; see mShowCombination for the unboxing hazard.
    return mShowCombination;
  }

  public abstract void setShowPlay(@Nullable Boolean ShowPlay);

  @Nullable
  public Boolean getShowPlay() {
    // Same boxed three-state value as getShowCombination, null until a value is stored.
    return mShowPlay;
  }

  @NonNull
  public static FragmentChairOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, null unless one was registered with DataBindingUtil, to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentChairOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_chair_operate under root, attaching it only if
    // attachToRoot is true, and returns the binding built for that layout.
    return ViewDataBinding.<FragmentChairOperateBinding>inflateInternal(inflater, R.layout.fragment_chair_operate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChairOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless variant, which forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentChairOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a container or return
    // it from onCreateView.
    return ViewDataBinding.<FragmentChairOperateBinding>inflateInternal(inflater, R.layout.fragment_chair_operate, null, false, component);
  }

  public static FragmentChairOperateBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_chair_operate, such as the one a fragment receives
    // in onViewCreated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentChairOperateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells bind which binding class to build for the view; the result is cast to
    // this type.
    return (FragmentChairOperateBinding)bind(component, view, R.layout.fragment_chair_operate);
  }
}
