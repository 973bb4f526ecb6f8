/*
 * Gives code typed access to the one TextView in the item_atmosphere_head layout through the
 * data-binding runtime. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, called with R.layout.item_atmosphere_head, and the runtime builds the
 * concrete subclass that fills tvBottomTitle. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated forms.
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

/**
 * It is abstract because the runtime returns a concrete subclass from inflateInternal and bind,
 * and that subclass calls this constructor.
 */
public abstract class ItemAtmosphereHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBottomTitle;

  protected ItemAtmosphereHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBottomTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final and set once here, so it always refers to the view from this inflation.
    this.tvBottomTitle = tvBottomTitle;
  }

  @NonNull
  public static ItemAtmosphereHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so the four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAtmosphereHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAtmosphereHeadBinding>inflateInternal(inflater, R.layout.item_atmosphere_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAtmosphereHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAtmosphereHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ItemAtmosphereHeadBinding>inflateInternal(inflater, R.layout.item_atmosphere_head, null, false, component);
  }

  public static ItemAtmosphereHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAtmosphereHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to build for view, and the result is cast back
    // to this type.
    return (ItemAtmosphereHeadBinding)bind(component, view, R.layout.item_atmosphere_head);
  }
}
