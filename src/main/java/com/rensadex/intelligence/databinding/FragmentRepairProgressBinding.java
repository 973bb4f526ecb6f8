/*
 * Declares the typed view holder for the fragment_repair_progress layout, holding a single view
 * field: the RecyclerView rcRepairProgress. The inflate overloads create the view tree from
 * R.layout.fragment_repair_progress, and the bind overloads wrap an existing tree. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(), and no bindable variables are
 * declared.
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

public abstract class FragmentRepairProgressBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcRepairProgress;

  /**
   * The subclass passes in the RecyclerView taken from its bindings array, and the field keeps it
   * as given.
   */
  protected FragmentRepairProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcRepairProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcRepairProgress = rcRepairProgress;
  }

  @NonNull
  public static FragmentRepairProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRepairProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FragmentRepairProgressBinding>inflateInternal(inflater, R.layout.fragment_repair_progress, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRepairProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRepairProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRepairProgressBinding>inflateInternal(inflater, R.layout.fragment_repair_progress, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_repair_progress, using the default component.
   */
  public static FragmentRepairProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRepairProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRepairProgressBinding)bind(component, view, R.layout.fragment_repair_progress);
  }
}
