/*
 * Abstract data-binding base for the rc_item_securities layout that exposes three views: img,
 * itemAll and title. Each static inflate or bind method builds an instance through
 * ViewDataBinding, using the DataBindingUtil default component unless a component is passed. The
 * abstract class does not define how the views are filled.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class RcItemSecuritiesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout itemAll;

  @NonNull
  public final TextView title;

  /**
   * The views are passed in and stored; _localFieldCount goes to ViewDataBinding, which uses it to
   * size its observed-field tracking.
   */
  protected RcItemSecuritiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, ConstraintLayout itemAll, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.itemAll = itemAll;
    this.title = title;
  }

  @NonNull
  public static RcItemSecuritiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated overload below takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcItemSecuritiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout rc_item_securities and returns the binding created
    // for it, attaching it to root when attachToRoot is true.
    return ViewDataBinding.<RcItemSecuritiesBinding>inflateInternal(inflater, R.layout.rc_item_securities, root, attachToRoot, component);
  }

  @NonNull
  public static RcItemSecuritiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: no root and no attachment, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcItemSecuritiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RcItemSecuritiesBinding>inflateInternal(inflater, R.layout.rc_item_securities, null, false, component);
  }

  public static RcItemSecuritiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RcItemSecuritiesBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
    return (RcItemSecuritiesBinding)bind(component, view, R.layout.rc_item_securities);
  }
}
