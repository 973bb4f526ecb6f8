/*
 * Binding for activity_himalaya that exposes no view fields and no variables. It only provides
 * factory methods that inflate the layout or wrap an existing view, each returning the concrete
 * subclass the data binding library picks for R.layout.activity_himalaya. Callers reach any child
 * view through the root.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class ActivityHimalayaBinding extends ViewDataBinding {
  /**
   * Only the binding bookkeeping is passed up, since there are no fields to assign.
   */
  protected ActivityHimalayaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityHimalayaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that both overloads end in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHimalayaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHimalayaBinding>inflateInternal(inflater, R.layout.activity_himalaya, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHimalayaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHimalayaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached for the caller to add.
    return ViewDataBinding.<ActivityHimalayaBinding>inflateInternal(inflater, R.layout.activity_himalaya, null, false, component);
  }

  public static ActivityHimalayaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHimalayaBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the view before the cast.
    return (ActivityHimalayaBinding)bind(component, view, R.layout.activity_himalaya);
  }
}
