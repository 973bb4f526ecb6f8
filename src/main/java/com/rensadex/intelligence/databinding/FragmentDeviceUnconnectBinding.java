/*
 * Gives typed access to the twelve views of the device-unconnect layout, including a ViewPager2,
 * several buttons and text views. There are no bindable variables. The static factories inflate
 * the layout or attach to an existing view of it, using DataBindingUtil's default component unless
 * the caller passes one. ViewDataBinding creates the concrete subclass, whose constructor hands
 * the found views to the protected constructor here once. The view fields are final from then on.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.rensadex.intelligence.R;

public abstract class FragmentDeviceUnconnectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final Button btnUnconnect;

  @NonNull
  public final ViewPager2 cardVp;

  /**
   * Holds the layout's root view. The implementation fills it from slot 0 of the mapped views, the
   * slot that mapBindings reserves for the root.
   */
  @NonNull
  public final ConstraintLayout fmParent;

  @NonNull
  public final ConstraintLayout headView;

  @NonNull
  public final LinearLayout iv;

  @NonNull
  public final ImageView ivSignIn;

  @NonNull
  public final MaterialButton report;

  @NonNull
  public final TextView tvSignFraction;

  @NonNull
  public final ImageView unconnectDeviceList;

  @NonNull
  public final TextView unconnectMyDevice;

  @NonNull
  public final TextView unconnectReminder;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observed-field table. The arguments
   * follow the field order declared above, not the order of slots in the view table, so callers
   * must pass each view in its named position.
   */
  protected FragmentDeviceUnconnectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSignIn, Button btnUnconnect, ViewPager2 cardVp,
      ConstraintLayout fmParent, ConstraintLayout headView, LinearLayout iv, ImageView ivSignIn,
      MaterialButton report, TextView tvSignFraction, ImageView unconnectDeviceList,
      TextView unconnectMyDevice, TextView unconnectReminder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignIn = btnSignIn;
    this.btnUnconnect = btnUnconnect;
    this.cardVp = cardVp;
    this.fmParent = fmParent;
    this.headView = headView;
    this.iv = iv;
    this.ivSignIn = ivSignIn;
    this.report = report;
    this.tvSignFraction = tvSignFraction;
    this.unconnectDeviceList = unconnectDeviceList;
    this.unconnectMyDevice = unconnectMyDevice;
    this.unconnectReminder = unconnectReminder;
  }

  /**
   * Passes DataBindingUtil's default component to the four-argument form. With attachToRoot true,
   * the inflated layout is also added to root.
   */
  @NonNull
  public static FragmentDeviceUnconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceUnconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceUnconnectBinding>inflateInternal(inflater, R.layout.fragment_device_unconnect, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no container layout params until a caller adds it
   * somewhere.
   */
  @NonNull
  public static FragmentDeviceUnconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceUnconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceUnconnectBinding>inflateInternal(inflater, R.layout.fragment_device_unconnect, null, false, component);
  }

  public static FragmentDeviceUnconnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the lookup is keyed by R.layout.fragment_device_unconnect. A view from
   * another layout fails during the lookup.
   */
  @Deprecated
  public static FragmentDeviceUnconnectBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceUnconnectBinding)bind(component, view, R.layout.fragment_device_unconnect);
  }
}
