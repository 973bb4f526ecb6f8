/*
 * Exposes the category button and the item container of the gv_item_series layout and provides the
 * ways to create this binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.gv_item_series. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and bind attaches the binding to a view that is already
 * inflated, using the same layout id.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class GvItemSeriesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton categoryName;

  @NonNull
  public final LinearLayout itemView;

  protected GvItemSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton categoryName, LinearLayout itemView) {
    // The local field count is passed straight through to ViewDataBinding, and the two views are
    // stored as public final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryName = categoryName;
    this.itemView = itemView;
  }

  @NonNull
  public static GvItemSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are forwarded unchanged, so only the binding component is filled in
    // here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static GvItemSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GvItemSeriesBinding>inflateInternal(inflater, R.layout.gv_item_series, root, attachToRoot, component);
  }

  @NonNull
  public static GvItemSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static GvItemSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the view is returned without a parent and without
    // layout params taken from a container.
    return ViewDataBinding.<GvItemSeriesBinding>inflateInternal(inflater, R.layout.gv_item_series, null, false, component);
  }

  public static GvItemSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static GvItemSeriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built for the view, and the cast narrows the
    // result to this type.
    return (GvItemSeriesBinding)bind(component, view, R.layout.gv_item_series);
  }
}
