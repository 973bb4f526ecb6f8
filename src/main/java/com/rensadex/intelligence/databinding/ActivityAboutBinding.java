/*
 * Abstract binding for activity_about. It holds final references to the layout's views that have
 * ids and to the included title binding, plus the bindable includeBean variable, whose setter the
 * generated Impl supplies. Every static inflate and bind overload funnels into ViewDataBinding
 * with R.layout.activity_about, filling in DataBindingUtil's default component when none is given.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final ConstraintLayout clCheckVersion;

  @NonNull
  public final ConstraintLayout clLicenseCenter;

  @NonNull
  public final ConstraintLayout clVersionIntroduce;

  /**
   * A child binding for the included title layout, not a view. The Impl forwards includeBean and
   * the lifecycle owner to it.
   */
  @NonNull
  public final TitleIncludeBinding include;

  @NonNull
  public final TextView textPrivacyPolicy;

  @NonNull
  public final TextView textUserAgreement;

  @NonNull
  public final View vRedPoint;

  /**
   * Read by the Impl's executeBindings. Assign it only through setIncludeBean, so that a rebind is
   * scheduled.
   */
  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * Called only by the Impl with views taken from mapBindings. _localFieldCount is the number of
   * observed child fields.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutVersion, ConstraintLayout clCheckVersion, ConstraintLayout clLicenseCenter,
      ConstraintLayout clVersionIntroduce, TitleIncludeBinding include, TextView textPrivacyPolicy,
      TextView textUserAgreement, View vRedPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutVersion = aboutVersion;
    this.clCheckVersion = clCheckVersion;
    this.clLicenseCenter = clLicenseCenter;
    this.clVersionIntroduce = clVersionIntroduce;
    this.include = include;
    this.textPrivacyPolicy = textPrivacyPolicy;
    this.textUserAgreement = textUserAgreement;
    this.vRedPoint = vRedPoint;
  }

  /**
   * The Impl marks the variable dirty here and requests a rebind.
   */
  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. attachToRoot behaves as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding through the registered mapper.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    // The view must have been inflated from activity_about.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper picks the binding class by the layout id.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
