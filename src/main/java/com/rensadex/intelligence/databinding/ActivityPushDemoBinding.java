/*
 * Gives typed access to the single id'd TextView, info, in the activity_push_demo layout, and
 * declares no bindable variables. The inflate and bind factories all reach ViewDataBinding with
 * R.layout.activity_push_demo, which creates the concrete subclass that supplies the view through
 * the constructor.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class ActivityPushDemoBinding extends ViewDataBinding {
  @NonNull
  public final TextView info;

  /**
   * Receives the view already located by the subclass; _localFieldCount is handed to
   * ViewDataBinding to size its observed-field slots.
   */
  protected ActivityPushDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView info) {
    super(_bindingComponent, _root, _localFieldCount);
    this.info = info;
  }

  /**
   * Forwards with the default component, so an app-wide DataBindingComponent, if one is set, is
   * used.
   */
  @NonNull
  public static ActivityPushDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPushDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPushDemoBinding>inflateInternal(inflater, R.layout.activity_push_demo, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is not attached to any hierarchy and the
   * caller must add it.
   */
  @NonNull
  public static ActivityPushDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPushDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPushDemoBinding>inflateInternal(inflater, R.layout.activity_push_demo, null, false, component);
  }

  public static ActivityPushDemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view inflated from activity_push_demo and casts the generic result to this
   * type.
   */
  @Deprecated
  public static ActivityPushDemoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPushDemoBinding)bind(component, view, R.layout.activity_push_demo);
  }
}
