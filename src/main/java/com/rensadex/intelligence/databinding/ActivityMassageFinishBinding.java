/*
 * Holds typed references to the views of the activity_massage_finish layout: the included title
 * binding, a LinearLayout and a TextView, plus a bindable IncludeBean. The inflate and bind
 * factories resolve R.layout.activity_massage_finish through ViewDataBinding and return the
 * concrete subclass. That subclass implements setIncludeBean and passes the bean to the included
 * title.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;

public abstract class ActivityMassageFinishBinding extends ViewDataBinding {
  /**
   * Binding of the included title layout, not a raw view; it receives mIncludeBean on each pass
   * where the bean is dirty.
   */
  @NonNull
  public final TitleIncludeBinding include;

  @NonNull
  public final LinearLayout llSleep;

  @NonNull
  public final TextView tvSleepAttention;

  /**
   * Holds whatever setIncludeBean last received, null included; getIncludeBean returns it
   * unchanged.
   */
  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * The subclass passes the views it mapped from the inflated layout, along with the number of
   * observed slots.
   */
  protected ActivityMassageFinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleIncludeBinding include, LinearLayout llSleep,
      TextView tvSleepAttention) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.llSleep = llSleep;
    this.tvSleepAttention = tvSleepAttention;
  }

  /**
   * Implementations record the bean, flag it and request a rebind.
   */
  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  /**
   * Delegates with the default component; parent gives layout params, and the root is attached to
   * it only when attachToParent is true.
   */
  @NonNull
  public static ActivityMassageFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMassageFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMassageFinishBinding>inflateInternal(inflater, R.layout.activity_massage_finish, parent, attachToParent, component);
  }

  /**
   * Inflates with a null parent and no attach.
   */
  @NonNull
  public static ActivityMassageFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMassageFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMassageFinishBinding>inflateInternal(inflater, R.layout.activity_massage_finish, null, false, component);
  }

  /**
   * Binds to an existing root of this layout rather than inflating.
   */
  public static ActivityMassageFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMassageFinishBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMassageFinishBinding)bind(component, view, R.layout.activity_massage_finish);
  }
}
