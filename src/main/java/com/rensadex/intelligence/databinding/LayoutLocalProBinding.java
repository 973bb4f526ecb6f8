/*
 * Holds the views of the layout_local_pro layout, including a nested TitleIncludeBinding for its
 * included title section, and the IncludeBean variable the layout binds. The static inflate and
 * bind overloads work like the other bindings: they pass the layout id and a component, either the
 * default or one from the caller, to ViewDataBinding. Setting the bean is left abstract, so the
 * concrete subclass decides how a new bean marks the binding dirty and reaches the included
 * binding.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;

public abstract class LayoutLocalProBinding extends ViewDataBinding {
  /**
   * Binding of the included layout, not a plain view.
   */
  @NonNull
  public final TitleIncludeBinding include;

  @NonNull
  public final RecyclerView rvLocal;

  @NonNull
  public final TextView title;

  /**
   * Only the setter in the subclass should assign this, so that dirty flags and change
   * notifications stay in step.
   */
  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * The included binding comes first, then the list and the title; _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected LayoutLocalProBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleIncludeBinding include, RecyclerView rvLocal, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvLocal = rvLocal;
    this.title = title;
  }

  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    // Returns null until a bean has been set.
    return mIncludeBean;
  }

  @NonNull
  public static LayoutLocalProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component on the caller's behalf.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLocalProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the layout to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutLocalProBinding>inflateInternal(inflater, R.layout.layout_local_pro, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLocalProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLocalProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching.
    return ViewDataBinding.<LayoutLocalProBinding>inflateInternal(inflater, R.layout.layout_local_pro, null, false, component);
  }

  public static LayoutLocalProBinding bind(@NonNull View view) {
    // For a view already inflated from layout_local_pro.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLocalProBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLocalProBinding)bind(component, view, R.layout.layout_local_pro);
  }
}
