/*
 * Gives typed access to the dialog_save_draft layout: seven final view references, namely two text
 * views used as buttons (btnStopCancel, btnStopOk), the content and result text views, the root
 * ConstraintLayout, an image and a plain View named view4. The static inflate overloads build the
 * tree through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing one. Those
 * without a component use DataBindingUtil.getDefaultComponent(). Every path resolves through
 * R.layout.dialog_save_draft, and no bindable variables are declared.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSaveDraftBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnStopCancel;

  @NonNull
  public final TextView btnStopOk;

  @NonNull
  public final TextView content;

  /**
   * The root ConstraintLayout, which the concrete binding places at slot 0.
   */
  @NonNull
  public final ConstraintLayout dialog;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView result;

  /**
   * Declared only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View view4;

  /**
   * Stores the seven views as given; _localFieldCount goes to the ViewDataBinding base.
   */
  protected DialogSaveDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnStopCancel, TextView btnStopOk, TextView content, ConstraintLayout dialog,
      ImageView img, TextView result, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStopCancel = btnStopCancel;
    this.btnStopOk = btnStopOk;
    this.content = content;
    this.dialog = dialog;
    this.img = img;
    this.result = result;
    this.view4 = view4;
  }

  @NonNull
  public static DialogSaveDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSaveDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<DialogSaveDraftBinding>inflateInternal(inflater, com.rensadex.intelligence.R.layout.dialog_save_draft, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSaveDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSaveDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree comes back detached.
    return ViewDataBinding.<DialogSaveDraftBinding>inflateInternal(inflater, com.rensadex.intelligence.R.layout.dialog_save_draft, null, false, component);
  }

  public static DialogSaveDraftBinding bind(@NonNull View view) {
    // Binds an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSaveDraftBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_save_draft layout for the cast to match the binding
    // that the lookup returns.
    return (DialogSaveDraftBinding)bind(component, view, com.rensadex.intelligence.R.layout.dialog_save_draft);
  }
}
