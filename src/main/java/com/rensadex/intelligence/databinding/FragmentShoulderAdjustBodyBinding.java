/*
 * Exposes the views of fragment_shoulder_adjust_body as typed final fields: an icon image, a
 * linear container and three text views. Callers get an instance from the static methods. The
 * short inflate and bind overloads add DataBindingUtil's default component and forward to the
 * overloads that take one. Those overloads inflate or bind against the
 * fragment_shoulder_adjust_body layout id. A subclass passes the located views to the protected
 * constructor, which only stores them, so each field refers to the same view for the binding's
 * life.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

/**
 * Declares no variables, so callers change these views only through the fields.
 */
public abstract class FragmentShoulderAdjustBodyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivShoulderIcon;

  @NonNull
  public final LinearLayout llAdjustGroup;

  @NonNull
  public final TextView tvFunctionTip;

  @NonNull
  public final TextView tvOperateTip;

  @NonNull
  public final TextView tvShoulderItemSure;

  /**
   * _localFieldCount goes up unchanged so ViewDataBinding can size its table of observed fields.
   * This class adds no bindable state of its own.
   */
  protected FragmentShoulderAdjustBodyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivShoulderIcon, LinearLayout llAdjustGroup,
      TextView tvFunctionTip, TextView tvOperateTip, TextView tvShoulderItemSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShoulderIcon = ivShoulderIcon;
    this.llAdjustGroup = llAdjustGroup;
    this.tvFunctionTip = tvFunctionTip;
    this.tvOperateTip = tvOperateTip;
    this.tvShoulderItemSure = tvShoulderItemSure;
  }

  @NonNull
  public static FragmentShoulderAdjustBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Any component installed through DataBindingUtil.setDefaultComponent becomes the one this
    // binding is created with.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_shoulder_adjust_body, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentShoulderAdjustBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated root element. The new views are added to root
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentShoulderAdjustBodyBinding>inflateInternal(inflater, R.layout.fragment_shoulder_adjust_body, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShoulderAdjustBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root element's layout attributes have nothing to
    // apply to until the caller adds the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_shoulder_adjust_body, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentShoulderAdjustBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShoulderAdjustBodyBinding>inflateInternal(inflater, R.layout.fragment_shoulder_adjust_body, null, false, component);
  }

  public static FragmentShoulderAdjustBodyBinding bind(@NonNull View view) {
    // The view passed in is expected to be the root of a fragment_shoulder_adjust_body inflation;
    // the layout id passed below tells ViewDataBinding which binding type to create.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentShoulderAdjustBodyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentShoulderAdjustBodyBinding)bind(component, view, R.layout.fragment_shoulder_adjust_body);
  }
}
