/*
 * Holds the views of the item_opinion_history layout and offers static ways to create or attach a
 * binding for it. Each inflate overload either supplies DataBindingUtil's default binding
 * component or takes one from the caller, then passes the layout id to
 * ViewDataBinding.inflateInternal, which inflates the layout and returns the concrete binding. The
 * bind overloads wrap a view that is already inflated in the same way. Every view field is final
 * and is set once in the constructor, so a subclass must pass in all six views.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class ItemOpinionHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemRecordDesc;

  @NonNull
  public final View itemRecordReadStatus;

  @NonNull
  public final TextView itemRecordStatus;

  @NonNull
  public final TextView itemRecordTime;

  @NonNull
  public final ConstraintLayout itemRecordView;

  @NonNull
  public final TextView tvRecordTypeMsg;

  /**
   * Subclasses pass the looked-up views in exactly this parameter order; _localFieldCount is how
   * many observable fields the base class should track.
   */
  protected ItemOpinionHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemRecordDesc, View itemRecordReadStatus, TextView itemRecordStatus,
      TextView itemRecordTime, ConstraintLayout itemRecordView, TextView tvRecordTypeMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRecordDesc = itemRecordDesc;
    this.itemRecordReadStatus = itemRecordReadStatus;
    this.itemRecordStatus = itemRecordStatus;
    this.itemRecordTime = itemRecordTime;
    this.itemRecordView = itemRecordView;
    this.tvRecordTypeMsg = tvRecordTypeMsg;
  }

  @NonNull
  public static ItemOpinionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component so callers don't have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOpinionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ItemOpinionHistoryBinding>inflateInternal(inflater, R.layout.item_opinion_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOpinionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOpinionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the layout's own root layout params are not
    // resolved against a container.
    return ViewDataBinding.<ItemOpinionHistoryBinding>inflateInternal(inflater, R.layout.item_opinion_history, null, false, component);
  }

  public static ItemOpinionHistoryBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_opinion_history, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOpinionHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOpinionHistoryBinding)bind(component, view, R.layout.item_opinion_history);
  }
}
