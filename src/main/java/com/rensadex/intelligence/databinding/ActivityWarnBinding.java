/*
 * Abstract typed binding for the warn layout. It holds eight view references and a nested
 * TitleIncludeBinding, together with a bindable IncludeBean. The view fields are set once by the
 * protected constructor. setIncludeBean is left to a subclass, while getIncludeBean reads the
 * protected field. Every inflate and bind overload targets R.layout.activity_warn; the shorter
 * ones use DataBindingUtil's default component.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;

public abstract class ActivityWarnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgMoreCycle;

  @NonNull
  public final ImageView imgMoreTime;

  /**
   * A binding for the included title layout rather than a view, so callers reach its views through
   * it.
   */
  @NonNull
  public final TitleIncludeBinding include;

  @NonNull
  public final ConstraintLayout layoutSwitch;

  @NonNull
  public final ConstraintLayout layoutWarnCycle;

  @NonNull
  public final ConstraintLayout layoutWarnTime;

  /**
   * A concrete subclass casts the mapped view to android.widget.Switch, so the layout element at
   * this id must be that class.
   */
  @NonNull
  public final Switch remainSwitch;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvRemindData;

  /**
   * Null until setIncludeBean assigns it.
   */
  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * The nine reference parameters must arrive in this order; the include binding comes third.
   */
  protected ActivityWarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgMoreCycle, ImageView imgMoreTime, TitleIncludeBinding include,
      ConstraintLayout layoutSwitch, ConstraintLayout layoutWarnCycle,
      ConstraintLayout layoutWarnTime, Switch remainSwitch, TextView tvCycle, TextView tvRemindData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMoreCycle = imgMoreCycle;
    this.imgMoreTime = imgMoreTime;
    this.include = include;
    this.layoutSwitch = layoutSwitch;
    this.layoutWarnCycle = layoutWarnCycle;
    this.layoutWarnTime = layoutWarnTime;
    this.remainSwitch = remainSwitch;
    this.tvCycle = tvCycle;
    this.tvRemindData = tvRemindData;
  }

  /**
   * Subclasses store the bean and decide how it reaches the views.
   */
  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  @NonNull
  public static ActivityWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_warn with the given component and returns the binding cast
    // to this type.
    return ViewDataBinding.<ActivityWarnBinding>inflateInternal(inflater, R.layout.activity_warn, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied.
    return ViewDataBinding.<ActivityWarnBinding>inflateInternal(inflater, R.layout.activity_warn, null, false, component);
  }

  public static ActivityWarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWarnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_warn.
    return (ActivityWarnBinding)bind(component, view, R.layout.activity_warn);
  }
}
