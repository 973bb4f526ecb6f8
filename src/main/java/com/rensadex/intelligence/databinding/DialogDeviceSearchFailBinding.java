/*
 * Gives typed access to the six TextViews of the dialog_device_search_fail layout: a title, three
 * content lines, and cancel and sure actions. The view ids reuse the connect_fail_ and bottom_
 * names, so the fields share names with the connect-fail binding but belong to a different layout.
 * inflate builds a tree from R.layout.dialog_device_search_fail, and bind wraps a tree built
 * before. The data binding runtime creates the concrete subclass and passes in the views it has
 * found.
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

public abstract class DialogDeviceSearchFailBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomCancel;

  @NonNull
  public final TextView bottomSure;

  @NonNull
  public final TextView connectFailContent1;

  @NonNull
  public final TextView connectFailContent2;

  @NonNull
  public final TextView connectFailContent3;

  @NonNull
  public final TextView connectFailTitle;

  /**
   * Only a subclass calls this; the six views are stored as given, with no checks.
   */
  protected DialogDeviceSearchFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomCancel, TextView bottomSure, TextView connectFailContent1,
      TextView connectFailContent2, TextView connectFailContent3, TextView connectFailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCancel = bottomCancel;
    this.bottomSure = bottomSure;
    this.connectFailContent1 = connectFailContent1;
    this.connectFailContent2 = connectFailContent2;
    this.connectFailContent3 = connectFailContent3;
    this.connectFailTitle = connectFailTitle;
  }

  /**
   * Takes DataBindingUtil's default component, which is null unless the app has set one.
   */
  @NonNull
  public static DialogDeviceSearchFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeviceSearchFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root joins the given parent at once; otherwise the parent
    // only supplies layout params.
    return ViewDataBinding.<DialogDeviceSearchFailBinding>inflateInternal(inflater, R.layout.dialog_device_search_fail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeviceSearchFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeviceSearchFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must add the root to a container.
    return ViewDataBinding.<DialogDeviceSearchFailBinding>inflateInternal(inflater, R.layout.dialog_device_search_fail, null, false, component);
  }

  /**
   * The view must be the root of a dialog_device_search_fail tree, because that layout id picks
   * the binding class.
   */
  public static DialogDeviceSearchFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeviceSearchFailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the runtime builds the binding that matches this layout id.
    return (DialogDeviceSearchFailBinding)bind(component, view, R.layout.dialog_device_search_fail);
  }
}
