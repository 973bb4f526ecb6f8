/*
 * Declares the typed holder for the activity_engineer_assit layout: a ViewPager2, a
 * CustomTabLayout and the nested TitleIncludeBinding for the title bar, plus one bindable
 * IncludeBean. Every static inflate overload ends in ViewDataBinding.inflateInternal with that one
 * layout resource, and every bind overload ends in the base bind with it.
 * ActivityEngineerAssitBindingImpl supplies setIncludeBean, so a caller inflates or binds first
 * and then sets the bean to fill the title.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;
import com.rensadex.intelligence.ui.view.CustomTabLayout;

public abstract class ActivityEngineerAssitBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 assistViewpage;

  @NonNull
  public final TitleIncludeBinding include;

  @NonNull
  public final CustomTabLayout tab;

  /**
   * Holds the last bean passed to setIncludeBean. It is null until one is set, and the
   * implementation reads it when bindings run.
   */
  @Bindable
  protected IncludeBean mIncludeBean;

  protected ActivityEngineerAssitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 assistViewpage, TitleIncludeBinding include, CustomTabLayout tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assistViewpage = assistViewpage;
    this.include = include;
    this.tab = tab;
  }

  /**
   * Left abstract so the implementation can also mark the bean dirty and schedule a rebind.
   * Assigning mIncludeBean directly would skip both steps.
   */
  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  @NonNull
  public static ActivityEngineerAssitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only lends layout params, and the caller must add the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEngineerAssitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEngineerAssitBinding>inflateInternal(inflater, R.layout.activity_engineer_assit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEngineerAssitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEngineerAssitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEngineerAssitBinding>inflateInternal(inflater, R.layout.activity_engineer_assit, null, false, component);
  }

  public static ActivityEngineerAssitBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEngineerAssitBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEngineerAssitBinding)bind(component, view, R.layout.activity_engineer_assit);
  }
}
