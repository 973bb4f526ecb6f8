/*
 * Exposes the views of activity_search: a header with a back ImageView and an EditText, a
 * RecyclerView for results and a loading ConstraintLayout. There are no bindable variables, so
 * callers drive these widgets directly. The protected constructor stores the views. The static
 * inflate and bind overloads forward to ViewDataBinding with R.layout.activity_search and use the
 * default component unless one is given.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensadex.intelligence.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText editRes;

  @NonNull
  public final ConstraintLayout headView;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final RecyclerView rcSearchProgram;

  /**
   * headView and loadingView are both ConstraintLayout, so swapping those two arguments compiles
   * but binds each field to the other view.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, EditText editRes, ConstraintLayout headView, ConstraintLayout loadingView,
      RecyclerView rcSearchProgram) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.editRes = editRes;
    this.headView = headView;
    this.loadingView = loadingView;
    this.rcSearchProgram = rcSearchProgram;
  }

  /**
   * This overload uses the default component; with attachToRoot true, the inflated tree is added
   * to root.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so nothing is attached and the root's layout attributes get no
   * parent to turn them into LayoutParams.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  /**
   * For a view tree that already exists; no inflation happens.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
