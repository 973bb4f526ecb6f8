/*
 * Declares the abstract binding for the activity_wlan_connect layout. It holds final references to
 * the layout's views, including the nested title_include binding in include, and two bindable
 * variables: an IncludeBean and a ConnectingWifiInfo. Every static inflate and bind factory ends
 * in the ViewDataBinding base with R.layout.activity_wlan_connect, and the overloads without a
 * component pass the default component. The setters are abstract, so a concrete subclass decides
 * how a new value schedules a rebind, while the getters only return the stored field.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.ConnectingWifiInfo;
import com.rensadex.intelligence.bean.IncludeBean;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class ActivityWlanConnectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout editPart1;

  @NonNull
  public final LinearLayout editPart2;

  @NonNull
  public final AppCompatEditText editPsw;

  @NonNull
  public final AppCompatEditText editSsid;

  @NonNull
  public final ImageView imgWifi;

  /**
   * Binding of the nested title layout; the subclass registers it as a contained binding so that
   * it is rebound together with this one.
   */
  @NonNull
  public final TitleIncludeBinding include;

  @NonNull
  public final AVLoadingIndicatorView l;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final TextView wifiConnectBtn;

  /**
   * Written only by the subclass setter and read by getIncludeBean; it stays null until a value is
   * set.
   */
  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * The current wifi model that the edit fields read from and write back to; it is null until
   * setWifi runs.
   */
  @Bindable
  protected ConnectingWifiInfo mWifi;

  /**
   * Stores the view references after the base class has taken the root and the observed-field
   * count; the caller looks every view up, and this constructor does no lookups.
   */
  protected ActivityWlanConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout editPart1, LinearLayout editPart2, AppCompatEditText editPsw,
      AppCompatEditText editSsid, ImageView imgWifi, TitleIncludeBinding include,
      AVLoadingIndicatorView l, ConstraintLayout loading, TextView wifiConnectBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPart1 = editPart1;
    this.editPart2 = editPart2;
    this.editPsw = editPsw;
    this.editSsid = editSsid;
    this.imgWifi = imgWifi;
    this.include = include;
    this.l = l;
    this.loading = loading;
    this.wifiConnectBtn = wifiConnectBtn;
  }

  /**
   * Implementations must store the value and mark it dirty for the next binding pass, since
   * getIncludeBean only reads the field.
   */
  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  public abstract void setWifi(@Nullable ConnectingWifiInfo wifi);

  @Nullable
  public ConnectingWifiInfo getWifi() {
    return mWifi;
  }

  @NonNull
  public static ActivityWlanConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true and a non-null root, the inflated
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWlanConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWlanConnectBinding>inflateInternal(inflater, R.layout.activity_wlan_connect, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityWlanConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWlanConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWlanConnectBinding>inflateInternal(inflater, R.layout.activity_wlan_connect, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new one, using
   * the default component.
   */
  public static ActivityWlanConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWlanConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given the layout id so that it can build the matching binding, which is
    // then cast to this type.
    return (ActivityWlanConnectBinding)bind(component, view, R.layout.activity_wlan_connect);
  }
}
