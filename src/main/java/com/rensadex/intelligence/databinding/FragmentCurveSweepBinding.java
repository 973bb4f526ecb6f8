/*
 * Declares typed handles to the curve sweep layout's eleven views, one bindable checkState value,
 * and static factories that inflate that layout or attach to an existing view of it. Each factory
 * either passes DataBindingUtil's default component or one from the caller, and then hands off to
 * ViewDataBinding. ViewDataBinding creates the concrete subclass, whose constructor passes the
 * found views up to the protected constructor here. The view fields are final, so they keep
 * pointing at the same views for the binding's whole life. checkState is written only through the
 * abstract setter and read back through getCheckState.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rensadex.intelligence.R;

public abstract class FragmentCurveSweepBinding extends ViewDataBinding {
  @NonNull
  public final TextView autoCheckTitle;

  @NonNull
  public final AppCompatButton btnAdjustUp;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final AppCompatButton btnShoulderAdjustDown;

  @NonNull
  public final AppCompatImageButton btnStop;

  @NonNull
  public final ImageView checkBg;

  @NonNull
  public final TextView checkProgressTitle;

  @NonNull
  public final FrameLayout flMovementWalk;

  @NonNull
  public final ConstraintLayout headView;

  @NonNull
  public final AppCompatImageView stopIcon;

  @NonNull
  public final TextView title;

  /**
   * Backing field for getCheckState. It is null until a value is set, and the subclass decides
   * what else setting it does.
   */
  @Bindable
  protected Integer mCheckState;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed fields.
   * Each view argument must be the instance already found in the inflated layout, because the
   * fields are final and never reassigned.
   */
  protected FragmentCurveSweepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView autoCheckTitle, AppCompatButton btnAdjustUp, MaterialButton btnDone,
      AppCompatButton btnShoulderAdjustDown, AppCompatImageButton btnStop, ImageView checkBg,
      TextView checkProgressTitle, FrameLayout flMovementWalk, ConstraintLayout headView,
      AppCompatImageView stopIcon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCheckTitle = autoCheckTitle;
    this.btnAdjustUp = btnAdjustUp;
    this.btnDone = btnDone;
    this.btnShoulderAdjustDown = btnShoulderAdjustDown;
    this.btnStop = btnStop;
    this.checkBg = checkBg;
    this.checkProgressTitle = checkProgressTitle;
    this.flMovementWalk = flMovementWalk;
    this.headView = headView;
    this.stopIcon = stopIcon;
    this.title = title;
  }

  public abstract void setCheckState(@Nullable Integer checkState);

  @Nullable
  public Integer getCheckState() {
    return mCheckState;
  }

  /**
   * Passes DataBindingUtil's default component to the four-argument form, so callers that never
   * choose a component still get one path.
   */
  @NonNull
  public static FragmentCurveSweepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCurveSweepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCurveSweepBinding>inflateInternal(inflater, R.layout.fragment_curve_sweep, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until a caller
   * adds it somewhere.
   */
  @NonNull
  public static FragmentCurveSweepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCurveSweepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCurveSweepBinding>inflateInternal(inflater, R.layout.fragment_curve_sweep, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The view must come from
   * the fragment_curve_sweep layout, or the lookup fails.
   */
  public static FragmentCurveSweepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCurveSweepBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by R.layout.fragment_curve_sweep, so only this
    // layout's binding type can come back.
    return (FragmentCurveSweepBinding)bind(component, view, R.layout.fragment_curve_sweep);
  }
}
