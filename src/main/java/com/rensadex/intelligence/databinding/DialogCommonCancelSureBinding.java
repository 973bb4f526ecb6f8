/*
 * Declares the typed view fields and the inflate and bind entry points for the
 * dialog_common_cancel_sure layout, whose four TextViews are held as final references. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and bind ends in
 * ViewDataBinding.bind. The concrete subclass fills the fields through this constructor.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class DialogCommonCancelSureBinding extends ViewDataBinding {
  @NonNull
  public final TextView videoDialogCancel;

  @NonNull
  public final TextView videoDialogDesc;

  @NonNull
  public final TextView videoDialogSure;

  @NonNull
  public final TextView videoDialogTitle;

  /**
   * Callers must pass the views in this parameter order; all four share one type, so a swap would
   * still compile.
   */
  protected DialogCommonCancelSureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView videoDialogCancel, TextView videoDialogDesc, TextView videoDialogSure,
      TextView videoDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoDialogCancel = videoDialogCancel;
    this.videoDialogDesc = videoDialogDesc;
    this.videoDialogSure = videoDialogSure;
    this.videoDialogTitle = videoDialogTitle;
  }

  @NonNull
  public static DialogCommonCancelSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonCancelSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonCancelSureBinding>inflateInternal(inflater, R.layout.dialog_common_cancel_sure, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonCancelSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonCancelSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the inflated root is returned detached.
    return ViewDataBinding.<DialogCommonCancelSureBinding>inflateInternal(inflater, R.layout.dialog_common_cancel_sure, null, false, component);
  }

  public static DialogCommonCancelSureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonCancelSureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the result is cast from the generic bind call.
    return (DialogCommonCancelSureBinding)bind(component, view, R.layout.dialog_common_cancel_sure);
  }
}
