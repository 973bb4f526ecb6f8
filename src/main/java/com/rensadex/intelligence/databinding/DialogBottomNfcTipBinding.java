/*
 * Declares the data-binding base for the dialog_bottom_nfc_tip layout. It exposes three TextViews
 * and one ImageView as public final fields, set once by the protected constructor. All static
 * inflate and bind overloads resolve through ViewDataBinding helpers keyed by
 * R.layout.dialog_bottom_nfc_tip. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class DialogBottomNfcTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomSure;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final TextView tvDeviceTitle;

  @NonNull
  public final TextView tvNfcTip;

  /**
   * A subclass must pass the views in the declared order. Swapping two of the TextViews would
   * still compile and fill the wrong fields.
   */
  protected DialogBottomNfcTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomSure, ImageView ivDeviceIcon, TextView tvDeviceTitle, TextView tvNfcTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSure = bottomSure;
    this.ivDeviceIcon = ivDeviceIcon;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvNfcTip = tvNfcTip;
  }

  @NonNull
  public static DialogBottomNfcTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomNfcTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, if given, lends layout params to the inflated view. The view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<DialogBottomNfcTipBinding>inflateInternal(inflater, R.layout.dialog_bottom_nfc_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomNfcTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomNfcTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is inflated without container layout params and stays
    // detached.
    return ViewDataBinding.<DialogBottomNfcTipBinding>inflateInternal(inflater, R.layout.dialog_bottom_nfc_tip, null, false, component);
  }

  @NonNull
  public static DialogBottomNfcTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomNfcTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id, and the cast assumes view's layout matches it.
    return (DialogBottomNfcTipBinding)bind(component, view, R.layout.dialog_bottom_nfc_tip);
  }
}
