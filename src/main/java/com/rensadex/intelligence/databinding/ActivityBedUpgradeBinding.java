/*
 * Declares the typed handle to the views of the activity_bed_upgrade layout. Each public final
 * field holds one view, or the nested TitleIncludeBinding for the included title layout, and is
 * set once in the constructor. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id, using DataBindingUtil's default
 * component when none is passed. The one bindable value, an IncludeBean, lives in mIncludeBean;
 * the concrete subclass's setIncludeBean writes it and getIncludeBean reads it back.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;
import com.rensadex.intelligence.ui.view.SureButton;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class ActivityBedUpgradeBinding extends ViewDataBinding {

  @NonNull
  public final AVLoadingIndicatorView avl;

  @NonNull
  public final ConstraintLayout headView;

  /**
   * A nested binding rather than a view, so it carries its own bound values and views for the
   * included layout.
   */
  @NonNull
  public final TitleIncludeBinding include;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final TextView lt;

  @NonNull
  public final TextView p;

  @NonNull
  public final LinearLayout pS;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView progressPer;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final ConstraintLayout progressView;

  @NonNull
  public final RecyclerView rcUpgrade;

  @NonNull
  public final SureButton settingClose;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView upgradeHint;

  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already located and cast, in the same order as the fields.
   */
  protected ActivityBedUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView avl, ConstraintLayout headView, TitleIncludeBinding include,
      ConstraintLayout loadingView, TextView lt, TextView p, LinearLayout pS, SeekBar progress,
      TextView progressPer, TextView progressTitle, ConstraintLayout progressView,
      RecyclerView rcUpgrade, SureButton settingClose, TextView t, TextView upgradeHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avl = avl;
    this.headView = headView;
    this.include = include;
    this.loadingView = loadingView;
    this.lt = lt;
    this.p = p;
    this.pS = pS;
    this.progress = progress;
    this.progressPer = progressPer;
    this.progressTitle = progressTitle;
    this.progressView = progressView;
    this.rcUpgrade = rcUpgrade;
    this.settingClose = settingClose;
    this.t = t;
    this.upgradeHint = upgradeHint;
  }

  /**
   * Abstract because storing the bean must also mark it dirty and schedule a rebind, which only
   * the concrete subclass does.
   */
  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  /**
   * Inflates a new layout with no parent and the default binding component.
   */
  @NonNull
  public static ActivityBedUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params and the returned root view is not
   * added to it.
   */
  @NonNull
  public static ActivityBedUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBedUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here; the layout id fixes which layout is built, and component may
    // be null.
    return ViewDataBinding.<ActivityBedUpgradeBinding>inflateInternal(inflater, R.layout.activity_bed_upgrade, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBedUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBedUpgradeBinding>inflateInternal(inflater, R.layout.activity_bed_upgrade, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating one; the view must be the root of
   * an activity_bed_upgrade layout.
   */
  @NonNull
  public static ActivityBedUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBedUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind is given this layout's id.
    return (ActivityBedUpgradeBinding)bind(component, view, R.layout.activity_bed_upgrade);
  }
}
