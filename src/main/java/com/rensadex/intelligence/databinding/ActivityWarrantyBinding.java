/*
 * Holds the id-bearing views of R.layout.activity_warranty as final fields, plus three bindable
 * variables: mIsShow, mIncludeBean and mWarrantyResult. Each variable has an abstract setter,
 * which a concrete subclass implements to store the value and schedule a rebind, and a getter that
 * only returns what was last stored. All inflate overloads go through
 * ViewDataBinding.inflateInternal with that layout, using DataBindingUtil's default component when
 * none is given. bind wraps a view already inflated from it.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;
import com.rensadex.intelligence.ui.mine.bean.WarrantyResult;
import com.rensadex.intelligence.ui.view.SureButton;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Abstract binding for activity_warranty. isShow shows the loading view, warrantyResult fills
 * the result texts.
 */
public abstract class ActivityWarrantyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView detailMore;

  /**
   * A nested binding for the title layout; its views are reached through it.
   */
  @NonNull
  public final TitleIncludeBinding include;

  /**
   * Unlike include, includeTop is held as a plain View with no binding of its own.
   */
  @NonNull
  public final View includeTop;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  /**
   * A loading indicator from the com.wang.avi library, held like the other views as a final field.
   */
  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView textTemp1;

  @NonNull
  public final ImageView warrantyBg;

  @NonNull
  public final ConstraintLayout warrantyEvaluate;

  /**
   * No variable is tied to this input, so its text has to be read from the view itself.
   */
  @NonNull
  public final EditText warrantyInput;

  /**
   * SureButton is a custom view from this app's ui.view package, exposed like any other view.
   */
  @NonNull
  public final SureButton warrantyPay;

  @NonNull
  public final ImageView warrantyResultIc;

  @NonNull
  public final TextView warrantyResultId;

  @NonNull
  public final TextView warrantyResultTime;

  @NonNull
  public final TextView warrantyResultTitle;

  @NonNull
  public final ImageView warrantyScan;

  @NonNull
  public final ConstraintLayout warrantyScanResult;

  @NonNull
  public final TextView warrantyService;

  /**
   * Boxed, so it may be null as well as true or false.
   */
  @Bindable
  protected Boolean mIsShow;

  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * Declared as the WarrantyResult type from ui.mine.bean; it may be null until a value is set.
   */
  @Bindable
  protected WarrantyResult mWarrantyResult;

  /**
   * The parameters follow the field order, which is sorted by name; a subclass passes the views in
   * that order regardless of their slot numbers.
   */
  protected ActivityWarrantyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView detailMore, TitleIncludeBinding include, View includeTop,
      LinearLayoutCompat linearLayoutCompat, AVLoadingIndicatorView loading, TextView status,
      TextView textTemp1, ImageView warrantyBg, ConstraintLayout warrantyEvaluate,
      EditText warrantyInput, SureButton warrantyPay, ImageView warrantyResultIc,
      TextView warrantyResultId, TextView warrantyResultTime, TextView warrantyResultTitle,
      ImageView warrantyScan, ConstraintLayout warrantyScanResult, TextView warrantyService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailMore = detailMore;
    this.include = include;
    this.includeTop = includeTop;
    this.linearLayoutCompat = linearLayoutCompat;
    this.loading = loading;
    this.status = status;
    this.textTemp1 = textTemp1;
    this.warrantyBg = warrantyBg;
    this.warrantyEvaluate = warrantyEvaluate;
    this.warrantyInput = warrantyInput;
    this.warrantyPay = warrantyPay;
    this.warrantyResultIc = warrantyResultIc;
    this.warrantyResultId = warrantyResultId;
    this.warrantyResultTime = warrantyResultTime;
    this.warrantyResultTitle = warrantyResultTitle;
    this.warrantyScan = warrantyScan;
    this.warrantyScanResult = warrantyScanResult;
    this.warrantyService = warrantyService;
  }

  /**
   * The subclass stores the flag and schedules a rebind; no view changes within this call.
   */
  public abstract void setIsShow(@Nullable Boolean isShow);

  @Nullable
  public Boolean getIsShow() {
    return mIsShow;
  }

  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  /**
   * As with the other setters, the subclass stores the result and marks it dirty, and views change
   * on the next pass.
   */
  public abstract void setWarrantyResult(@Nullable WarrantyResult warrantyResult);

  @Nullable
  public WarrantyResult getWarrantyResult() {
    return mWarrantyResult;
  }

  @NonNull
  public static ActivityWarrantyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWarrantyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<ActivityWarrantyBinding>inflateInternal(inflater, R.layout.activity_warranty, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWarrantyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWarrantyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent nothing is attached, so the caller adds getRoot() to a container.
    return ViewDataBinding.<ActivityWarrantyBinding>inflateInternal(inflater, R.layout.activity_warranty, null, false, component);
  }

  public static ActivityWarrantyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWarrantyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_warranty.
    return (ActivityWarrantyBinding)bind(component, view, R.layout.activity_warranty);
  }
}
