/*
 * Holds the container and title views of the item_speed_notitle_adjust layout, and offers static
 * ways to create or attach a binding for it. Each inflate overload passes either DataBindingUtil's
 * default component or one from the caller, along with the layout id, to
 * ViewDataBinding.inflateInternal. The bind overloads wrap an existing view with the same layout
 * id. Both view fields are final and are set only by the protected constructor a subclass calls.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class ItemSpeedNotitleAdjustBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFragrance;

  @NonNull
  public final TextView tvFragranceTitle;

  /**
   * The container comes first, then the title; _localFieldCount is how many observable fields the
   * base class tracks.
   */
  protected ItemSpeedNotitleAdjustBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llFragrance, TextView tvFragranceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFragrance = llFragrance;
    this.tvFragranceTitle = tvFragranceTitle;
  }

  @NonNull
  public static ItemSpeedNotitleAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers that don't care about components get the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpeedNotitleAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the layout to root only when attachToRoot is true; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ItemSpeedNotitleAdjustBinding>inflateInternal(inflater, R.layout.item_speed_notitle_adjust, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpeedNotitleAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpeedNotitleAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching.
    return ViewDataBinding.<ItemSpeedNotitleAdjustBinding>inflateInternal(inflater, R.layout.item_speed_notitle_adjust, null, false, component);
  }

  public static ItemSpeedNotitleAdjustBinding bind(@NonNull View view) {
    // For a view already inflated from item_speed_notitle_adjust.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpeedNotitleAdjustBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSpeedNotitleAdjustBinding)bind(component, view, R.layout.item_speed_notitle_adjust);
  }
}
