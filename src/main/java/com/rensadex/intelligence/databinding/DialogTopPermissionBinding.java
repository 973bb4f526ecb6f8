/*
 * Gives typed, final references to the two TextViews of the dialog_top_permission layout, content
 * and topTitle. Every static factory forwards to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.dialog_top_permission. The overloads that take no component
 * substitute DataBindingUtil.getDefaultComponent(). A subclass such as
 * DialogTopPermissionBindingImpl locates the views and calls the protected constructor.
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

public abstract class DialogTopPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView topTitle;

  /**
   * Stores both references once. _localFieldCount is handed to the base class as the number of
   * observable fields to track.
   */
  protected DialogTopPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView topTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.topTitle = topTitle;
  }

  /**
   * attachToRoot true adds the inflated layout to root, as LayoutInflater does. False uses root
   * only for layout params.
   */
  @NonNull
  public static DialogTopPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTopPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTopPermissionBinding>inflateInternal(inflater, R.layout.dialog_top_permission, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller places getRoot() in a view tree.
   */
  @NonNull
  public static DialogTopPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTopPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTopPermissionBinding>inflateInternal(inflater, R.layout.dialog_top_permission, null, false, component);
  }

  /**
   * The view must be the root of a dialog_top_permission layout, since the result is cast to this
   * type.
   */
  public static DialogTopPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTopPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTopPermissionBinding)bind(component, view, R.layout.dialog_top_permission);
  }
}
