/*
 * Exposes the seven views of the dialog_common_tips layout (an ImageView, five TextViews and a
 * plain View) so a caller can fill them in and attach listeners. inflate builds a new tree from
 * R.layout.dialog_common_tips, and bind wraps a tree that was already inflated. In both paths the
 * data binding runtime creates the concrete subclass and passes it the views it has found. The
 * fields are final: the constructor sets them once and every holder of the binding sees the same
 * views.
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

public abstract class DialogCommonTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so only View methods such as visibility or click listeners work on it
   * without a cast.
   */
  @NonNull
  public final View vBack;

  /**
   * Only a subclass calls this, with views already resolved from the layout; the arguments are
   * stored as given, without checks.
   */
  protected DialogCommonTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTips, TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvSure,
      TextView tvTitle, View vBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTips = ivTips;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.vBack = vBack;
  }

  /**
   * Forwards with DataBindingUtil's default component, which is null unless the app has registered
   * one.
   */
  @NonNull
  public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four-argument path lets the caller choose a parent and whether to attach to it; with
    // attachToRoot true, the root is added to that parent during inflation.
    return ViewDataBinding.<DialogCommonTipsBinding>inflateInternal(inflater, R.layout.dialog_common_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied and
    // the caller must place the root view itself.
    return ViewDataBinding.<DialogCommonTipsBinding>inflateInternal(inflater, R.layout.dialog_common_tips, null, false, component);
  }

  /**
   * The view must be the root of a dialog_common_tips tree, because that layout id selects the
   * binding class the runtime builds.
   */
  public static DialogCommonTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the runtime builds the binding that matches the given layout id.
    return (DialogCommonTipsBinding)bind(component, view, R.layout.dialog_common_tips);
  }
}
