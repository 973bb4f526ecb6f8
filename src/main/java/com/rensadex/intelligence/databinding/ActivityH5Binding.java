/*
 * Holds the web view and the nested no-network binding of activity_h5, and builds an instance by
 * inflating that layout or by wrapping an existing view. All factory overloads pass
 * R.layout.activity_h5 to the data binding library. The layout declares no variables, so there are
 * no setters and callers use the two fields directly.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.ui.view.RWebView;

public abstract class ActivityH5Binding extends ViewDataBinding {
  @NonNull
  public final RWebView h5Webview;

  /**
   * This is a nested binding for the included no-network layout rather than a plain view, and that
   * layout's own views are reached through it.
   */
  @NonNull
  public final NoNetViewBinding noNet;

  /**
   * ActivityH5BindingImpl passes 1 for _localFieldCount, and noNet occupies that single slot.
   */
  protected ActivityH5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RWebView h5Webview, NoNetViewBinding noNet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.h5Webview = h5Webview;
    this.noNet = noNet;
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that both overloads meet in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityH5Binding>inflateInternal(inflater, R.layout.activity_h5, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with attachToRoot false, which leaves the root detached for the caller to
    // add.
    return ViewDataBinding.<ActivityH5Binding>inflateInternal(inflater, R.layout.activity_h5, null, false, component);
  }

  public static ActivityH5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityH5Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the library builds, and the result is then cast to
    // this type.
    return (ActivityH5Binding)bind(component, view, R.layout.activity_h5);
  }
}
