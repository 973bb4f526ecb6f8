/*
 * Declares the typed view holder for activity_license_center. It exposes the title include, a
 * warning icon, the record number title and content text views, and two plain views as final
 * fields. Its only bindable variable is an IncludeBean, whose setter a subclass must supply;
 * getIncludeBean only reads the protected field. The inflate and bind factories resolve against
 * R.layout.activity_license_center through ViewDataBinding, using either the default component or
 * one the caller passes.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;

public abstract class ActivityLicenseCenterBinding extends ViewDataBinding {
  @NonNull
  public final TitleIncludeBinding include;

  @NonNull
  public final ImageView ivWarnRight;

  @NonNull
  public final TextView tvRecordNumberContent;

  @NonNull
  public final TextView tvRecordNumberTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vRecordNumberReaction;

  /**
   * Holds whatever the subclass's setter last stored; it may be null.
   */
  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * Stores the view references the subclass passes in, and forwards the component, root and local
   * field count to ViewDataBinding.
   */
  protected ActivityLicenseCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleIncludeBinding include, ImageView ivWarnRight,
      TextView tvRecordNumberContent, TextView tvRecordNumberTitle, View vDivider,
      View vRecordNumberReaction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivWarnRight = ivWarnRight;
    this.tvRecordNumberContent = tvRecordNumberContent;
    this.tvRecordNumberTitle = tvRecordNumberTitle;
    this.vDivider = vDivider;
    this.vRecordNumberReaction = vRecordNumberReaction;
  }

  /**
   * Left abstract; the subclass decides how a new bean reaches the title include.
   */
  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  @NonNull
  public static ActivityLicenseCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLicenseCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes layout params
    // from it.
    return ViewDataBinding.<ActivityLicenseCenterBinding>inflateInternal(inflater, R.layout.activity_license_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLicenseCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLicenseCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityLicenseCenterBinding>inflateInternal(inflater, R.layout.activity_license_center, null, false, component);
  }

  public static ActivityLicenseCenterBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLicenseCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_license_center.
    return (ActivityLicenseCenterBinding)bind(component, view, R.layout.activity_license_center);
  }
}
