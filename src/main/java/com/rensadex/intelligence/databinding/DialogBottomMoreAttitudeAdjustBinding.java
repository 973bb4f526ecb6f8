/*
 * Declares the data-binding base for the dialog_bottom_more_attitude_adjust layout. It holds
 * sixteen views as public final fields: TextViews, plain Views, LinearLayouts, two
 * ConstraintLayouts, an AppCompatButton and an ImageView. The protected constructor stores each
 * view exactly as a subclass passes it, so argument order must match parameter order. The static
 * inflate and bind overloads all resolve to ViewDataBinding helpers keyed by this layout; those
 * without a component use DataBindingUtil.getDefaultComponent().
 * DialogBottomMoreAttitudeAdjustBindingImpl is the subclass that supplies these views.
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

public abstract class DialogBottomMoreAttitudeAdjustBinding extends ViewDataBinding {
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
  public final LinearLayout adjustPart;

  @NonNull
  public final LinearLayout adjustSide;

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
  public final ImageView imgRockingChair;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView textRockingChair;

  /**
   * Views are stored without null checks. The Impl subclass reads each one from its slot in the
   * mapped bindings array: for example, aai1 comes from slot 4 and textRockingChair from slot 9.
   */
  protected DialogBottomMoreAttitudeAdjustBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView aai1, TextView aai2, View aai2Divider, TextView aai2Tip,
      LinearLayout adjustGroup, LinearLayout adjustPart, LinearLayout adjustSide,
      TextView bottomTitle, AppCompatButton btnRockingChair, ConstraintLayout clRockingChair,
      LinearLayout gravityGroup, ConstraintLayout gravityView, ImageView imgRockingChair, View line,
      View line2, TextView textRockingChair) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aai1 = aai1;
    this.aai2 = aai2;
    this.aai2Divider = aai2Divider;
    this.aai2Tip = aai2Tip;
    this.adjustGroup = adjustGroup;
    this.adjustPart = adjustPart;
    this.adjustSide = adjustSide;
    this.bottomTitle = bottomTitle;
    this.btnRockingChair = btnRockingChair;
    this.clRockingChair = clRockingChair;
    this.gravityGroup = gravityGroup;
    this.gravityView = gravityView;
    this.imgRockingChair = imgRockingChair;
    this.line = line;
    this.line2 = line2;
    this.textRockingChair = textRockingChair;
  }

  @NonNull
  public static DialogBottomMoreAttitudeAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomMoreAttitudeAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root as the parent for layout params. It attaches
    // the view only when attachToRoot is true and returns the binding created for it.
    return ViewDataBinding.<DialogBottomMoreAttitudeAdjustBinding>inflateInternal(inflater, R.layout.dialog_bottom_more_attitude_adjust, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomMoreAttitudeAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomMoreAttitudeAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root stays detached and has no container layout
    // params.
    return ViewDataBinding.<DialogBottomMoreAttitudeAdjustBinding>inflateInternal(inflater, R.layout.dialog_bottom_more_attitude_adjust, null, false, component);
  }

  @NonNull
  public static DialogBottomMoreAttitudeAdjustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomMoreAttitudeAdjustBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout id, so the cast relies on view being the root of this
    // layout.
    return (DialogBottomMoreAttitudeAdjustBinding)bind(component, view, R.layout.dialog_bottom_more_attitude_adjust);
  }
}
