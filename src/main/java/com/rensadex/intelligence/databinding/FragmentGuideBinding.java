/*
 * Binds the fragment_guide layout to a typed holder that exposes its single image view, imgGuide.
 * The inflate methods build a new view tree from that layout, while bind attaches to a view tree
 * that already exists. The shorter overloads only add the library's default binding component and
 * forward to the longer ones.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class FragmentGuideBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgGuide;

  /**
   * Subclasses pass in the image view found in the inflated tree; the field is final, so it is
   * fixed here for the life of the binding.
   */
  protected FragmentGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGuide = imgGuide;
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters, and a null root gives none.
    return ViewDataBinding.<FragmentGuideBinding>inflateInternal(inflater, R.layout.fragment_guide, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the returned root view is detached, so the caller must
    // add it to a hierarchy itself.
    return ViewDataBinding.<FragmentGuideBinding>inflateInternal(inflater, R.layout.fragment_guide, null, false, component);
  }

  public static FragmentGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding against fragment_guide, so the given view should be the root of that
    // layout.
    return (FragmentGuideBinding)bind(component, view, R.layout.fragment_guide);
  }
}
