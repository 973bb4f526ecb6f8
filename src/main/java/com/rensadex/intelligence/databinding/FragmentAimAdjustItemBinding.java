/*
 * Gives code typed, non-null references to five views of layout fragment_aim_adjust_item: an icon
 * ImageView, an operate LinearLayout and three TextViews. The static factories pass that layout id
 * to ViewDataBinding, either inflating a fresh view tree or binding one that already exists. The
 * overloads lacking a component supply DataBindingUtil.getDefaultComponent(). No bindable
 * variables exist here, so callers set text and images through the public fields.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class FragmentAimAdjustItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAimItemIcon;

  @NonNull
  public final LinearLayout llAimItemOperate;

  @NonNull
  public final TextView tvAimItemSure;

  @NonNull
  public final TextView tvFunctionTip;

  @NonNull
  public final TextView tvOperateTip;

  /**
   * Arguments are stored by position. The three TextView parameters share a type, so reordering
   * them compiles but mixes up tvAimItemSure, tvFunctionTip and tvOperateTip.
   */
  protected FragmentAimAdjustItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAimItemIcon, LinearLayout llAimItemOperate, TextView tvAimItemSure,
      TextView tvFunctionTip, TextView tvOperateTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAimItemIcon = ivAimItemIcon;
    this.llAimItemOperate = llAimItemOperate;
    this.tvAimItemSure = tvAimItemSure;
    this.tvFunctionTip = tvFunctionTip;
    this.tvOperateTip = tvOperateTip;
  }

  @NonNull
  public static FragmentAimAdjustItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAimAdjustItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated tree to root; false leaves it detached while
    // still taking root's layout parameters.
    return ViewDataBinding.<FragmentAimAdjustItemBinding>inflateInternal(inflater, R.layout.fragment_aim_adjust_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAimAdjustItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAimAdjustItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root view is detached and carries no
    // container layout parameters.
    return ViewDataBinding.<FragmentAimAdjustItemBinding>inflateInternal(inflater, R.layout.fragment_aim_adjust_item, null, false, component);
  }

  public static FragmentAimAdjustItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAimAdjustItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_aim_adjust_item.
    return (FragmentAimAdjustItemBinding)bind(component, view, R.layout.fragment_aim_adjust_item);
  }
}
