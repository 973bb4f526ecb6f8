/*
 * Declares the typed holder for the activity_flash layout. It has two screens: a flash screen with
 * an image and a slogan, and a guide screen with a ViewPager2, a RectangleIndicator and two
 * AppCompatButtons. The one bindable value is a nullable Integer position.
 * ActivityFlashBindingImpl turns that position into the visibility of the indicator and both
 * buttons. Callers obtain an instance through the static inflate or bind methods, then call
 * setPosition to update those views.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rensadex.intelligence.R;
import com.youth.banner.indicator.RectangleIndicator;

public abstract class ActivityFlashBinding extends ViewDataBinding {
  /**
   * The fields flashView and guideView are the two ConstraintLayout containers. All eight view
   * fields are final and set once in the constructor.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final ConstraintLayout flashView;

  @NonNull
  public final AppCompatButton goBtn;

  @NonNull
  public final RectangleIndicator guideIndicator;

  @NonNull
  public final ConstraintLayout guideView;

  @NonNull
  public final ViewPager2 guideVp;

  @NonNull
  public final AppCompatButton jumpGoBtn;

  @NonNull
  public final TextView tvSlogan;

  /**
   * This is null until setPosition is called. The implementation unboxes null as 0, so a missing
   * position behaves like position 0.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * The views arrive already cast by the implementation from its mapped slots. This constructor
   * only stores them.
   */
  protected ActivityFlashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, ConstraintLayout flashView, AppCompatButton goBtn,
      RectangleIndicator guideIndicator, ConstraintLayout guideView, ViewPager2 guideVp,
      AppCompatButton jumpGoBtn, TextView tvSlogan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.flashView = flashView;
    this.goBtn = goBtn;
    this.guideIndicator = guideIndicator;
    this.guideView = guideView;
    this.guideVp = guideVp;
    this.jumpGoBtn = jumpGoBtn;
    this.tvSlogan = tvSlogan;
  }

  /**
   * It is implemented so that each call marks the position dirty and requests a rebind. Writing
   * mPosition directly would leave the views unchanged.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    // This returns the boxed value as last set, including null, not the 0 that is used for
    // binding.
    return mPosition;
  }

  @NonNull
  public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default component. The overload it calls is deprecated only for
    // callers that pass their own component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFlashBinding>inflateInternal(inflater, R.layout.activity_flash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFlashBinding>inflateInternal(inflater, R.layout.activity_flash, null, false, component);
  }

  public static ActivityFlashBinding bind(@NonNull View view) {
    // Binds an existing activity_flash view tree through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFlashBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFlashBinding)bind(component, view, R.layout.activity_flash);
  }
}
