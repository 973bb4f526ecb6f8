/*
 * Gives code typed, non-null references to two containers of layout fragment_aim_adjust_option: a
 * FrameLayout content area and a LinearLayout of options. The static factories hand that layout id
 * to ViewDataBinding, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the same call. With no bindable variables, callers work
 * with both containers through the public fields.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class FragmentAimAdjustOptionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAimContent;

  @NonNull
  public final LinearLayout llAimOptions;

  /**
   * Stores the two containers passed by the subclass and keeps no other state beyond what
   * ViewDataBinding holds.
   */
  protected FragmentAimAdjustOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flAimContent, LinearLayout llAimOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAimContent = flAimContent;
    this.llAimOptions = llAimOptions;
  }

  @NonNull
  public static FragmentAimAdjustOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAimAdjustOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
    return ViewDataBinding.<FragmentAimAdjustOptionBinding>inflateInternal(inflater, R.layout.fragment_aim_adjust_option, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAimAdjustOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAimAdjustOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: there is no parent, so the caller adds the root view to a container.
    return ViewDataBinding.<FragmentAimAdjustOptionBinding>inflateInternal(inflater, R.layout.fragment_aim_adjust_option, null, false, component);
  }

  public static FragmentAimAdjustOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAimAdjustOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view from fragment_aim_adjust_option.
    return (FragmentAimAdjustOptionBinding)bind(component, view, R.layout.fragment_aim_adjust_option);
  }
}
