/*
 * Connects the rc_instrution_child layout to a data binding object that exposes the layout's one
 * TextView. Every inflate and bind overload ends in one of two library calls, inflateInternal or
 * the protected ViewDataBinding.bind, and each passes R.layout.rc_instrution_child. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and forward to the
 * overloads that take one.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

/**
 * The class is abstract, so callers get whatever concrete binding the data binding library returns
 * for this layout and can only reach the title field declared here.
 */
public abstract class RcInstrutionChildBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  protected RcInstrutionChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    // The superclass stores the binding component, the root view and the local field count before
    // the view reference is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static RcInstrutionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The four-argument overload does the inflation; this one only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static RcInstrutionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RcInstrutionChildBinding>inflateInternal(inflater, R.layout.rc_instrution_child, root, attachToRoot, component);
  }

  @NonNull
  public static RcInstrutionChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static RcInstrutionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot set to false, the inflated view has no parent, no layout
    // parameters from a parent, and is not attached to anything.
    return ViewDataBinding.<RcInstrutionChildBinding>inflateInternal(inflater, R.layout.rc_instrution_child, null, false, component);
  }

  public static RcInstrutionChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static RcInstrutionChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for rc_instrution_child; the
    // view must come from that layout.
    return (RcInstrutionChildBinding)bind(component, view, R.layout.rc_instrution_child);
  }
}
