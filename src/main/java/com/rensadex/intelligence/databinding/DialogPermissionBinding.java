/*
 * Gives typed access to the dialog_permission layout: five final view references (three text
 * views, a guideline and an image view) plus static factories that inflate or bind that layout.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one. Every factory therefore ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_permission. The
 * class is abstract, so callers get the concrete binding that the data binding library resolves
 * for that layout id.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomCancel;

  @NonNull
  public final TextView bottomContent;

  @NonNull
  public final TextView bottomSure;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * The view arguments are stored exactly as passed, and _localFieldCount goes to the base class,
   * which sizes its tracking of observed fields from it.
   */
  protected DialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomCancel, TextView bottomContent, TextView bottomSure, Guideline gl,
      AppCompatImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCancel = bottomCancel;
    this.bottomContent = bottomContent;
    this.bottomSure = bottomSure;
    this.gl = gl;
    this.icon = icon;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, com.rensadex.intelligence.R.layout.dialog_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, com.rensadex.intelligence.R.layout.dialog_permission, null, false, component);
  }

  public static DialogPermissionBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a dialog_permission layout; the layout id given
    // here selects which binding class the lookup returns.
    return (DialogPermissionBinding)bind(component, view, com.rensadex.intelligence.R.layout.dialog_permission);
  }
}
