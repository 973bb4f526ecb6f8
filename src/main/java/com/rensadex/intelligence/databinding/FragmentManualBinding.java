/*
 * Declares the view fields and two bindable variables for the manual-control fragment layout, and
 * leaves the variable setters abstract for FragmentManualBindingImpl. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_manual. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The constructor only
 * stores the views handed in, in the order of its parameters.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensadex.intelligence.R;

public abstract class FragmentManualBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adjustView;

  @NonNull
  public final AppCompatButton btnAdjustDown;

  @NonNull
  public final AppCompatButton btnAdjustUp;

  @NonNull
  public final LinearLayoutCompat llcManualChildSkill;

  @NonNull
  public final LinearLayoutCompat manual3d;

  @NonNull
  public final RadioGroup manual3dGroup;

  @NonNull
  public final TextView manual3dTitle;

  @NonNull
  public final LinearLayout manualListView;

  @NonNull
  public final LinearLayoutCompat manualPart;

  @NonNull
  public final TextView manualPartTitle;

  @NonNull
  public final View manualPartTitleDivider;

  @NonNull
  public final TextView manualPartTitleTip;

  @NonNull
  public final LinearLayoutCompat manualRange;

  @NonNull
  public final TextView manualRangeTitle;

  @NonNull
  public final LinearLayoutCompat manualSkill;

  @NonNull
  public final HorizontalScrollView manualSkillSc;

  @NonNull
  public final TextView manualSkillTitle;

  @NonNull
  public final LinearLayoutCompat manualSpeed;

  @NonNull
  public final RadioGroup manualSpeedGroup;

  @NonNull
  public final TextView manualSpeedTitle;

  @NonNull
  public final RadioGroup rangeOptionGroup;

  @NonNull
  public final RecyclerView rvChildSkill;

  @NonNull
  public final RecyclerView rvMassageArea;

  @NonNull
  public final TextView tvManualChildSkillTitle;

  /**
   * Backing value for getMode and setMode; it is null until set.
   */
  @Bindable
  protected Integer mMode;

  /**
   * FragmentManualBindingImpl reads this value to show or hide one container, and a null value
   * counts as false there.
   */
  @Bindable
  protected Boolean mOnManual;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FragmentManualBindingImpl passes 0. Each view argument is stored unchanged in the field of the
   * same name, so callers must pass the views in exactly this order.
   */
  protected FragmentManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adjustView, AppCompatButton btnAdjustDown, AppCompatButton btnAdjustUp,
      LinearLayoutCompat llcManualChildSkill, LinearLayoutCompat manual3d,
      RadioGroup manual3dGroup, TextView manual3dTitle, LinearLayout manualListView,
      LinearLayoutCompat manualPart, TextView manualPartTitle, View manualPartTitleDivider,
      TextView manualPartTitleTip, LinearLayoutCompat manualRange, TextView manualRangeTitle,
      LinearLayoutCompat manualSkill, HorizontalScrollView manualSkillSc,
      TextView manualSkillTitle, LinearLayoutCompat manualSpeed, RadioGroup manualSpeedGroup,
      TextView manualSpeedTitle, RadioGroup rangeOptionGroup, RecyclerView rvChildSkill,
      RecyclerView rvMassageArea, TextView tvManualChildSkillTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adjustView = adjustView;
    this.btnAdjustDown = btnAdjustDown;
    this.btnAdjustUp = btnAdjustUp;
    this.llcManualChildSkill = llcManualChildSkill;
    this.manual3d = manual3d;
    this.manual3dGroup = manual3dGroup;
    this.manual3dTitle = manual3dTitle;
    this.manualListView = manualListView;
    this.manualPart = manualPart;
    this.manualPartTitle = manualPartTitle;
    this.manualPartTitleDivider = manualPartTitleDivider;
    this.manualPartTitleTip = manualPartTitleTip;
    this.manualRange = manualRange;
    this.manualRangeTitle = manualRangeTitle;
    this.manualSkill = manualSkill;
    this.manualSkillSc = manualSkillSc;
    this.manualSkillTitle = manualSkillTitle;
    this.manualSpeed = manualSpeed;
    this.manualSpeedGroup = manualSpeedGroup;
    this.manualSpeedTitle = manualSpeedTitle;
    this.rangeOptionGroup = rangeOptionGroup;
    this.rvChildSkill = rvChildSkill;
    this.rvMassageArea = rvMassageArea;
    this.tvManualChildSkillTitle = tvManualChildSkillTitle;
  }

  /**
   * The subclass decides whether a new mode reaches the views; getMode reads mMode directly.
   */
  public abstract void setMode(@Nullable Integer Mode);

  @Nullable
  public Boolean getOnManual() {
    return mOnManual;
  }

  /**
   * The subclass stores the value and decides how it changes visibility.
   */
  public abstract void setOnManual(@Nullable Boolean OnManual);

  @Nullable
  public Integer getMode() {
    return mMode;
  }

  /**
   * Uses the default component; with attachToRoot true the inflated view is added to root.
   */
  @NonNull
  public static FragmentManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; inflateInternal inflates fragment_manual and returns its binding.
   */
  @NonNull
  @Deprecated
  public static FragmentManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentManualBinding>inflateInternal(inflater, R.layout.fragment_manual, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout params apply only once the view is added
   * somewhere.
   */
  @NonNull
  public static FragmentManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentManualBinding>inflateInternal(inflater, R.layout.fragment_manual, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from fragment_manual.
   */
  public static FragmentManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManualBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentManualBinding)bind(component, view, R.layout.fragment_manual);
  }
}
