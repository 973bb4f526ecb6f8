/*
 * Binds activity_securities while exposing no views and no variables, so callers can only inflate
 * the layout or wrap an existing one and reach it through getRoot(). The inflate overloads forward
 * to ViewDataBinding.inflateInternal with R.layout.activity_securities. The bind overloads cast
 * the result of ViewDataBinding.bind for the same layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivitySecuritiesBinding extends ViewDataBinding {
  /**
   * There is nothing to store beyond what ViewDataBinding already keeps.
   */
  protected ActivitySecuritiesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySecuritiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySecuritiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySecuritiesBinding>inflateInternal(inflater, R.layout.activity_securities, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivitySecuritiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySecuritiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySecuritiesBinding>inflateInternal(inflater, R.layout.activity_securities, null, false, component);
  }

  public static ActivitySecuritiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; the component may be null and is passed through unchanged.
   */
  @Deprecated
  public static ActivitySecuritiesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySecuritiesBinding)bind(component, view, R.layout.activity_securities);
  }
}
