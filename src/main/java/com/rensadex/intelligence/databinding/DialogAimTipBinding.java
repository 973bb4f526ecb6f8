/*
 * Declares typed view fields for the dialog_aim_tip layout on top of ViewDataBinding, plus static
 * entry points for creating or attaching a binding. The overloads that take no component fill in
 * DataBindingUtil's default component. The inflate overloads end in inflateInternal and the bind
 * overloads end in ViewDataBinding's bind, both with this layout id. The instance that actually
 * fills these fields is a subclass such as DialogAimTipBindingImpl, which resolves the views and
 * passes them in.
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

import com.rensadex.intelligence.R;

/**
 * 提示弹窗
 */
@SuppressWarnings("unused")
public abstract class DialogAimTipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clClickArea;

  @NonNull
  public final ImageView ivNotLongerTip;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNotLongerTip;

  @NonNull
  public final View vBack;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vHotNoRemind;

  /**
   * Only subclasses call this. Each of the eleven views arrives already resolved and is stored as
   * given. _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected DialogAimTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clClickArea, ImageView ivNotLongerTip, ImageView ivTips, ImageView ivTitle,
      TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvNotLongerTip, View vBack,
      View vBottom, View vHotNoRemind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clClickArea = clClickArea;
    this.ivNotLongerTip = ivNotLongerTip;
    this.ivTips = ivTips;
    this.ivTitle = ivTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvNotLongerTip = tvNotLongerTip;
    this.vBack = vBack;
    this.vBottom = vBottom;
    this.vHotNoRemind = vHotNoRemind;
  }

  @NonNull
  public static DialogAimTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAimTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_aim_tip under root, attaching it only when attachToRoot is true,
    // and casts the returned binding to this type.
    return ViewDataBinding.<DialogAimTipBinding>inflateInternal(inflater, R.layout.dialog_aim_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAimTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAimTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false leaves the tree detached; the caller must add getRoot() to a
    // parent itself.
    return ViewDataBinding.<DialogAimTipBinding>inflateInternal(inflater, R.layout.dialog_aim_tip, null, false, component);
  }

  public static DialogAimTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAimTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_aim_tip.
    return (DialogAimTipBinding)bind(component, view, R.layout.dialog_aim_tip);
  }
}
