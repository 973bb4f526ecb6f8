/*
 * Holds the id-bearing views of R.layout.activity_shoulder_check as final fields, plus one
 * bindable variable, mIncludeBean, whose setter a concrete subclass supplies to store the bean and
 * schedule a rebind. Every inflate overload routes to ViewDataBinding.inflateInternal with that
 * layout, using DataBindingUtil's default component when none is passed. bind wraps a view already
 * inflated from it. getIncludeBean only returns the last stored bean and triggers no binding.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;

/**
 * Abstract binding for activity_shoulder_check. headView holds the title include.
 */
public abstract class ActivityShoulderCheckBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCoreAdjustTip;

  @NonNull
  public final FrameLayout flShoulderDetectContent;

  @NonNull
  public final ConstraintLayout headView;

  /**
   * This is the nested binding object for the title layout, not a view; the title's own views are
   * reached through it.
   */
  @NonNull
  public final TitleIncludeBinding include;

  /**
   * A Guideline only positions other views and draws nothing; it is kept as a field so code can
   * read or move the split.
   */
  @NonNull
  public final Guideline lineVerticalHalf;

  @NonNull
  public final LinearLayout llShoulderDetectOptions;

  @NonNull
  public final TextView tvContent;

  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the subclass chooses
   * the value.
   */
  protected ActivityShoulderCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCoreAdjustTip, FrameLayout flShoulderDetectContent,
      ConstraintLayout headView, TitleIncludeBinding include, Guideline lineVerticalHalf,
      LinearLayout llShoulderDetectOptions, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCoreAdjustTip = clCoreAdjustTip;
    this.flShoulderDetectContent = flShoulderDetectContent;
    this.headView = headView;
    this.include = include;
    this.lineVerticalHalf = lineVerticalHalf;
    this.llShoulderDetectOptions = llShoulderDetectOptions;
    this.tvContent = tvContent;
  }

  /**
   * Abstract, so the subclass both stores the bean and marks the binding dirty; the views change
   * on the following rebind pass.
   */
  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  @NonNull
  public static ActivityShoulderCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoulderCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding for the inflated view.
    return ViewDataBinding.<ActivityShoulderCheckBinding>inflateInternal(inflater, R.layout.activity_shoulder_check, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShoulderCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoulderCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent nothing is attached, so the caller places getRoot() into a container
    // itself.
    return ViewDataBinding.<ActivityShoulderCheckBinding>inflateInternal(inflater, R.layout.activity_shoulder_check, null, false, component);
  }

  public static ActivityShoulderCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShoulderCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_shoulder_check.
    return (ActivityShoulderCheckBinding)bind(component, view, R.layout.activity_shoulder_check);
  }
}
