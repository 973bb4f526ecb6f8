/*
 * Binds the fragment_inoperable_tips layout to a typed holder with two views: an image, ivTips,
 * and a text view, tvTipsContent. It declares no bindable variables, so callers fill these views
 * through the fields after calling inflate or bind. The shorter overloads only supply the
 * library's default binding component and forward to the longer ones, which name this layout.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class FragmentInoperableTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvTipsContent;

  /**
   * Both view references are final and are assigned once, from the views the subclass found in the
   * inflated tree.
   */
  protected FragmentInoperableTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTips, TextView tvTipsContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTips = ivTips;
    this.tvTipsContent = tvTipsContent;
  }

  @NonNull
  public static FragmentInoperableTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInoperableTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false only borrows root's layout parameters.
    return ViewDataBinding.<FragmentInoperableTipsBinding>inflateInternal(inflater, R.layout.fragment_inoperable_tips, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInoperableTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInoperableTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the returned view is detached and must be added to a hierarchy by the
    // caller.
    return ViewDataBinding.<FragmentInoperableTipsBinding>inflateInternal(inflater, R.layout.fragment_inoperable_tips, null, false, component);
  }

  public static FragmentInoperableTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInoperableTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves against fragment_inoperable_tips, so the view passed in should be the root of that
    // layout.
    return (FragmentInoperableTipsBinding)bind(component, view, R.layout.fragment_inoperable_tips);
  }
}
