/*
 * Typed holder for the views of the activity_ble_connect layout. Each field is assigned once in
 * the constructor, and include2 holds the nested TitleIncludeBinding rather than a view. The
 * static inflate and bind overloads resolve to ViewDataBinding.inflateInternal or bind for that
 * layout id, filling in DataBindingUtil's default component when none is given. The IncludeBean
 * variable is set by the subclass and returned by getIncludeBean.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;
import com.rensadex.intelligence.ui.view.ConnectView;

public abstract class ActivityBleConnectBinding extends ViewDataBinding {

  @NonNull
  public final ConnectView bleConnectView;

  @NonNull
  public final TextView bleScan;

  @NonNull
  public final TitleIncludeBinding include2;

  @NonNull
  public final View opMask;

  @NonNull
  public final RecyclerView rcBleScan;

  @NonNull
  public final TextSwitcher tsHint;

  @NonNull
  public final TextView tvHint;

  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * Fields are filled in parameter order; the subclass passes views it has already cast to these
   * types.
   */
  protected ActivityBleConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConnectView bleConnectView, TextView bleScan, TitleIncludeBinding include2, View opMask,
      RecyclerView rcBleScan, TextSwitcher tsHint, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bleConnectView = bleConnectView;
    this.bleScan = bleScan;
    this.include2 = include2;
    this.opMask = opMask;
    this.rcBleScan = rcBleScan;
    this.tsHint = tsHint;
    this.tvHint = tvHint;
  }

  /**
   * Abstract because storing the bean must also schedule a rebind, which the concrete subclass
   * does.
   */
  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  @NonNull
  public static ActivityBleConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only provides
   * layout params.
   */
  @NonNull
  public static ActivityBleConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBleConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBleConnectBinding>inflateInternal(inflater, R.layout.activity_ble_connect, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBleConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the result is detached and has no parent layout
    // params.
    return ViewDataBinding.<ActivityBleConnectBinding>inflateInternal(inflater, R.layout.activity_ble_connect, null, false, component);
  }

  /**
   * For a view already inflated from activity_ble_connect; the cast in the overload below relies
   * on that layout id.
   */
  @NonNull
  public static ActivityBleConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBleConnectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBleConnectBinding)bind(component, view, R.layout.activity_ble_connect);
  }
}
