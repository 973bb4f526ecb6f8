/*
 * Gives typed access to the two TextViews of the dialog_connect_abnormal layout: a title and a
 * bottom action. inflate creates a new tree from R.layout.dialog_connect_abnormal, while bind
 * attaches to a tree that already exists. Both hand back the concrete subclass built by the data
 * binding runtime, which passes the located views to the constructor.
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

public abstract class DialogConnectAbnormalBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomDisconnect;

  @NonNull
  public final TextView connectAbnormalTitle;

  /**
   * Called only by a subclass; stores the two views as given, without checks.
   */
  protected DialogConnectAbnormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomDisconnect, TextView connectAbnormalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDisconnect = bottomDisconnect;
    this.connectAbnormalTitle = connectAbnormalTitle;
  }

  /**
   * Takes DataBindingUtil's default component, which is null unless the app has set one.
   */
  @NonNull
  public static DialogConnectAbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConnectAbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to the given parent during inflation; with
    // false, the parent only supplies layout params.
    return ViewDataBinding.<DialogConnectAbnormalBinding>inflateInternal(inflater, R.layout.dialog_connect_abnormal, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConnectAbnormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConnectAbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must add the root view to a container.
    return ViewDataBinding.<DialogConnectAbnormalBinding>inflateInternal(inflater, R.layout.dialog_connect_abnormal, null, false, component);
  }

  /**
   * The view must be the root of a dialog_connect_abnormal tree, since that layout id selects the
   * binding class.
   */
  public static DialogConnectAbnormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConnectAbnormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the runtime builds the binding that matches this layout id.
    return (DialogConnectAbnormalBinding)bind(component, view, R.layout.dialog_connect_abnormal);
  }
}
