/*
 * Binds the activity_address layout to typed references for a swipe-refresh container, the title
 * bar, and a RecyclerView, and holds one IncludeBean variable. The title bar is exposed as its own
 * TitleIncludeBinding rather than a plain View. Every static inflate and bind overload ends in
 * inflateInternal or bind with R.layout.activity_address, so each one returns a concrete subclass
 * that fills the final fields through the protected constructor. The subclass implements the
 * setter and forwards the bean to the title binding on the next rebind.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;

public abstract class ActivityAddressBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout addressSwipeRefresh;

  /**
   * This is a nested binding, so the bean given to this class can be passed on to it.
   */
  @NonNull
  public final TitleIncludeBinding include;

  @NonNull
  public final RecyclerView rcAddress;

  /**
   * Only the subclass setter writes this field; the getter just returns whatever was last set, or
   * null.
   */
  @Bindable
  protected IncludeBean mIncludeBean;

  protected ActivityAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout addressSwipeRefresh, TitleIncludeBinding include, RecyclerView rcAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressSwipeRefresh = addressSwipeRefresh;
    this.include = include;
    this.rcAddress = rcAddress;
  }

  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  /**
   * Uses the default binding component; with attachToRoot true, the new root is added to the given
   * parent.
   */
  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the caller must attach the returned root
   * itself.
   */
  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, null, false, component);
  }

  /**
   * The cast relies on the view having been inflated from activity_address.
   */
  public static ActivityAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddressBinding)bind(component, view, R.layout.activity_address);
  }
}
