/*
 * Holds typed references to the nine views of the rc_item_setting_two layout, and creates or
 * attaches such a binding through the data binding library. Inflation goes through
 * ViewDataBinding.inflateInternal and attachment through ViewDataBinding.bind, both keyed by
 * R.layout.rc_item_setting_two. DataBindingUtil.getDefaultComponent() is filled in wherever the
 * caller gives no component. RcItemSettingTwoBindingImpl finds the views and passes them to the
 * protected constructor in its parameter order.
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

public abstract class RcItemSettingTwoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClickStatus;

  @NonNull
  public final ConstraintLayout clSettingParent;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView settingDescription;

  @NonNull
  public final TextView settingDetailDesc;

  @NonNull
  public final ImageView settingMore;

  @NonNull
  public final Switch settingSwitch;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final View vSwitchMask;

  /**
   * Parameters follow alphabetical field order, which differs from the slot order in
   * sViewsWithIds, so each argument must be matched by name. _localFieldCount goes to
   * ViewDataBinding unchanged, and the Impl passes 0.
   */
  protected RcItemSettingTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClickStatus, ConstraintLayout clSettingParent, View dividerLine,
      TextView settingDescription, TextView settingDetailDesc, ImageView settingMore,
      Switch settingSwitch, TextView settingTitle, View vSwitchMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClickStatus = btnClickStatus;
    this.clSettingParent = clSettingParent;
    this.dividerLine = dividerLine;
    this.settingDescription = settingDescription;
    this.settingDetailDesc = settingDetailDesc;
    this.settingMore = settingMore;
    this.settingSwitch = settingSwitch;
    this.settingTitle = settingTitle;
    this.vSwitchMask = vSwitchMask;
  }

  @NonNull
  public static RcItemSettingTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.rc_item_setting_two, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RcItemSettingTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root, which must then be non-null. When it
    // is false, root serves only for layout params, if one is given.
    return ViewDataBinding.<RcItemSettingTwoBinding>inflateInternal(inflater, R.layout.rc_item_setting_two, root, attachToRoot, component);
  }

  @NonNull
  public static RcItemSettingTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.rc_item_setting_two, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RcItemSettingTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the new root detached and without layout params taken from a
    // container.
    return ViewDataBinding.<RcItemSettingTwoBinding>inflateInternal(inflater, R.layout.rc_item_setting_two, null, false, component);
  }

  public static RcItemSettingTwoBinding bind(@NonNull View view) {
    // Uses the default component for a view that was inflated from rc_item_setting_two elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RcItemSettingTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for view, and the result is cast to
    // this type.
    return (RcItemSettingTwoBinding)bind(component, view, R.layout.rc_item_setting_two);
  }
}
