/*
 * Gives typed access to the dialog_resetting layout: its root ConstraintLayout, an
 * AVLoadingIndicatorView, an image, two text views and a Button named stop. The static inflate
 * overloads create the view tree through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a tree that already exists. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones. All of them use
 * R.layout.dialog_resetting. The class declares no bindable variables.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wang.avi.AVLoadingIndicatorView;

public abstract class DialogResettingBinding extends ViewDataBinding {
  /**
   * Exposed as dialog and also given to the base class as the binding root.
   */
  @NonNull
  public final ConstraintLayout dialog;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final ImageView resetImg;

  @NonNull
  public final TextView resetSub;

  @NonNull
  public final TextView resetTitle;

  @NonNull
  public final Button stop;

  /**
   * Stores each of the six views as passed; _localFieldCount goes to ViewDataBinding.
   */
  protected DialogResettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dialog, AVLoadingIndicatorView loading, ImageView resetImg,
      TextView resetSub, TextView resetTitle, Button stop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialog = dialog;
    this.loading = loading;
    this.resetImg = resetImg;
    this.resetSub = resetSub;
    this.resetTitle = resetTitle;
    this.stop = stop;
  }

  @NonNull
  public static DialogResettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogResettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<DialogResettingBinding>inflateInternal(inflater, com.rensadex.intelligence.R.layout.dialog_resetting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogResettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogResettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the root itself.
    return ViewDataBinding.<DialogResettingBinding>inflateInternal(inflater, com.rensadex.intelligence.R.layout.dialog_resetting, null, false, component);
  }

  public static DialogResettingBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogResettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_resetting layout for the cast to match the binding
    // that the lookup returns.
    return (DialogResettingBinding)bind(component, view, com.rensadex.intelligence.R.layout.dialog_resetting);
  }
}
