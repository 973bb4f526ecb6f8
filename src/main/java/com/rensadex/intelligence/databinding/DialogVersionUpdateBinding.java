/*
 * Gives typed, final references to the dialog_version_update layout's LinearLayout llVersionDesc
 * and TextViews tvNextTime, tvRightNow and tvTitle. All static factories resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_version_update. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(). A subclass such as
 * DialogVersionUpdateBindingImpl finds the views and feeds them to the protected constructor.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class DialogVersionUpdateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llVersionDesc;

  @NonNull
  public final TextView tvNextTime;

  @NonNull
  public final TextView tvRightNow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Sets the four references once. The base class receives _localFieldCount as the number of
   * observable fields it tracks.
   */
  protected DialogVersionUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llVersionDesc, TextView tvNextTime, TextView tvRightNow, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llVersionDesc = llVersionDesc;
    this.tvNextTime = tvNextTime;
    this.tvRightNow = tvRightNow;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot true adds the inflated layout to root. False only borrows root's layout params,
   * matching LayoutInflater.
   */
  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVersionUpdateBinding>inflateInternal(inflater, R.layout.dialog_version_update, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so no container layout params apply and the root view must be attached by
   * the caller.
   */
  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVersionUpdateBinding>inflateInternal(inflater, R.layout.dialog_version_update, null, false, component);
  }

  /**
   * Only the root view of a dialog_version_update layout fits, because the result is cast to this
   * type.
   */
  public static DialogVersionUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVersionUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogVersionUpdateBinding)bind(component, view, R.layout.dialog_version_update);
  }
}
