/*
 * Declares the abstract binding type for R.layout.dialog_second_privacy, which has no view fields,
 * and the static ways to obtain it. Every inflate overload ends in inflateInternal with that
 * layout id, and bind attaches a binding to a view already inflated from it.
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

public abstract class DialogSecondPrivacyBinding extends ViewDataBinding {
  /**
   * Only the observable-field count is passed on; the layout exposes no views to callers.
   */
  protected DialogSecondPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSecondPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSecondPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters, and attachToRoot decides whether the inflated view is
    // also added to it.
    return ViewDataBinding.<DialogSecondPrivacyBinding>inflateInternal(inflater, R.layout.dialog_second_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSecondPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSecondPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach false, so the caller must place the returned root view.
    return ViewDataBinding.<DialogSecondPrivacyBinding>inflateInternal(inflater, R.layout.dialog_second_privacy, null, false, component);
  }

  /**
   * Takes an existing view and uses the default component from DataBindingUtil.
   */
  public static DialogSecondPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSecondPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSecondPrivacyBinding)bind(component, view, R.layout.dialog_second_privacy);
  }
}
