/*
 * Declares the abstract data-binding class for the rc_item_function row, with nine view fields
 * that include a Switch, an action Button, several icons and texts. It also holds one bindable
 * variable, mType; subclasses set it through the abstract setType, and getType reads it back. The
 * static inflate and bind overloads route to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the rc_item_function layout id, and use DataBindingUtil's default
 * component when none is given.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class RcItemFunctionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView functionActionClick;

  @NonNull
  public final Switch functionActionSwitch;

  @NonNull
  public final ImageView functionIcon;

  @NonNull
  public final TextView functionTitle;

  @NonNull
  public final Button itemAction;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final ConstraintLayout mineItemAll;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View vSwitchMask;

  /**
   * Holds the value the layout's expressions read. It stays null until setType is called, so
   * getType may return null.
   */
  @Bindable
  protected Integer mType;

  protected RcItemFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView functionActionClick, Switch functionActionSwitch, ImageView functionIcon,
      TextView functionTitle, Button itemAction, ImageView ivTips, ConstraintLayout mineItemAll,
      TextView tvContent, View vSwitchMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.functionActionClick = functionActionClick;
    this.functionActionSwitch = functionActionSwitch;
    this.functionIcon = functionIcon;
    this.functionTitle = functionTitle;
    this.itemAction = itemAction;
    this.ivTips = ivTips;
    this.mineItemAll = mineItemAll;
    this.tvContent = tvContent;
    this.vSwitchMask = vSwitchMask;
  }

  /**
   * Left abstract so the concrete binding decides how storing the type refreshes the views; this
   * class only reads mType back.
   */
  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  @NonNull
  public static RcItemFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcItemFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged. With attachToRoot true and a null root,
    // nothing is attached.
    return ViewDataBinding.<RcItemFunctionBinding>inflateInternal(inflater, R.layout.rc_item_function, root, attachToRoot, component);
  }

  @NonNull
  public static RcItemFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcItemFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RcItemFunctionBinding>inflateInternal(inflater, R.layout.rc_item_function, null, false, component);
  }

  public static RcItemFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RcItemFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from rc_item_function.
    return (RcItemFunctionBinding)bind(component, view, R.layout.rc_item_function);
  }
}
