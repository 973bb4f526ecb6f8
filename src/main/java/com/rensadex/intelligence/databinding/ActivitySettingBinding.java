/*
 * Holds the id-bearing views of R.layout.activity_setting as final fields, plus two bindable
 * variables, mIncludeBean and mIsFunctionLack. A subclass implements each setter to record the
 * value and schedule a rebind. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout, filling in DataBindingUtil's default component when none is given. bind wraps a
 * view that was already inflated from it. The getters just return the last stored value and
 * trigger no binding.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAim;

  @NonNull
  public final ConstraintLayout clSet;

  /**
   * A nested binding for the title layout rather than a view; the title's own views are reached
   * through it.
   */
  @NonNull
  public final TitleIncludeBinding include;

  @NonNull
  public final RecyclerView rcSetting;

  @NonNull
  public final TextView settingDisconnect;

  @NonNull
  public final TextView tvAimDesc;

  @NonNull
  public final TextView tvAimTitle;

  @NonNull
  public final View vMask;

  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * Boxed so it can be null; ActivitySettingBindingImpl unboxes null as false.
   */
  @Bindable
  protected Boolean mIsFunctionLack;

  /**
   * _localFieldCount sizes the base class's table of observed fields; ActivitySettingBindingImpl
   * passes 1, for the include.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAim, ConstraintLayout clSet, TitleIncludeBinding include,
      RecyclerView rcSetting, TextView settingDisconnect, TextView tvAimDesc, TextView tvAimTitle,
      View vMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAim = clAim;
    this.clSet = clSet;
    this.include = include;
    this.rcSetting = rcSetting;
    this.settingDisconnect = settingDisconnect;
    this.tvAimDesc = tvAimDesc;
    this.tvAimTitle = tvAimTitle;
    this.vMask = vMask;
  }

  /**
   * Implementations apply the value to views on a later rebind pass, not inside this call.
   */
  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  public abstract void setIsFunctionLack(@Nullable Boolean isFunctionLack);

  @Nullable
  public Boolean getIsFunctionLack() {
    return mIsFunctionLack;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding for the inflated view.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is never attached here, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_setting.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
