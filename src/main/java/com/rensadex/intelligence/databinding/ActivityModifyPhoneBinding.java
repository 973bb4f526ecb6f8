/*
 * Holds typed references to the views of the activity_modify_phone layout: an IdentifyView, a back
 * ImageView, two AppCompatTextViews, a SureButton and an AppCompatEditText. It also declares a
 * bindable User. The inflate and bind factories resolve R.layout.activity_modify_phone through
 * ViewDataBinding and return the concrete subclass, which implements setUser. Unlike the massage
 * and message layouts, this one has no included title binding.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.User;
import com.rensadex.intelligence.ui.view.IdentifyView;
import com.rensadex.intelligence.ui.view.SureButton;

public abstract class ActivityModifyPhoneBinding extends ViewDataBinding {
  @NonNull
  public final IdentifyView identifyView;

  @NonNull
  public final ImageView loginBack;

  @NonNull
  public final AppCompatTextView loginContent;

  @NonNull
  public final SureButton loginTelButton;

  /**
   * Editable input field; its text is read from this view and is not part of the bound User.
   */
  @NonNull
  public final AppCompatEditText loginTelEdit;

  @NonNull
  public final AppCompatTextView loginTitle;

  /**
   * Last User given to setUser, null before any call; getUser returns it as stored.
   */
  @Bindable
  protected User mUser;

  /**
   * The subclass supplies each view from its mapped slot array, along with its count of observed
   * slots.
   */
  protected ActivityModifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IdentifyView identifyView, ImageView loginBack, AppCompatTextView loginContent,
      SureButton loginTelButton, AppCompatEditText loginTelEdit, AppCompatTextView loginTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.identifyView = identifyView;
    this.loginBack = loginBack;
    this.loginContent = loginContent;
    this.loginTelButton = loginTelButton;
    this.loginTelEdit = loginTelEdit;
    this.loginTitle = loginTitle;
  }

  /**
   * Implementations store the user and schedule a rebind; null is accepted.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * Default component; parent supplies layout params, and the root is attached to it only when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyPhoneBinding>inflateInternal(inflater, R.layout.activity_modify_phone, parent, attachToParent, component);
  }

  /**
   * No parent and no attach, so the root gets no parent layout params.
   */
  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyPhoneBinding>inflateInternal(inflater, R.layout.activity_modify_phone, null, false, component);
  }

  /**
   * Binds an already-inflated root of this layout instead of inflating a new one.
   */
  public static ActivityModifyPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityModifyPhoneBinding)bind(component, view, R.layout.activity_modify_phone);
  }
}
