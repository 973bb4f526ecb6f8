/*
 * Declares typed view fields for the rc_item_custom_warn row and the static entry points that
 * create it. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, and uses DataBindingUtil's default component when the
 * caller passes none. The concrete subclass fills the three final fields through the protected
 * constructor.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class RcItemCustomWarnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCustomCheck;

  @NonNull
  public final ConstraintLayout layoutCustomItem;

  @NonNull
  public final TextView tvDay;

  /**
   * The three views arrive already located and cast. _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected RcItemCustomWarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCustomCheck, ConstraintLayout layoutCustomItem, TextView tvDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCustomCheck = imgCustomCheck;
    this.layoutCustomItem = layoutCustomItem;
    this.tvDay = tvDay;
  }

  @NonNull
  public static RcItemCustomWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcItemCustomWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RcItemCustomWarnBinding>inflateInternal(inflater, R.layout.rc_item_custom_warn, root, attachToRoot, component);
  }

  @NonNull
  public static RcItemCustomWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcItemCustomWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated detached, so the caller must add it to a container
    // later.
    return ViewDataBinding.<RcItemCustomWarnBinding>inflateInternal(inflater, R.layout.rc_item_custom_warn, null, false, component);
  }

  public static RcItemCustomWarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RcItemCustomWarnBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from rc_item_custom_warn; the cast depends on the
    // view coming from that layout.
    return (RcItemCustomWarnBinding)bind(component, view, R.layout.rc_item_custom_warn);
  }
}
