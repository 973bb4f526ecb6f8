/*
 * Declares the abstract binding type for R.layout.dialog_sleep_hit, which exposes no views, along
 * with its static factories. The inflate overloads converge on inflateInternal with that layout
 * id, and bind wraps an already inflated view of it.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class DialogSleepHitBinding extends ViewDataBinding {
  /**
   * Passes only the local observable-field count up; there are no view fields to set.
   */
  protected DialogSleepHitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSleepHitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSleepHitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSleepHitBinding>inflateInternal(inflater, R.layout.dialog_sleep_hit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSleepHitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSleepHitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the caller must add the returned root to a container.
    return ViewDataBinding.<DialogSleepHitBinding>inflateInternal(inflater, R.layout.dialog_sleep_hit, null, false, component);
  }

  public static DialogSleepHitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSleepHitBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the lookup to this layout, and the result is cast to this type.
    return (DialogSleepHitBinding)bind(component, view, R.layout.dialog_sleep_hit);
  }
}
