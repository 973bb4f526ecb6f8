/*
 * Declares the abstract binding for the diff-core-manual screen. It holds a TabLayout, a
 * ViewPager2 and the nested title binding as final fields, and the include bean as a bindable
 * property. The static inflate and bind factories create it from
 * R.layout.activity_diff_core_manual. A subclass fills the fields through the protected
 * constructor and implements setIncludeBean.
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

import com.google.android.material.tabs.TabLayout;
import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;

public abstract class ActivityDiffCoreManualBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout coreSelectTab;

  @NonNull
  public final ViewPager2 coreSelectViewPager;

  @NonNull
  public final TitleIncludeBinding include;

  /**
   * The title bean, returned by getIncludeBean; it is null until set.
   */
  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * The arguments run tab, pager and then include; the subclass must cast its mapped slots in this
   * order.
   */
  protected ActivityDiffCoreManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout coreSelectTab, ViewPager2 coreSelectViewPager, TitleIncludeBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coreSelectTab = coreSelectTab;
    this.coreSelectViewPager = coreSelectViewPager;
    this.include = include;
  }

  /**
   * The subclass stores the bean, marks it dirty and requests a rebind.
   */
  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  @NonNull
  public static ActivityDiffCoreManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiffCoreManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the result is added to root.
    return ViewDataBinding.<ActivityDiffCoreManualBinding>inflateInternal(inflater, R.layout.activity_diff_core_manual, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiffCoreManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiffCoreManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDiffCoreManualBinding>inflateInternal(inflater, R.layout.activity_diff_core_manual, null, false, component);
  }

  public static ActivityDiffCoreManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiffCoreManualBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_diff_core_manual for the cast to succeed.
    return (ActivityDiffCoreManualBinding)bind(component, view, R.layout.activity_diff_core_manual);
  }
}
