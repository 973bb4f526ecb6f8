/*
 * Binds activity_repair by exposing the included title's TitleIncludeBinding, a TabLayout and a
 * ViewPager2 as final fields, and declares one IncludeBean variable. The concrete subclass
 * implements setIncludeBean, while getIncludeBean reads the protected field directly. The static
 * inflate and bind factories forward to ViewDataBinding with R.layout.activity_repair, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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

public abstract class ActivityRepairBinding extends ViewDataBinding {
  @NonNull
  public final TitleIncludeBinding include;

  @NonNull
  public final TabLayout repairTab;

  @NonNull
  public final ViewPager2 repairViewPager;

  /**
   * Starts null; getIncludeBean returns whatever is stored here.
   */
  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * Stores the three children unchanged; the include is a binding object, not a View.
   */
  protected ActivityRepairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleIncludeBinding include, TabLayout repairTab, ViewPager2 repairViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.repairTab = repairTab;
    this.repairViewPager = repairViewPager;
  }

  /**
   * ActivityRepairBindingImpl stores the possibly null bean, sets dirty bit 0x2 and requests a
   * rebind.
   */
  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  @NonNull
  public static ActivityRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A deprecated overload that takes an explicit component, which may be null.
   */
  @NonNull
  @Deprecated
  public static ActivityRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRepairBinding>inflateInternal(inflater, R.layout.activity_repair, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRepairBinding>inflateInternal(inflater, R.layout.activity_repair, null, false, component);
  }

  /**
   * Wraps an activity_repair tree that is already inflated, instead of inflating a new one.
   */
  public static ActivityRepairBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRepairBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRepairBinding)bind(component, view, R.layout.activity_repair);
  }
}
