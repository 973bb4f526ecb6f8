/*
 * Holds typed references to the title, cancel and confirm texts and the WheelPicker
 * `wpMassageTime` of the bottom_massage_temp_time layout, on top of the data binding base class
 * ViewDataBinding. Callers get an instance in one of two ways: the inflate overloads inflate the
 * layout, and the bind overloads wrap a view that is already inflated. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which do
 * the work. The class is abstract, so a concrete subclass locates the views and supplies the
 * constructor arguments.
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.rensadex.intelligence.R;

public abstract class BottomMassageTempTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomDialogTitle;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final WheelPicker wpMassageTime;

  /**
   * The constructor only stores the views it is given, so each final field keeps the same view for
   * the life of the binding. The `_localFieldCount` value goes straight to ViewDataBinding.
   */
  protected BottomMassageTempTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomDialogTitle, TextView cancel, TextView confirm, WheelPicker wpMassageTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDialogTitle = bottomDialogTitle;
    this.cancel = cancel;
    this.confirm = confirm;
    this.wpMassageTime = wpMassageTime;
  }

  @NonNull
  public static BottomMassageTempTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomMassageTempTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.bottom_massage_temp_time under root, attaches it only when
    // attachToRoot is true, and returns the binding cast to this type.
    return ViewDataBinding.<BottomMassageTempTimeBinding>inflateInternal(inflater, R.layout.bottom_massage_temp_time, root, attachToRoot, component);
  }

  @NonNull
  public static BottomMassageTempTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomMassageTempTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with a null parent and no attaching, so the caller must add getRoot()
    // to a container itself.
    return ViewDataBinding.<BottomMassageTempTimeBinding>inflateInternal(inflater, R.layout.bottom_massage_temp_time, null, false, component);
  }

  public static BottomMassageTempTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomMassageTempTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding through the layout id, and the cast assumes that view was
    // inflated from bottom_massage_temp_time.
    return (BottomMassageTempTimeBinding)bind(component, view, R.layout.bottom_massage_temp_time);
  }
}
