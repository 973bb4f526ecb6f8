/*
 * Binds the fragment_auto_list layout and exposes its single GridView as gvAuto, with no variables
 * to bind. Every static inflate and bind overload ends in a ViewDataBinding call keyed by
 * R.layout.fragment_auto_list, and the overloads without a component supply DataBindingUtil's
 * default one.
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

public abstract class FragmentAutoListBinding extends ViewDataBinding {
  @NonNull
  public final GridView gvAuto;

  /**
   * Stores the grid view that the subclass found; no bindable variables are declared here.
   */
  protected FragmentAutoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gvAuto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvAuto = gvAuto;
  }

  @NonNull
  public static FragmentAutoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAutoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<FragmentAutoListBinding>inflateInternal(inflater, R.layout.fragment_auto_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAutoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false, so the caller must add the root view to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAutoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAutoListBinding>inflateInternal(inflater, R.layout.fragment_auto_list, null, false, component);
  }

  @NonNull
  public static FragmentAutoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAutoListBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding of a view already inflated from fragment_auto_list; the cast assumes
    // that layout.
    return (FragmentAutoListBinding)bind(component, view, R.layout.fragment_auto_list);
  }
}
