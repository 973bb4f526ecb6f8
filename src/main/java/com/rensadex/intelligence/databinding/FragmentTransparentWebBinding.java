/*
 * Abstract data-binding class for the fragment_transparent_web layout, holding its
 * ConstraintLayout parent and an RWebView. Callers obtain an instance through the static inflate
 * or bind methods. These all go to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_transparent_web. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.ui.view.RWebView;

public abstract class FragmentTransparentWebBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final RWebView rWvComm;

  protected FragmentTransparentWebBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clParent, RWebView rWvComm) {
    // The base constructor takes the root and local field count. The two views are kept as final
    // fields so callers can reach them without looking them up by id.
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.rWvComm = rWvComm;
  }

  @NonNull
  public static FragmentTransparentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransparentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransparentWebBinding>inflateInternal(inflater, R.layout.fragment_transparent_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransparentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransparentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned binding's root is detached.
    return ViewDataBinding.<FragmentTransparentWebBinding>inflateInternal(inflater, R.layout.fragment_transparent_web, null, false, component);
  }

  @NonNull
  public static FragmentTransparentWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransparentWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a fragment_transparent_web layout, because the result
    // is cast to this binding type.
    return (FragmentTransparentWebBinding)bind(component, view, R.layout.fragment_transparent_web);
  }
}
