/*
 * Binds the activity_after_sales layout to a nested title binding and a RecyclerView, plus one
 * IncludeBean variable. All the static factories resolve to R.layout.activity_after_sales, through
 * either inflateInternal or bind. The result is a concrete subclass that sets the two final fields
 * and implements setIncludeBean, passing the bean to the title binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;

public abstract class ActivityAfterSalesBinding extends ViewDataBinding {
  /**
   * This is a TitleIncludeBinding, so this class can pass its bean down to it.
   */
  @NonNull
  public final TitleIncludeBinding include;

  @NonNull
  public final RecyclerView rcAfterSales;

  /**
   * It is written only by the subclass setter and stays null until that setter runs.
   */
  @Bindable
  protected IncludeBean mIncludeBean;

  protected ActivityAfterSalesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleIncludeBinding include, RecyclerView rcAfterSales) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rcAfterSales = rcAfterSales;
  }

  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  /**
   * Uses the default component; attachToRoot decides whether the new root is added to the parent.
   */
  @NonNull
  public static ActivityAfterSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAfterSalesBinding>inflateInternal(inflater, R.layout.activity_after_sales, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and no attachment, so the caller must add the returned root somewhere.
   */
  @NonNull
  public static ActivityAfterSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAfterSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAfterSalesBinding>inflateInternal(inflater, R.layout.activity_after_sales, null, false, component);
  }

  /**
   * The cast requires a view inflated from activity_after_sales.
   */
  public static ActivityAfterSalesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAfterSalesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAfterSalesBinding)bind(component, view, R.layout.activity_after_sales);
  }
}
