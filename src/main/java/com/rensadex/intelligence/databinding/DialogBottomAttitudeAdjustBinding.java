/*
 * Data-binding base for the dialog_bottom_attitude_adjust layout, holding fifteen view fields that
 * a subclass passes in already resolved. The static inflate and bind overloads are thin routes
 * into ViewDataBinding. Those without a component fill in DataBindingUtil's default one. All of
 * them use R.layout.dialog_bottom_attitude_adjust and cast the returned binding to this type.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

@SuppressWarnings("unused")
public abstract class DialogBottomAttitudeAdjustBinding extends ViewDataBinding {
  @NonNull
  public final TextView aai1;

  @NonNull
  public final TextView aai2;

  @NonNull
  public final View aai2Divider;

  @NonNull
  public final TextView aai2Tip;

  @NonNull
  public final LinearLayout adjustGroup;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final AppCompatButton btnRockingChair;

  @NonNull
  public final ConstraintLayout clRockingChair;

  @NonNull
  public final LinearLayout gravityGroup;

  @NonNull
  public final ConstraintLayout gravityView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final ImageView imgRockingChair;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView textRockingChair;

  /**
   * Parameters follow the alphabetical order of the fields, not the order of views in the layout.
   * Subclasses must pass each view in that slot, or the fields silently point at the wrong views.
   */
  protected DialogBottomAttitudeAdjustBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView aai1, TextView aai2, View aai2Divider, TextView aai2Tip,
      LinearLayout adjustGroup, TextView bottomTitle, AppCompatButton btnRockingChair,
      ConstraintLayout clRockingChair, LinearLayout gravityGroup, ConstraintLayout gravityView,
      TextView hintView, ImageView imgRockingChair, View line, View line2,
      TextView textRockingChair) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aai1 = aai1;
    this.aai2 = aai2;
    this.aai2Divider = aai2Divider;
    this.aai2Tip = aai2Tip;
    this.adjustGroup = adjustGroup;
    this.bottomTitle = bottomTitle;
    this.btnRockingChair = btnRockingChair;
    this.clRockingChair = clRockingChair;
    this.gravityGroup = gravityGroup;
    this.gravityView = gravityView;
    this.hintView = hintView;
    this.imgRockingChair = imgRockingChair;
    this.line = line;
    this.line2 = line2;
    this.textRockingChair = textRockingChair;
  }

  @NonNull
  public static DialogBottomAttitudeAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomAttitudeAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root receives the inflated tree only when attachToRoot is true.
    return ViewDataBinding.<DialogBottomAttitudeAdjustBinding>inflateInternal(inflater, R.layout.dialog_bottom_attitude_adjust, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomAttitudeAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomAttitudeAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attach: the caller must add the returned root view to a parent itself.
    return ViewDataBinding.<DialogBottomAttitudeAdjustBinding>inflateInternal(inflater, R.layout.dialog_bottom_attitude_adjust, null, false, component);
  }

  public static DialogBottomAttitudeAdjustBinding bind(@NonNull View view) {
    // Same as the two-argument form, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomAttitudeAdjustBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from dialog_bottom_attitude_adjust.
    return (DialogBottomAttitudeAdjustBinding)bind(component, view, R.layout.dialog_bottom_attitude_adjust);
  }
}
