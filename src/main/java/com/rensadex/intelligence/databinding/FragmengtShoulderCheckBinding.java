/*
 * Gives the shoulder check screen typed, non-null references to the views of layout
 * fragmengt_shoulder_check, plus three bindable variables: an IncludeBean and two Integer states.
 * The static inflate and bind factories hand that layout id to ViewDataBinding, which builds the
 * concrete binding. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * into the same call. Callers then push data through the abstract setters, and each getter reads
 * back the protected field its setter fills.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;

public abstract class FragmengtShoulderCheckBinding extends ViewDataBinding {
  @NonNull
  public final TextView autoCheckTitle;

  @NonNull
  public final AppCompatButton btnAdjustSkip;

  @NonNull
  public final AppCompatButton btnAdjustUp;

  @NonNull
  public final AppCompatButton btnShoulderAdjustDown;

  @NonNull
  public final AppCompatButton btnStop;

  @NonNull
  public final AppCompatImageView btnStopIcon;

  @NonNull
  public final Guideline center;

  @NonNull
  public final ConstraintLayout checkAdjustView;

  @NonNull
  public final ImageView checkBg;

  @NonNull
  public final TextView checkProgressTitle;

  @NonNull
  public final ConstraintLayout headView;

  @NonNull
  public final ImageView stateImg;

  @NonNull
  public final TextView title;

  /**
   * Read by getIncludeBean. The shown subclass only stores it in setIncludeBean, so changing it
   * triggers no view update.
   */
  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * May be null. The shown subclass unboxes it with safeUnbox, so null counts as 0 when it picks
   * view visibility.
   */
  @Bindable
  protected Integer mCheckState;

  /**
   * Like mIncludeBean, the shown subclass stores this without marking anything for rebind.
   */
  @Bindable
  protected Integer mChairState;

  /**
   * Views arrive by position, not by name. Swapping two arguments of one type, such as the four
   * AppCompatButtons, still compiles but wires the wrong view to a field.
   */
  protected FragmengtShoulderCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView autoCheckTitle, AppCompatButton btnAdjustSkip, AppCompatButton btnAdjustUp,
      AppCompatButton btnShoulderAdjustDown, AppCompatButton btnStop,
      AppCompatImageView btnStopIcon, Guideline center, ConstraintLayout checkAdjustView,
      ImageView checkBg, TextView checkProgressTitle, ConstraintLayout headView, ImageView stateImg,
      TextView title) {
    // The shown subclass passes 0 for the local field count, since it watches no observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCheckTitle = autoCheckTitle;
    this.btnAdjustSkip = btnAdjustSkip;
    this.btnAdjustUp = btnAdjustUp;
    this.btnShoulderAdjustDown = btnShoulderAdjustDown;
    this.btnStop = btnStop;
    this.btnStopIcon = btnStopIcon;
    this.center = center;
    this.checkAdjustView = checkAdjustView;
    this.checkBg = checkBg;
    this.checkProgressTitle = checkProgressTitle;
    this.headView = headView;
    this.stateImg = stateImg;
    this.title = title;
  }

  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  public abstract void setCheckState(@Nullable Integer checkState);

  @Nullable
  public Integer getCheckState() {
    return mCheckState;
  }

  public abstract void setChairState(@Nullable Integer chairState);

  @Nullable
  public Integer getChairState() {
    return mChairState;
  }

  @NonNull
  public static FragmengtShoulderCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmengtShoulderCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmengtShoulderCheckBinding>inflateInternal(inflater, R.layout.fragmengt_shoulder_check, root, attachToRoot, component);
  }

  @NonNull
  public static FragmengtShoulderCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmengtShoulderCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root view gets no layout parameters from a container until
    // the caller adds it somewhere.
    return ViewDataBinding.<FragmengtShoulderCheckBinding>inflateInternal(inflater, R.layout.fragmengt_shoulder_check, null, false, component);
  }

  public static FragmengtShoulderCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmengtShoulderCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragmengt_shoulder_check, and the layout id tells
    // ViewDataBinding which binding to build.
    return (FragmengtShoulderCheckBinding)bind(component, view, R.layout.fragmengt_shoulder_check);
  }
}
