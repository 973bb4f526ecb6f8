/*
 * Abstract binding for activity_auto. It exposes a loading indicator, a loading overlay with its
 * text, the included title header and a RecyclerView, and holds two bindables: an IncludeBean and
 * a Boolean wait flag. All inflate and bind overloads hand R.layout.activity_auto to
 * ViewDataBinding.inflateInternal or bind, using DataBindingUtil.getDefaultComponent() when no
 * component is given. The subclass implements both setters, each marking its own dirty bit and
 * requesting a rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class ActivityAutoBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView avl;

  @NonNull
  public final TitleIncludeBinding include;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final TextView lt;

  @NonNull
  public final RecyclerView rcDownloadedProgram;

  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * Boxed so it can be null; the subclass unboxes null as false, which hides the loading overlay.
   */
  @Bindable
  protected Boolean mIsWaitLoading;

  protected ActivityAutoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView avl, TitleIncludeBinding include, ConstraintLayout loadingView,
      TextView lt, RecyclerView rcDownloadedProgram) {
    // Passes the observed-field count to the base class; the subclass uses 1, for the header.
    super(_bindingComponent, _root, _localFieldCount);
    this.avl = avl;
    this.include = include;
    this.loadingView = loadingView;
    this.lt = lt;
    this.rcDownloadedProgram = rcDownloadedProgram;
  }

  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  /**
   * Implementations store the flag and schedule a rebind that updates loadingView's visibility.
   */
  public abstract void setIsWaitLoading(@Nullable Boolean isWaitLoading);

  @Nullable
  public Boolean getIsWaitLoading() {
    // Returns the stored flag as given, which may be null even though it binds as false.
    return mIsWaitLoading;
  }

  @NonNull
  public static ActivityAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot have LayoutInflater's usual meaning; component selects the binding
    // component.
    return ViewDataBinding.<ActivityAutoBinding>inflateInternal(inflater, R.layout.activity_auto, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, for callers that set the root as content themselves.
    return ViewDataBinding.<ActivityAutoBinding>inflateInternal(inflater, R.layout.activity_auto, null, false, component);
  }

  @NonNull
  public static ActivityAutoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast narrows the returned
    // ViewDataBinding.
    return (ActivityAutoBinding)bind(component, view, R.layout.activity_auto);
  }
}
