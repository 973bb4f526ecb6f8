/*
 * Exposes the views of the massage-time card layout and one bindable bean, and provides the ways
 * to create the binding. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * layout id, and bind finds the binding for a view that is already inflated. Because the class is
 * abstract, what comes back is a concrete subclass that fills the view fields and maps the bean
 * onto them. Callers set the bean with setMassageTimeBean and read it back with
 * getMassageTimeBean. The view fields are final, so they stay fixed once the constructor has run.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.ui.mine.bean.MassageTimeBean;

public abstract class LayoutMassageTimeIncludeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBedDetail;

  @NonNull
  public final ConstraintLayout clChairDetail;

  @NonNull
  public final ConstraintLayout clHaveDevice;

  @NonNull
  public final ConstraintLayout clMassageTimeCard;

  @NonNull
  public final ConstraintLayout clNoDevice;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivMassageTimeArrow;

  @NonNull
  public final TextView tvDataLeft;

  @NonNull
  public final TextView tvDataRight;

  @NonNull
  public final TextView tvDeviceManager;

  @NonNull
  public final TextView tvDeviceTitle;

  @NonNull
  public final TextView tvMassageTimeTitle;

  @NonNull
  public final TextView tvMassageTimeVal;

  @NonNull
  public final TextView tvMouthTip;

  @NonNull
  public final TextView tvSleepDuration;

  @NonNull
  public final TextView tvSleepDurationTip;

  @NonNull
  public final TextView tvSleepReport;

  @NonNull
  public final TextView tvSleepReportTime;

  @NonNull
  public final TextView tvSleepScore;

  @NonNull
  public final TextView tvSleepScoreTip;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vHotDeviceManager;

  @NonNull
  public final View vHotMassageTime;

  /**
   * Backing field for the bindable massageTimeBean property. It is null until setMassageTimeBean
   * is called, and a subclass reads it on each rebind.
   */
  @Bindable
  protected MassageTimeBean mMassageTimeBean;

  /**
   * Takes every view already cast to its type, in the order the fields are declared. A subclass
   * must keep this order: each parameter goes to the field of the same name, and swapping two
   * views of the same type would still compile but bind the wrong view.
   */
  protected LayoutMassageTimeIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBedDetail, ConstraintLayout clChairDetail, ConstraintLayout clHaveDevice,
      ConstraintLayout clMassageTimeCard, ConstraintLayout clNoDevice, ImageView ivAddDevice,
      ImageView ivArrow, ImageView ivDeviceIcon, ImageView ivMassageTimeArrow, TextView tvDataLeft,
      TextView tvDataRight, TextView tvDeviceManager, TextView tvDeviceTitle,
      TextView tvMassageTimeTitle, TextView tvMassageTimeVal, TextView tvMouthTip,
      TextView tvSleepDuration, TextView tvSleepDurationTip, TextView tvSleepReport,
      TextView tvSleepReportTime, TextView tvSleepScore, TextView tvSleepScoreTip, View vDivider,
      View vHotDeviceManager, View vHotMassageTime) {
    // _localFieldCount tells the base class how many observable objects this binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBedDetail = clBedDetail;
    this.clChairDetail = clChairDetail;
    this.clHaveDevice = clHaveDevice;
    this.clMassageTimeCard = clMassageTimeCard;
    this.clNoDevice = clNoDevice;
    this.ivAddDevice = ivAddDevice;
    this.ivArrow = ivArrow;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivMassageTimeArrow = ivMassageTimeArrow;
    this.tvDataLeft = tvDataLeft;
    this.tvDataRight = tvDataRight;
    this.tvDeviceManager = tvDeviceManager;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvMassageTimeTitle = tvMassageTimeTitle;
    this.tvMassageTimeVal = tvMassageTimeVal;
    this.tvMouthTip = tvMouthTip;
    this.tvSleepDuration = tvSleepDuration;
    this.tvSleepDurationTip = tvSleepDurationTip;
    this.tvSleepReport = tvSleepReport;
    this.tvSleepReportTime = tvSleepReportTime;
    this.tvSleepScore = tvSleepScore;
    this.tvSleepScoreTip = tvSleepScoreTip;
    this.vDivider = vDivider;
    this.vHotDeviceManager = vHotDeviceManager;
    this.vHotMassageTime = vHotMassageTime;
  }

  /**
   * Implementations store the bean and schedule a rebind. A null bean is accepted.
   */
  public abstract void setMassageTimeBean(@Nullable MassageTimeBean massageTimeBean);

  @Nullable
  public MassageTimeBean getMassageTimeBean() {
    return mMassageTimeBean;
  }

  @NonNull
  public static LayoutMassageTimeIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil, if there is one. When
    // attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMassageTimeIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument replaces the default component for this one binding.
    return ViewDataBinding.<LayoutMassageTimeIncludeBinding>inflateInternal(inflater, R.layout.layout_massage_time_include, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMassageTimeIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no layout parameters until it is added to a
    // ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMassageTimeIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMassageTimeIncludeBinding>inflateInternal(inflater, R.layout.layout_massage_time_include, null, false, component);
  }

  @NonNull
  public static LayoutMassageTimeIncludeBinding bind(@NonNull View view) {
    // The view passed in must be the root of a layout_massage_time_include that was inflated
    // without a binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMassageTimeIncludeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base bind returns for this layout id.
    return (LayoutMassageTimeIncludeBinding)bind(component, view, R.layout.layout_massage_time_include);
  }
}
