/*
 * Gives typed access to the views of the bottom_massage_time layout: a title, cancel and confirm
 * texts, four radio buttons `time1` to `time4`, and the line view `viewLine`. Instances come from
 * the static inflate overloads, which inflate the layout, or from bind, which wraps an existing
 * view. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated variants, and those call the ViewDataBinding helpers. BottomMassageTimeBindingImpl is
 * the concrete subclass: it locates each view and passes it to the protected constructor.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class BottomMassageTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomDialogTitle;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RadioButton time1;

  @NonNull
  public final RadioButton time2;

  @NonNull
  public final RadioButton time3;

  @NonNull
  public final RadioButton time4;

  @NonNull
  public final View viewLine;

  /**
   * Views arrive by position only. Because cancel and confirm are both TextView, and the four
   * radio buttons share one type, swapping arguments would still compile but would wire the wrong
   * views to the wrong fields.
   */
  protected BottomMassageTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomDialogTitle, TextView cancel, TextView confirm, RadioButton time1,
      RadioButton time2, RadioButton time3, RadioButton time4, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDialogTitle = bottomDialogTitle;
    this.cancel = cancel;
    this.confirm = confirm;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
    this.time4 = time4;
    this.viewLine = viewLine;
  }

  @NonNull
  public static BottomMassageTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomMassageTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the caller attaches
    // getRoot() later.
    return ViewDataBinding.<BottomMassageTimeBinding>inflateInternal(inflater, R.layout.bottom_massage_time, root, attachToRoot, component);
  }

  @NonNull
  public static BottomMassageTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomMassageTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the returned root is free-standing, and the caller
    // places it in a container.
    return ViewDataBinding.<BottomMassageTimeBinding>inflateInternal(inflater, R.layout.bottom_massage_time, null, false, component);
  }

  public static BottomMassageTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomMassageTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from bottom_massage_time, since the base call picks
    // the binding by that layout id.
    return (BottomMassageTimeBinding)bind(component, view, R.layout.bottom_massage_time);
  }
}
