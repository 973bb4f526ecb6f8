/*
 * Declares the data-binding base for the dialog_bottom_massage_time layout. It exposes a
 * RecyclerView, three TextViews and one View as final fields, set once by the protected
 * constructor. Every static inflate and bind overload ends in a ViewDataBinding helper keyed by
 * R.layout.dialog_bottom_massage_time. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so the object returned is an
 * instance of a subclass that the data binding library creates for this layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.rensadex.intelligence.R;

public abstract class DialogBottomMassageTimeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMassageTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMassageTimeTitle;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final View vDivider;

  /**
   * _localFieldCount is passed through unchanged to ViewDataBinding. The five views are stored
   * exactly as given, with no null checks.
   */
  protected DialogBottomMassageTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMassageTime, TextView tvCancel, TextView tvMassageTimeTitle, TextView tvSure,
      View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMassageTime = rvMassageTime;
    this.tvCancel = tvCancel;
    this.tvMassageTimeTitle = tvMassageTimeTitle;
    this.tvSure = tvSure;
    this.vDivider = vDivider;
  }

  @NonNull
  public static DialogBottomMassageTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomMassageTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, if given, lends layout params to the inflated view. The view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<DialogBottomMassageTimeBinding>inflateInternal(inflater, R.layout.dialog_bottom_massage_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomMassageTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomMassageTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root gets no container layout params and is left unattached.
    return ViewDataBinding.<DialogBottomMassageTimeBinding>inflateInternal(inflater, R.layout.dialog_bottom_massage_time, null, false, component);
  }

  @NonNull
  public static DialogBottomMassageTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomMassageTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id, and the cast assumes view was inflated from that same
    // layout.
    return (DialogBottomMassageTimeBinding)bind(component, view, R.layout.dialog_bottom_massage_time);
  }
}
