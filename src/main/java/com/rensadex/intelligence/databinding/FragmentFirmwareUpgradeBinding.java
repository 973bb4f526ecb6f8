/*
 * Gives typed access to the firmware upgrade layout's five views: a back button, a title, a
 * container, a RecyclerView and the SwipeRefreshLayout. There are no bindable variables. The
 * static factories inflate the layout or attach to an existing view of it, passing
 * DataBindingUtil's default component unless the caller supplies one. ViewDataBinding then creates
 * the concrete subclass, whose constructor stores the views once.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rensadex.intelligence.R;

public abstract class FragmentFirmwareUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton acibPop;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final RelativeLayout rlSet;

  @NonNull
  public final RecyclerView rvFirmwareUpgrade;

  @NonNull
  public final SwipeRefreshLayout srlFirmwareUpgrade;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observed-field table. Each view must be
   * the instance already found in the inflated layout, because the fields are final.
   */
  protected FragmentFirmwareUpgradeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton acibPop, TextView navTitle, RelativeLayout rlSet,
      RecyclerView rvFirmwareUpgrade, SwipeRefreshLayout srlFirmwareUpgrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acibPop = acibPop;
    this.navTitle = navTitle;
    this.rlSet = rlSet;
    this.rvFirmwareUpgrade = rvFirmwareUpgrade;
    this.srlFirmwareUpgrade = srlFirmwareUpgrade;
  }

  /**
   * Passes DataBindingUtil's default component to the four-argument form. With attachToRoot true,
   * the inflated layout is also added to root.
   */
  @NonNull
  public static FragmentFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFirmwareUpgradeBinding>inflateInternal(inflater, R.layout.fragment_firmware_upgrade, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout params until a caller adds it
   * somewhere.
   */
  @NonNull
  public static FragmentFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFirmwareUpgradeBinding>inflateInternal(inflater, R.layout.fragment_firmware_upgrade, null, false, component);
  }

  public static FragmentFirmwareUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the lookup is keyed by R.layout.fragment_firmware_upgrade. A view from
   * another layout fails during the lookup instead.
   */
  @Deprecated
  public static FragmentFirmwareUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFirmwareUpgradeBinding)bind(component, view, R.layout.fragment_firmware_upgrade);
  }
}
