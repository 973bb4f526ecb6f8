/*
 * Declares the abstract binding for the custom-protocol screen. It holds final references to the
 * layout's RWebView and nested title binding, plus a bindable include bean. Static factories
 * inflate or bind R.layout.activity_custom_protocol and return an instance of this type. A
 * concrete subclass fills the fields through the protected constructor and implements
 * setIncludeBean.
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

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;
import com.rensadex.intelligence.ui.view.RWebView;

public abstract class ActivityCustomProtocolBinding extends ViewDataBinding {
  @NonNull
  public final RWebView browserWebview;

  @NonNull
  public final TitleIncludeBinding include;

  /**
   * getIncludeBean reads this field and the subclass setter writes it; it stays null until a bean
   * is set.
   */
  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * _localFieldCount tells the superclass how many observed fields the subclass tracks.
   */
  protected ActivityCustomProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RWebView browserWebview, TitleIncludeBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browserWebview = browserWebview;
    this.include = include;
  }

  /**
   * Implementations store the bean, mark it dirty and schedule a rebind.
   */
  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  @NonNull
  public static ActivityCustomProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is inflated under root, and attached to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityCustomProtocolBinding>inflateInternal(inflater, R.layout.activity_custom_protocol, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller places the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomProtocolBinding>inflateInternal(inflater, R.layout.activity_custom_protocol, null, false, component);
  }

  public static ActivityCustomProtocolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomProtocolBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_custom_protocol layout; the result is cast to this
    // type.
    return (ActivityCustomProtocolBinding)bind(component, view, R.layout.activity_custom_protocol);
  }
}
