/*
 * Declares the data-binding type for the dialog_bottom_entertainment layout and exposes its
 * RecyclerView as a non-null field. Every inflate and bind overload ends in a ViewDataBinding
 * static helper that is given this layout id. Overloads without a component argument fill it in
 * with DataBindingUtil.getDefaultComponent(). The class is abstract, so it is never constructed
 * directly; the library's helpers return the instance.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensadex.intelligence.R;

public abstract class DialogBottomEntertainmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAtmosphereAdjust;

  /**
   * Subclass constructor: the binding component, root and local field count go straight to
   * ViewDataBinding before the RecyclerView is stored.
   */
  protected DialogBottomEntertainmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvAtmosphereAdjust) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAtmosphereAdjust = rvAtmosphereAdjust;
  }

  @NonNull
  public static DialogBottomEntertainmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomEntertainmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attaching is left to the library here: root and
    // attachToRoot are passed straight to inflateInternal.
    return ViewDataBinding.<DialogBottomEntertainmentBinding>inflateInternal(inflater, R.layout.dialog_bottom_entertainment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomEntertainmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomEntertainmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no root and no attachment, so the result is detached.
    return ViewDataBinding.<DialogBottomEntertainmentBinding>inflateInternal(inflater, R.layout.dialog_bottom_entertainment, null, false, component);
  }

  public static DialogBottomEntertainmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomEntertainmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The helper returns a general ViewDataBinding; the cast relies on the library mapping this
    // layout to this type.
    return (DialogBottomEntertainmentBinding)bind(component, view, R.layout.dialog_bottom_entertainment);
  }
}
