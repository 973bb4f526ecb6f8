/*
 * Connects the rc_instrution_parent layout to a data binding object that exposes four views: an
 * arrow image, a nested RecyclerView, a ConstraintLayout and a title TextView. The view fields are
 * final and are set once in the constructor. Every inflate and bind overload ends in
 * inflateInternal or the protected ViewDataBinding.bind with R.layout.rc_instrution_parent. The
 * overloads without a component forward with DataBindingUtil.getDefaultComponent().
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensadex.intelligence.R;

/**
 * The class is abstract, so instances come only from the static inflate and bind methods, which
 * return the library's concrete binding for this layout.
 */
public abstract class RcInstrutionParentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnArrow;

  @NonNull
  public final RecyclerView child;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView title;

  protected RcInstrutionParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnArrow, RecyclerView child, ConstraintLayout parent, TextView title) {
    // The component, root and local field count go to ViewDataBinding before the four view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnArrow = btnArrow;
    this.child = child;
    this.parent = parent;
    this.title = title;
  }

  @NonNull
  public static RcInstrutionParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload only adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static RcInstrutionParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when it is false, root can
    // still supply layout parameters.
    return ViewDataBinding.<RcInstrutionParentBinding>inflateInternal(inflater, R.layout.rc_instrution_parent, root, attachToRoot, component);
  }

  @NonNull
  public static RcInstrutionParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static RcInstrutionParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<RcInstrutionParentBinding>inflateInternal(inflater, R.layout.rc_instrution_parent, null, false, component);
  }

  public static RcInstrutionParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static RcInstrutionParentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from rc_instrution_parent, because the lookup is
    // keyed by that layout id.
    return (RcInstrutionParentBinding)bind(component, view, R.layout.rc_instrution_parent);
  }
}
