/*
 * Declares the data-binding base for the dialog_bottom_nfc layout. It exposes four TextViews, two
 * ImageViews and one plain View as public final fields. The protected constructor stores them in
 * parameter order for a subclass to supply. Each static inflate or bind overload resolves through
 * a ViewDataBinding helper using R.layout.dialog_bottom_nfc. The overloads without a component
 * argument substitute DataBindingUtil.getDefaultComponent(), so both paths give back the same
 * binding type.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class DialogBottomNfcBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomCancel;

  @NonNull
  public final TextView bottomSure;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivNotLongerTip;

  @NonNull
  public final TextView tvDeviceTitle;

  @NonNull
  public final TextView tvNotLongerTip;

  @NonNull
  public final View vHotNotLonger;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The seven views are kept exactly as given;
   * a subclass swapping two same-typed arguments would still compile but fill the wrong fields.
   */
  protected DialogBottomNfcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomCancel, TextView bottomSure, ImageView ivDeviceIcon, ImageView ivNotLongerTip,
      TextView tvDeviceTitle, TextView tvNotLongerTip, View vHotNotLonger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCancel = bottomCancel;
    this.bottomSure = bottomSure;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivNotLongerTip = ivNotLongerTip;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvNotLongerTip = tvNotLongerTip;
    this.vHotNotLonger = vHotNotLonger;
  }

  @NonNull
  public static DialogBottomNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, if given, lends layout params to the inflated view. The view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<DialogBottomNfcBinding>inflateInternal(inflater, R.layout.dialog_bottom_nfc, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated view is left unattached.
    return ViewDataBinding.<DialogBottomNfcBinding>inflateInternal(inflater, R.layout.dialog_bottom_nfc, null, false, component);
  }

  @NonNull
  public static DialogBottomNfcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomNfcBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id, and the cast assumes view was inflated from it.
    return (DialogBottomNfcBinding)bind(component, view, R.layout.dialog_bottom_nfc);
  }
}
