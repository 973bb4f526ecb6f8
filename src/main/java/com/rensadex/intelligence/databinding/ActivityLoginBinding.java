/*
 * Holds the views of the activity_login layout as public final fields and provides static
 * factories that inflate the layout or wrap an existing view tree. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_login, and every bind overload ends in
 * ViewDataBinding.bind with that id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The protected constructor only copies each view into its
 * field, so callers work with the widgets directly.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.king.view.splitedittext.SplitEditText;
import com.rensadex.intelligence.R;
import com.rensadex.intelligence.ui.view.SureButton;

/**
 * Abstract binding for activity_login. No variables; the views are only exposed as fields.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button agreeMask;

  @NonNull
  public final ConstraintLayout agreement;

  @NonNull
  public final ImageView imgLoginWx;

  @NonNull
  public final ImageView loginBack;

  @NonNull
  public final AppCompatTextView loginContent;

  @NonNull
  public final Group loginGroupIdentify;

  @NonNull
  public final Group loginGroupTel;

  @NonNull
  public final SureButton loginTelButton;

  @NonNull
  public final AppCompatEditText loginTelEdit;

  @NonNull
  public final AppCompatTextView loginTitle;

  @NonNull
  public final ConstraintLayout otherlogin;

  @NonNull
  public final SplitEditText loginTvContact;

  @NonNull
  public final TextView textPrivacyPolicy;

  @NonNull
  public final TextView textTemp1;

  @NonNull
  public final TextView textTemp2;

  @NonNull
  public final TextView textUserAgreement;

  @NonNull
  public final TextView tvOtherlogin;

  @NonNull
  public final ImageView userAgreeCheckbox;

  @NonNull
  public final View vleft;

  @NonNull
  public final View vright;

  /**
   * Views are stored in the order the fields are declared. textTemp1 and textTemp2 are both
   * TextView, so passing them swapped would still compile but would bind each field to the other
   * view.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button agreeMask, ConstraintLayout agreement, ImageView imgLoginWx, ImageView loginBack,
      AppCompatTextView loginContent, Group loginGroupIdentify, Group loginGroupTel,
      SureButton loginTelButton, AppCompatEditText loginTelEdit, AppCompatTextView loginTitle,
      ConstraintLayout otherlogin, SplitEditText loginTvContact, TextView textPrivacyPolicy,
      TextView textTemp1, TextView textTemp2, TextView textUserAgreement, TextView tvOtherlogin,
      ImageView userAgreeCheckbox, View vleft, View vright) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeMask = agreeMask;
    this.agreement = agreement;
    this.imgLoginWx = imgLoginWx;
    this.loginBack = loginBack;
    this.loginContent = loginContent;
    this.loginGroupIdentify = loginGroupIdentify;
    this.loginGroupTel = loginGroupTel;
    this.loginTelButton = loginTelButton;
    this.loginTelEdit = loginTelEdit;
    this.loginTitle = loginTitle;
    this.otherlogin = otherlogin;
    this.loginTvContact = loginTvContact;
    this.textPrivacyPolicy = textPrivacyPolicy;
    this.textTemp1 = textTemp1;
    this.textTemp2 = textTemp2;
    this.textUserAgreement = textUserAgreement;
    this.tvOtherlogin = tvOtherlogin;
    this.userAgreeCheckbox = userAgreeCheckbox;
    this.vleft = vleft;
    this.vright = vright;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add
   * getRoot() to it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; the component may be null and is passed to inflateInternal unchanged.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached until the caller adds getRoot().
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_login rather than inflating a new one.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning an ActivityLoginBinding for this layout
    // id.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
