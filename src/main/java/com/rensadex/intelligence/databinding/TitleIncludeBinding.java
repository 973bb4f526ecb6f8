/*
 * Holds the two views of the title_include layout plus an IncludeBean value, and creates or
 * attaches such a binding through the data binding library. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.title_include, and the bind overloads end in
 * ViewDataBinding.bind with that same id. DataBindingUtil.getDefaultComponent() fills in a missing
 * component. setIncludeBean is abstract, so a concrete subclass decides how the bean reaches the
 * views.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;

public abstract class TitleIncludeBinding extends ViewDataBinding {
  @NonNull
  public final TextView navTitle;

  @NonNull
  public final ConstraintLayout wrap;

  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * Stores the title text view and the wrapping ConstraintLayout. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected TitleIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView navTitle, ConstraintLayout wrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navTitle = navTitle;
    this.wrap = wrap;
  }

  /**
   * Declared here so callers can hand over a bean without knowing the concrete class. The subclass
   * supplies the body.
   */
  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    // Returns the current mIncludeBean as it stands, which is null until it is set.
    return mIncludeBean;
  }

  @NonNull
  public static TitleIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.title_include, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static TitleIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root, which must then be non-null.
    return ViewDataBinding.<TitleIncludeBinding>inflateInternal(inflater, R.layout.title_include, root, attachToRoot, component);
  }

  @NonNull
  public static TitleIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.title_include, null, false, component)
   */
  @NonNull
  @Deprecated
  public static TitleIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives a detached root with no layout params taken from a container.
    return ViewDataBinding.<TitleIncludeBinding>inflateInternal(inflater, R.layout.title_include, null, false, component);
  }

  public static TitleIncludeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static TitleIncludeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for view, and the result is cast to
    // this type.
    return (TitleIncludeBinding)bind(component, view, R.layout.title_include);
  }
}
