/*
 * Gives typed, final references to the views of the dialog_stop_massgae layout: two
 * AppCompatButtons, a CheckBox, three TextViews and an ImageView. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_stop_massgae. The
 * overloads without a component argument first fill in DataBindingUtil.getDefaultComponent() and
 * then forward. The instance returned is a subclass such as DialogStopMassgaeBindingImpl, whose
 * constructor finds the views and passes them to the protected constructor here.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class DialogStopMassgaeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnStopCancel;

  @NonNull
  public final AppCompatButton btnStopOk;

  @NonNull
  public final CheckBox checkNoReminder;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentNoReminder;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView result;

  /**
   * Runs once per binding, so the references never change afterwards. _localFieldCount tells the
   * base class how many observable fields it must track.
   */
  protected DialogStopMassgaeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnStopCancel, AppCompatButton btnStopOk, CheckBox checkNoReminder,
      TextView content, TextView contentNoReminder, ImageView img, TextView result) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStopCancel = btnStopCancel;
    this.btnStopOk = btnStopOk;
    this.checkNoReminder = checkNoReminder;
    this.content = content;
    this.contentNoReminder = contentNoReminder;
    this.img = img;
    this.result = result;
  }

  /**
   * With attachToRoot true the inflated layout is added to root, as with LayoutInflater. With
   * false, root only supplies the layout params.
   */
  @NonNull
  public static DialogStopMassgaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStopMassgaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogStopMassgaeBinding>inflateInternal(inflater, R.layout.dialog_stop_massgae, root, attachToRoot, component);
  }

  /**
   * Passes a null parent, so no container layout params apply. The caller must add getRoot() to a
   * view tree itself.
   */
  @NonNull
  public static DialogStopMassgaeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStopMassgaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogStopMassgaeBinding>inflateInternal(inflater, R.layout.dialog_stop_massgae, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_stop_massgae layout, because the result is
   * cast to this type.
   */
  public static DialogStopMassgaeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStopMassgaeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogStopMassgaeBinding)bind(component, view, R.layout.dialog_stop_massgae);
  }
}
