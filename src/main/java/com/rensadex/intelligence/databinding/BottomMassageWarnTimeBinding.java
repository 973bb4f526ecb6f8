/*
 * Holds typed references to the bottom_massage_warn_time layout's title, cancel and confirm texts,
 * and to the two WheelPicker views `wpMassageTimeHour` and `wpMassageTimeMin`. The inflate
 * overloads create the layout, and the bind overloads wrap an existing view. Those without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated forms, which
 * call ViewDataBinding.inflateInternal or bind with R.layout.bottom_massage_warn_time. Because the
 * class is abstract, a concrete subclass locates the views and fills the constructor.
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.rensadex.intelligence.R;

public abstract class BottomMassageWarnTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomDialogTitle;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final WheelPicker wpMassageTimeHour;

  @NonNull
  public final WheelPicker wpMassageTimeMin;

  /**
   * Both pickers have the WheelPicker type, so if a subclass passed them in swapped order it would
   * still compile. Position alone decides which field gets which view.
   */
  protected BottomMassageWarnTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bottomDialogTitle, TextView cancel, TextView confirm,
      WheelPicker wpMassageTimeHour, WheelPicker wpMassageTimeMin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDialogTitle = bottomDialogTitle;
    this.cancel = cancel;
    this.confirm = confirm;
    this.wpMassageTimeHour = wpMassageTimeHour;
    this.wpMassageTimeMin = wpMassageTimeMin;
  }

  @NonNull
  public static BottomMassageWarnTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomMassageWarnTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root is
    // used only for layout params.
    return ViewDataBinding.<BottomMassageWarnTimeBinding>inflateInternal(inflater, R.layout.bottom_massage_warn_time, root, attachToRoot, component);
  }

  @NonNull
  public static BottomMassageWarnTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomMassageWarnTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add getRoot() to a container.
    return ViewDataBinding.<BottomMassageWarnTimeBinding>inflateInternal(inflater, R.layout.bottom_massage_warn_time, null, false, component);
  }

  public static BottomMassageWarnTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomMassageWarnTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the layout id, and the cast assumes that view was inflated from
    // bottom_massage_warn_time.
    return (BottomMassageWarnTimeBinding)bind(component, view, R.layout.bottom_massage_warn_time);
  }
}
