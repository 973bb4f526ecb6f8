/*
 * Abstract typed binding for the user-agreement layout. It holds final references to ten views,
 * which a subclass passes in once through the protected constructor after looking them up. The
 * static factories all resolve to R.layout.activity_user_agreement. The inflate overloads go
 * through inflateInternal, the shorter ones supplying DataBindingUtil's default component, and
 * bind wraps an already inflated view. No bindable variable is declared, so callers only read the
 * view fields.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.ui.view.SureButton;

public abstract class ActivityUserAgreementBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final TextView textPrivacyPolicy;

  @NonNull
  public final TextView textTemp1;

  @NonNull
  public final TextView textTemp2;

  @NonNull
  public final TextView textTemp3;

  @NonNull
  public final TextView textUserAgreement;

  @NonNull
  public final TextView textView;

  /**
   * The subclass casts the mapped view to SureButton. The layout element at this id must therefore
   * be that class, or construction fails with a ClassCastException.
   */
  @NonNull
  public final SureButton userAgreeButton;

  @NonNull
  public final ImageView userAgreeCheckbox;

  @NonNull
  public final TextView userAgreementTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The order of the ten view parameters is the
   * contract that the subclass's argument list must follow.
   */
  protected ActivityUserAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView2, TextView textPrivacyPolicy, TextView textTemp1,
      TextView textTemp2, TextView textTemp3, TextView textUserAgreement, TextView textView,
      SureButton userAgreeButton, ImageView userAgreeCheckbox, TextView userAgreementTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView2 = appCompatImageView2;
    this.textPrivacyPolicy = textPrivacyPolicy;
    this.textTemp1 = textTemp1;
    this.textTemp2 = textTemp2;
    this.textTemp3 = textTemp3;
    this.textUserAgreement = textUserAgreement;
    this.textView = textView;
    this.userAgreeButton = userAgreeButton;
    this.userAgreeCheckbox = userAgreeCheckbox;
    this.userAgreementTitle = userAgreementTitle;
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params. When it is true, the inflated
    // tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given component and returns its binding cast to
    // this type.
    return ViewDataBinding.<ActivityUserAgreementBinding>inflateInternal(inflater, R.layout.activity_user_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is detached and gets no parent
    // layout params.
    return ViewDataBinding.<ActivityUserAgreementBinding>inflateInternal(inflater, R.layout.activity_user_agreement, null, false, component);
  }

  public static ActivityUserAgreementBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id to ViewDataBinding's static bind. The cast assumes the view was
    // inflated from activity_user_agreement.
    return (ActivityUserAgreementBinding)bind(component, view, R.layout.activity_user_agreement);
  }
}
