/*
 * Exposes the views of the activity_feedback layout as final fields and creates an instance either
 * by inflating that layout or by wrapping a view that already holds it. Every factory overload
 * ends in the data binding library, which picks the concrete subclass registered for
 * R.layout.activity_feedback. Callers give the title model to setIncludeBean, and getIncludeBean
 * returns whatever the subclass stored in mIncludeBean.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;

/**
 * Abstract binding for activity_feedback: the title include, the opinion and record lists and
 * their labels.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TitleIncludeBinding include;

  @NonNull
  public final RecyclerView rvFeedbackRecord;

  @NonNull
  public final RecyclerView rvOpinionFeedback;

  @NonNull
  public final TextView tvFeedbackRecord;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvOpinionFeedback;

  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * The caller resolves the root and every child view before this runs, so each argument must
   * already have the right type. _localFieldCount tells the base class how many observed slots to
   * allocate.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleIncludeBinding include, RecyclerView rvFeedbackRecord, RecyclerView rvOpinionFeedback,
      TextView tvFeedbackRecord, TextView tvNoData, TextView tvOpinionFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvFeedbackRecord = rvFeedbackRecord;
    this.rvOpinionFeedback = rvOpinionFeedback;
    this.tvFeedbackRecord = tvFeedbackRecord;
    this.tvNoData = tvNoData;
    this.tvOpinionFeedback = tvOpinionFeedback;
  }

  /**
   * This is abstract so that the subclass chosen for the layout decides how the bean reaches the
   * title include.
   */
  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so this overload and the deprecated one end in
    // the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached and the
    // caller must add it to a container.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, so the view
    // should come from activity_feedback.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
