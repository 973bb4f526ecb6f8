/*
 * Abstract data-binding class for the fragment_small_mode layout, exposing its one GridView to
 * callers. Each factory method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * keyed by R.layout.fragment_small_mode. The non-deprecated overloads forward to the deprecated
 * ones with DataBindingUtil.getDefaultComponent(), so every path ends in the same library calls.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class FragmentSmallModeBinding extends ViewDataBinding {
  @NonNull
  public final GridView gvMode;

  protected FragmentSmallModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gvMode) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored exactly as the subclass resolved it from the layout.
    this.gvMode = gvMode;
  }

  @NonNull
  public static FragmentSmallModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmallModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the concrete binding class to this layout. attachToRoot is passed through
    // to the inflation unchanged.
    return ViewDataBinding.<FragmentSmallModeBinding>inflateInternal(inflater, R.layout.fragment_small_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmallModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmallModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the layout's root is returned detached and
    // the caller adds it to a parent.
    return ViewDataBinding.<FragmentSmallModeBinding>inflateInternal(inflater, R.layout.fragment_small_mode, null, false, component);
  }

  @NonNull
  public static FragmentSmallModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmallModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_small_mode layout for the cast to this
    // type to hold.
    return (FragmentSmallModeBinding)bind(component, view, R.layout.fragment_small_mode);
  }
}
