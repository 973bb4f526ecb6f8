/*
 * Gives typed access to the views of the activity_part_price layout, plus one bindable value,
 * mIncludeBean. Every static inflate and bind factory ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_part_price, so ViewDataBinding picks the concrete subclass from the
 * layout. That subclass fills the final view fields through the protected constructor and
 * implements setIncludeBean; getIncludeBean only reads the stored value back.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;

public abstract class ActivityPartPriceBinding extends ViewDataBinding {
  /**
   * This is the binding of the nested title layout, not a plain View; the subclass registers it as
   * a contained binding, so its rebinds and lifecycle owner follow this one.
   */
  @NonNull
  public final TitleIncludeBinding include;

  @NonNull
  public final View includeTop;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final TextView priceDevice;

  @NonNull
  public final ImageView priceDeviceMore;

  @NonNull
  public final RecyclerView rcPartPrice;

  @NonNull
  public final TextView resHint;

  @NonNull
  public final ImageView warrantyBg;

  /**
   * Only the subclass setter writes this field, and that setter also marks it dirty;
   * getIncludeBean simply returns whatever was last set, or null before any call.
   */
  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * _localFieldCount tells ViewDataBinding how many observed slots to allocate; the subclass
   * passes 1, for the included title binding.
   */
  protected ActivityPartPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleIncludeBinding include, View includeTop, LinearLayoutCompat linearLayoutCompat,
      TextView priceDevice, ImageView priceDeviceMore, RecyclerView rcPartPrice, TextView resHint,
      ImageView warrantyBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.includeTop = includeTop;
    this.linearLayoutCompat = linearLayoutCompat;
    this.priceDevice = priceDevice;
    this.priceDeviceMore = priceDeviceMore;
    this.rcPartPrice = rcPartPrice;
    this.resHint = resHint;
    this.warrantyBg = warrantyBg;
  }

  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  /**
   * Passes the default component, so an app-wide DataBindingComponent, if one is set, is used.
   */
  @NonNull
  public static ActivityPartPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPartPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPartPriceBinding>inflateInternal(inflater, R.layout.activity_part_price, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root comes back detached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityPartPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPartPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPartPriceBinding>inflateInternal(inflater, R.layout.activity_part_price, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the result of the generic bind is cast to this
   * type.
   */
  public static ActivityPartPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPartPriceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPartPriceBinding)bind(component, view, R.layout.activity_part_price);
  }
}
