/*
 * Binds the activity_aim_body_modeling layout to two ConstraintLayouts, a FrameLayout content area
 * and a nested title binding, and holds one IncludeBean variable. The static factories all use
 * R.layout.activity_aim_body_modeling, through inflateInternal or bind, and return a concrete
 * subclass. That subclass passes the mapped views to the protected constructor in parameter order,
 * which differs from slot order, and implements the setter that forwards the bean to the title
 * binding.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;

public abstract class ActivityAimBodyModelingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCoreAdjustTip;

  /**
   * This FrameLayout is the container exposed for callers to fill.
   */
  @NonNull
  public final FrameLayout flAimContent;

  @NonNull
  public final ConstraintLayout headView;

  /**
   * This is a nested binding rather than a View, so it can receive the bean.
   */
  @NonNull
  public final TitleIncludeBinding include;

  /**
   * Only the subclass setter writes this field; it is null until then.
   */
  @Bindable
  protected IncludeBean mIncludeBean;

  protected ActivityAimBodyModelingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCoreAdjustTip, FrameLayout flAimContent, ConstraintLayout headView,
      TitleIncludeBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCoreAdjustTip = clCoreAdjustTip;
    this.flAimContent = flAimContent;
    this.headView = headView;
    this.include = include;
  }

  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  /**
   * Uses the default component; attachToRoot true adds the root to the parent.
   */
  @NonNull
  public static ActivityAimBodyModelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAimBodyModelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAimBodyModelingBinding>inflateInternal(inflater, R.layout.activity_aim_body_modeling, root, attachToRoot, component);
  }

  /**
   * Passes a null parent with no attachment, so the caller attaches the result.
   */
  @NonNull
  public static ActivityAimBodyModelingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAimBodyModelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAimBodyModelingBinding>inflateInternal(inflater, R.layout.activity_aim_body_modeling, null, false, component);
  }

  /**
   * The cast holds only for a view inflated from activity_aim_body_modeling.
   */
  public static ActivityAimBodyModelingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAimBodyModelingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAimBodyModelingBinding)bind(component, view, R.layout.activity_aim_body_modeling);
  }
}
