/*
 * Holds typed references to the seven views of the rc_item_setting layout, and creates or attaches
 * such a binding through the data binding library. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.rc_item_setting. Every bind overload ends in
 * ViewDataBinding.bind with that same layout id. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). RcItemSettingBindingImpl finds the view objects and hands
 * them to the protected constructor, which stores them in the public final fields.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class RcItemSettingBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ConstraintLayout settingAll;

  @NonNull
  public final TextView settingContent;

  @NonNull
  public final ImageView settingMore;

  @NonNull
  public final ImageView settingNew;

  @NonNull
  public final Switch settingSwitch;

  @NonNull
  public final TextView settingTitle;

  /**
   * Receives views already found in the inflated tree and passes _localFieldCount on to
   * ViewDataBinding. RcItemSettingBindingImpl passes 0, so no observable fields are counted.
   */
  protected RcItemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerLine, ConstraintLayout settingAll, TextView settingContent, ImageView settingMore,
      ImageView settingNew, Switch settingSwitch, TextView settingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.settingAll = settingAll;
    this.settingContent = settingContent;
    this.settingMore = settingMore;
    this.settingNew = settingNew;
    this.settingSwitch = settingSwitch;
    this.settingTitle = settingTitle;
  }

  @NonNull
  public static RcItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. The four-argument overload then inflates
    // R.layout.rc_item_setting under root, and adds the new tree to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.rc_item_setting, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RcItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RcItemSettingBinding>inflateInternal(inflater, R.layout.rc_item_setting, root, attachToRoot, component);
  }

  @NonNull
  public static RcItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.rc_item_setting, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RcItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout params written on the layout's root element are not applied
    // to the new root.
    return ViewDataBinding.<RcItemSettingBinding>inflateInternal(inflater, R.layout.rc_item_setting, null, false, component);
  }

  public static RcItemSettingBinding bind(@NonNull View view) {
    // Uses the default component for a view that was inflated from rc_item_setting elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RcItemSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this type.
    return (RcItemSettingBinding)bind(component, view, R.layout.rc_item_setting);
  }
}
