/*
 * Declares the typed view fields of the dialog_common_atai_tips layout for the data-binding
 * library: a click area, two images, cancel, confirm and content texts, and two plain views. All
 * inflate and bind paths end in ViewDataBinding, which builds the concrete binding for this layout
 * id. The overloads without a component use DataBindingUtil's default component. Each field is
 * final and is assigned once in the constructor from views the subclass has already resolved.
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

public abstract class DialogCommonAtaiTipsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clClickArea;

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
  public final View vBack;

  @NonNull
  public final View vBottom;

  /**
   * Subclasses supply the eight views in this parameter order. _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected DialogCommonAtaiTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clClickArea, ImageView ivTips, ImageView ivTitle, TextView tvCancel,
      TextView tvConfirm, TextView tvContent, View vBack, View vBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clClickArea = clClickArea;
    this.ivTips = ivTips;
    this.ivTitle = ivTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.vBack = vBack;
    this.vBottom = vBottom;
  }

  @NonNull
  public static DialogCommonAtaiTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this method and the deprecated four-argument
    // overload share one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonAtaiTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the typed binding,
    // honoring root and attachToRoot as LayoutInflater would.
    return ViewDataBinding.<DialogCommonAtaiTipsBinding>inflateInternal(inflater, R.layout.dialog_common_atai_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonAtaiTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonAtaiTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is not attached to any parent, so the caller must add getRoot to a container.
    return ViewDataBinding.<DialogCommonAtaiTipsBinding>inflateInternal(inflater, R.layout.dialog_common_atai_tips, null, false, component);
  }

  public static DialogCommonAtaiTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonAtaiTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id and returns the general type,
    // which is cast to this class.
    return (DialogCommonAtaiTipsBinding)bind(component, view, R.layout.dialog_common_atai_tips);
  }
}
