/*
 * Gives code typed, non-null references to four views of layout fragment_aim_adjust_body: a
 * LinearLayout group, an ImageView and two TextViews. Static inflate and bind factories pass that
 * layout id to ViewDataBinding, and the forms without a component supply
 * DataBindingUtil.getDefaultComponent() to the same call. The class declares no bindable
 * variables, so callers fill these views directly through the public fields.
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

public abstract class FragmentAimAdjustBodyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adjustGroup;

  @NonNull
  public final ImageView ivAimIcon;

  @NonNull
  public final TextView tvAdjustBody;

  @NonNull
  public final TextView tvAimItemSure;

  /**
   * Views are matched by position. The two TextView parameters share a type, so swapping them
   * would compile yet swap tvAdjustBody and tvAimItemSure.
   */
  protected FragmentAimAdjustBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adjustGroup, ImageView ivAimIcon, TextView tvAdjustBody,
      TextView tvAimItemSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adjustGroup = adjustGroup;
    this.ivAimIcon = ivAimIcon;
    this.tvAdjustBody = tvAdjustBody;
    this.tvAimItemSure = tvAimItemSure;
  }

  @NonNull
  public static FragmentAimAdjustBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAimAdjustBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only lends it layout
    // parameters.
    return ViewDataBinding.<FragmentAimAdjustBodyBinding>inflateInternal(inflater, R.layout.fragment_aim_adjust_body, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAimAdjustBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAimAdjustBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentAimAdjustBodyBinding>inflateInternal(inflater, R.layout.fragment_aim_adjust_body, null, false, component);
  }

  public static FragmentAimAdjustBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAimAdjustBodyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_aim_adjust_body.
    return (FragmentAimAdjustBodyBinding)bind(component, view, R.layout.fragment_aim_adjust_body);
  }
}
