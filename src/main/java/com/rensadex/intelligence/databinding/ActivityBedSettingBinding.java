/*
 * Declares the typed fields and the IncludeBean variable for the activity_bed_setting layout: a
 * title include, a mask view, a RecyclerView and a disconnect text. Every static inflate and bind
 * path resolves through ViewDataBinding with that one layout id, and a subclass fills the fields
 * and implements setIncludeBean.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;

public abstract class ActivityBedSettingBinding extends ViewDataBinding {
  @NonNull
  public final TitleIncludeBinding include;

  @NonNull
  public final View mask;

  @NonNull
  public final RecyclerView rvBedSetting;

  @NonNull
  public final TextView tvSettingDisconnect;

  /**
   * Written only by the subclass setter and returned as-is by getIncludeBean; it may be null.
   */
  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * The subclass passes views in parameter order; rvBedSetting, for instance, comes from slot 2
   * even though it is the third argument.
   */
  protected ActivityBedSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleIncludeBinding include, View mask, RecyclerView rvBedSetting,
      TextView tvSettingDisconnect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.mask = mask;
    this.rvBedSetting = rvBedSetting;
    this.tvSettingDisconnect = tvSettingDisconnect;
  }

  /**
   * Implementations flag the change and request a rebind; the title is updated on the next binding
   * pass, not during this call.
   */
  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  @NonNull
  public static ActivityBedSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBedSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBedSettingBinding>inflateInternal(inflater, R.layout.activity_bed_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBedSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBedSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached and the caller must
    // attach it.
    return ViewDataBinding.<ActivityBedSettingBinding>inflateInternal(inflater, R.layout.activity_bed_setting, null, false, component);
  }

  public static ActivityBedSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBedSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_bed_setting layout; the result is cast to
    // this type.
    return (ActivityBedSettingBinding)bind(component, view, R.layout.activity_bed_setting);
  }
}
