package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

/**
 * Typed holder for R.layout.fragment_single_line_page. The only view exposed is the LinearLayout
 * llSingle.
 */
public abstract class FragmentSingleLinePageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSingle;

  /**
   * _localFieldCount is the number of observables a subclass watches. This layout declares no
   * variables.
   */
  protected FragmentSingleLinePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llSingle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSingle = llSingle;
  }

  @NonNull
  public static FragmentSingleLinePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, as the other overloads without a component do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_single_line_page, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSingleLinePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A parent root supplies layout params even when attachToRoot is false.
    return ViewDataBinding.<FragmentSingleLinePageBinding>inflateInternal(inflater, R.layout.fragment_single_line_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSingleLinePageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is not attached and its layout params are not resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_single_line_page, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSingleLinePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSingleLinePageBinding>inflateInternal(inflater, R.layout.fragment_single_line_page, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_single_line_page layout, because the lookup
   * goes by that layout id.
   */
  public static FragmentSingleLinePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentSingleLinePageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSingleLinePageBinding)bind(component, view, R.layout.fragment_single_line_page);
  }
}
