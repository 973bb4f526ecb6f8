/*
 * Binds the activity_ai_config layout, which exposes no views and no variables. The static inflate
 * and bind overloads all resolve to R.layout.activity_ai_config through inflateInternal or bind.
 * Each returns a concrete subclass built with the protected constructor, which only passes its
 * arguments to the parent.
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

public abstract class ActivityAiConfigBinding extends ViewDataBinding {
  protected ActivityAiConfigBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The default component is used; attachToRoot decides whether the root joins the given parent.
   */
  @NonNull
  public static ActivityAiConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiConfigBinding>inflateInternal(inflater, R.layout.activity_ai_config, root, attachToRoot, component);
  }

  /**
   * There is no parent and no attachment, so the caller places the returned root.
   */
  @NonNull
  public static ActivityAiConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiConfigBinding>inflateInternal(inflater, R.layout.activity_ai_config, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from activity_ai_config.
   */
  public static ActivityAiConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiConfigBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAiConfigBinding)bind(component, view, R.layout.activity_ai_config);
  }
}
