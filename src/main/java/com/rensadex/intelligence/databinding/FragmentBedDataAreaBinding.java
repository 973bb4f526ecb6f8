/*
 * Binds fragment_bed_data_area and exposes its views: two ConstraintLayout sections, nine
 * TextViews and a divider View, with no bindable variables. A subclass looks up the views and
 * passes them to the constructor. The static inflate and bind overloads route through
 * ViewDataBinding with R.layout.fragment_bed_data_area, using the default binding component when
 * none is passed.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class FragmentBedDataAreaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRealData;

  @NonNull
  public final ConstraintLayout clSleepReport;

  @NonNull
  public final TextView tvDataLeft;

  @NonNull
  public final TextView tvDataRight;

  @NonNull
  public final TextView tvRealTimeData;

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

  /**
   * Nine TextView parameters sit in a row, so a caller that reorders them still compiles but
   * assigns text views to the wrong fields.
   */
  protected FragmentBedDataAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRealData, ConstraintLayout clSleepReport, TextView tvDataLeft,
      TextView tvDataRight, TextView tvRealTimeData, TextView tvSleepDuration,
      TextView tvSleepDurationTip, TextView tvSleepReport, TextView tvSleepReportTime,
      TextView tvSleepScore, TextView tvSleepScoreTip, View vDivider) {
    // The local field count is passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRealData = clRealData;
    this.clSleepReport = clSleepReport;
    this.tvDataLeft = tvDataLeft;
    this.tvDataRight = tvDataRight;
    this.tvRealTimeData = tvRealTimeData;
    this.tvSleepDuration = tvSleepDuration;
    this.tvSleepDurationTip = tvSleepDurationTip;
    this.tvSleepReport = tvSleepReport;
    this.tvSleepReportTime = tvSleepReportTime;
    this.tvSleepScore = tvSleepScore;
    this.tvSleepScoreTip = tvSleepScoreTip;
    this.vDivider = vDivider;
  }

  @NonNull
  public static FragmentBedDataAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBedDataAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches the result only when attachToRoot is true.
    return ViewDataBinding.<FragmentBedDataAreaBinding>inflateInternal(inflater, R.layout.fragment_bed_data_area, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBedDataAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBedDataAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attachment, so the caller adds the returned view to a
    // container.
    return ViewDataBinding.<FragmentBedDataAreaBinding>inflateInternal(inflater, R.layout.fragment_bed_data_area, null, false, component);
  }

  @NonNull
  public static FragmentBedDataAreaBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBedDataAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view; this assumes the view came from fragment_bed_data_area.
    return (FragmentBedDataAreaBinding)bind(component, view, R.layout.fragment_bed_data_area);
  }
}
