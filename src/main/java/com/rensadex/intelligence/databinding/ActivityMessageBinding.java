/*
 * Exposes the views of activity_message, including a nested TitleIncludeBinding for the included
 * title, and carries one bindable IncludeBean variable. Subclasses must implement setIncludeBean.
 * getIncludeBean only returns the protected mIncludeBean field, so it reflects whatever was last
 * stored there, or null before anything is stored. Instances come from the static inflate and bind
 * factories, which use R.layout.activity_message and the default component unless one is supplied.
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

/**
 * Abstract binding for activity_message: the title include and the message views.
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTmp;

  /**
   * This is the included layout's own binding object, not a View.
   */
  @NonNull
  public final TitleIncludeBinding include;

  @NonNull
  public final ImageView ivMessageEmpty;

  @NonNull
  public final ImageView ivMessageIcon;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvMessageType;

  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * Views are stored in declaration order. The two ImageView and the two TextView parameters could
   * be swapped without a compile error, so argument order matters.
   */
  protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTmp, TitleIncludeBinding include, ImageView ivMessageEmpty,
      ImageView ivMessageIcon, TextView tvMessageTitle, TextView tvMessageType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTmp = clTmp;
    this.include = include;
    this.ivMessageEmpty = ivMessageEmpty;
    this.ivMessageIcon = ivMessageIcon;
    this.tvMessageTitle = tvMessageTitle;
    this.tvMessageType = tvMessageType;
  }

  /**
   * Left to implementations; the annotation allows a null bean.
   */
  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  /**
   * The inflate overloads forward to inflateInternal with R.layout.activity_message, and the ones
   * without a component use DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, null, false, component);
  }

  public static ActivityMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMessageBinding)bind(component, view, R.layout.activity_message);
  }
}
