/*
 * Holds typed references to the views of the activity_massage_area layout, together with the
 * binding of its included title layout and a bindable IncludeBean slot. The static inflate and
 * bind methods pass R.layout.activity_massage_area to ViewDataBinding, which returns a concrete
 * subclass that implements setIncludeBean. Callers inflate or bind first and then set the bean.
 * The subclass stores the bean in mIncludeBean and forwards it to the include on its next binding
 * pass.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;

public abstract class ActivityMassageAreaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMassageRangeAll;

  @NonNull
  public final ConstraintLayout clMassageRangeLeft;

  @NonNull
  public final ConstraintLayout clMassageRangeRight;

  /**
   * Binding object for the included title layout rather than a plain view; the subclass feeds it
   * the bean held in mIncludeBean.
   */
  @NonNull
  public final TitleIncludeBinding include;

  @NonNull
  public final ImageView ivRangeAll;

  @NonNull
  public final ImageView ivRangeLeft;

  @NonNull
  public final ImageView ivRangeRight;

  @NonNull
  public final TextView tvAreaCheck;

  @NonNull
  public final TextView tvRangeAll;

  @NonNull
  public final TextView tvRangeLeft;

  @NonNull
  public final TextView tvRangeRight;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final View vRangeAll;

  @NonNull
  public final View vRangeLeft;

  @NonNull
  public final View vRangeRight;

  /**
   * Last bean passed to setIncludeBean, or null before any call; getIncludeBean returns this field
   * as stored.
   */
  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * Each view argument is supplied by the subclass from the slot array it builds over the inflated
   * tree; _localFieldCount tells the base class how many observed slots to track.
   */
  protected ActivityMassageAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMassageRangeAll, ConstraintLayout clMassageRangeLeft,
      ConstraintLayout clMassageRangeRight, TitleIncludeBinding include, ImageView ivRangeAll,
      ImageView ivRangeLeft, ImageView ivRangeRight, TextView tvAreaCheck, TextView tvRangeAll,
      TextView tvRangeLeft, TextView tvRangeRight, TextView tvSure, View vRangeAll,
      View vRangeLeft, View vRangeRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMassageRangeAll = clMassageRangeAll;
    this.clMassageRangeLeft = clMassageRangeLeft;
    this.clMassageRangeRight = clMassageRangeRight;
    this.include = include;
    this.ivRangeAll = ivRangeAll;
    this.ivRangeLeft = ivRangeLeft;
    this.ivRangeRight = ivRangeRight;
    this.tvAreaCheck = tvAreaCheck;
    this.tvRangeAll = tvRangeAll;
    this.tvRangeLeft = tvRangeLeft;
    this.tvRangeRight = tvRangeRight;
    this.tvSure = tvSure;
    this.vRangeAll = vRangeAll;
    this.vRangeLeft = vRangeLeft;
    this.vRangeRight = vRangeRight;
  }

  /**
   * Implementations store the bean, mark it dirty and queue a rebind; null is allowed and is
   * passed on to the include as null.
   */
  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  /**
   * Uses the default DataBindingComponent. With attachToParent true the root is added to parent;
   * otherwise parent only supplies layout params.
   */
  @NonNull
  public static ActivityMassageAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMassageAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMassageAreaBinding>inflateInternal(inflater, R.layout.activity_massage_area, parent, attachToParent, component);
  }

  /**
   * No parent and no attach, so the root receives no parent layout params.
   */
  @NonNull
  public static ActivityMassageAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMassageAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMassageAreaBinding>inflateInternal(inflater, R.layout.activity_massage_area, null, false, component);
  }

  /**
   * Wraps a root view of this layout that is already inflated instead of inflating a new one.
   */
  public static ActivityMassageAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMassageAreaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMassageAreaBinding)bind(component, view, R.layout.activity_massage_area);
  }
}
