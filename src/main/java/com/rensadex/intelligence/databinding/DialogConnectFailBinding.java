/*
 * Gives typed access to the seven TextViews of the dialog_connect_fail layout: a title, four
 * numbered content lines, and cancel and confirm actions. inflate builds a new tree from
 * R.layout.dialog_connect_fail, and bind wraps one built earlier. The data binding runtime creates
 * the concrete subclass and passes it the views it has located. The fields are final and set only
 * in the constructor, so every holder of the binding sees the same views.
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

public abstract class DialogConnectFailBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomCancel;

  @NonNull
  public final TextView bottomSure;

  /**
   * The numbers 1 to 4 follow the id suffixes content1 to content4 in the layout.
   */
  @NonNull
  public final TextView connectFailContent1;

  @NonNull
  public final TextView connectFailContent2;

  @NonNull
  public final TextView connectFailContent3;

  @NonNull
  public final TextView connectFailContent4;

  @NonNull
  public final TextView connectFailTitle;

  /**
   * Only a subclass calls this; the seven views are stored in parameter order, with no checks.
   */
  protected DialogConnectFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomCancel, TextView bottomSure, TextView connectFailContent1,
      TextView connectFailContent2, TextView connectFailContent3, TextView connectFailContent4,
      TextView connectFailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCancel = bottomCancel;
    this.bottomSure = bottomSure;
    this.connectFailContent1 = connectFailContent1;
    this.connectFailContent2 = connectFailContent2;
    this.connectFailContent3 = connectFailContent3;
    this.connectFailContent4 = connectFailContent4;
    this.connectFailTitle = connectFailTitle;
  }

  /**
   * Uses DataBindingUtil's default component, which stays null unless the app registers one.
   */
  @NonNull
  public static DialogConnectFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConnectFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new root to the given parent; false uses the parent only for
    // layout params.
    return ViewDataBinding.<DialogConnectFailBinding>inflateInternal(inflater, R.layout.dialog_connect_fail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConnectFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConnectFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view.
    return ViewDataBinding.<DialogConnectFailBinding>inflateInternal(inflater, R.layout.dialog_connect_fail, null, false, component);
  }

  /**
   * The view must be the root of a dialog_connect_fail tree, because that layout id decides the
   * binding class.
   */
  public static DialogConnectFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConnectFailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the runtime builds the binding for this layout id.
    return (DialogConnectFailBinding)bind(component, view, R.layout.dialog_connect_fail);
  }
}
