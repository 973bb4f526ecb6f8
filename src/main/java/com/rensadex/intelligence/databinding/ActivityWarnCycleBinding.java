/*
 * Holds the id-bearing views of R.layout.activity_warn_cycle as final fields, plus one bindable
 * variable, mIncludeBean, whose setter a concrete subclass implements to store the bean and
 * schedule a rebind. Every inflate overload reaches ViewDataBinding.inflateInternal with that
 * layout, substituting DataBindingUtil's default component when none is given. bind wraps a view
 * that was already inflated from it. getIncludeBean returns only the last stored bean.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;

public abstract class ActivityWarnCycleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgEveryday;

  @NonNull
  public final ImageView imgMondayToFriday;

  @NonNull
  public final ImageView imgOnlyOnce;

  /**
   * This field is a nested binding for the title layout, so the title's views are reached through
   * it rather than as fields here.
   */
  @NonNull
  public final TitleIncludeBinding include;

  @NonNull
  public final ConstraintLayout layoutCustom;

  @NonNull
  public final ConstraintLayout layoutEveryday;

  @NonNull
  public final ConstraintLayout layoutMondayToFriday;

  @NonNull
  public final ConstraintLayout layoutOnlyOnce;

  @NonNull
  public final TextView tvCustomDay;

  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * The parameters follow the field order, which is sorted by name; a subclass must pass views in
   * this order, whatever their slot numbers.
   */
  protected ActivityWarnCycleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgEveryday, ImageView imgMondayToFriday, ImageView imgOnlyOnce,
      TitleIncludeBinding include, ConstraintLayout layoutCustom, ConstraintLayout layoutEveryday,
      ConstraintLayout layoutMondayToFriday, ConstraintLayout layoutOnlyOnce, TextView tvCustomDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEveryday = imgEveryday;
    this.imgMondayToFriday = imgMondayToFriday;
    this.imgOnlyOnce = imgOnlyOnce;
    this.include = include;
    this.layoutCustom = layoutCustom;
    this.layoutEveryday = layoutEveryday;
    this.layoutMondayToFriday = layoutMondayToFriday;
    this.layoutOnlyOnce = layoutOnlyOnce;
    this.tvCustomDay = tvCustomDay;
  }

  /**
   * The subclass stores the bean and marks it dirty; the title updates on the next rebind pass,
   * not inside this call.
   */
  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  @NonNull
  public static ActivityWarnCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWarnCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<ActivityWarnCycleBinding>inflateInternal(inflater, R.layout.activity_warn_cycle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWarnCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWarnCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view stays detached, so the caller must place getRoot() in a container
    // itself.
    return ViewDataBinding.<ActivityWarnCycleBinding>inflateInternal(inflater, R.layout.activity_warn_cycle, null, false, component);
  }

  public static ActivityWarnCycleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWarnCycleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_warn_cycle.
    return (ActivityWarnCycleBinding)bind(component, view, R.layout.activity_warn_cycle);
  }
}
