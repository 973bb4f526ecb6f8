/*
 * Abstract binding for the activity_all_progammer layout that exposes the included title header
 * and a RecyclerView as fields and holds one bindable IncludeBean. Every static inflate and bind
 * factory ends in ViewDataBinding.inflateInternal or bind with the layout id, so the library
 * supplies the concrete subclass. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). Setting the bean is left to the subclass, which records
 * the change and schedules a rebind.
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

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;

public abstract class ActivityAllProgammerBinding extends ViewDataBinding {
  @NonNull
  public final TitleIncludeBinding include;

  @NonNull
  public final RecyclerView rcAutoProgram;

  @Bindable
  protected IncludeBean mIncludeBean;

  protected ActivityAllProgammerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleIncludeBinding include, RecyclerView rcAutoProgram) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; the
    // subclass passes 1, for the included title binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rcAutoProgram = rcAutoProgram;
  }

  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    // Returns whatever the subclass last stored, possibly null, without triggering a rebind.
    return mIncludeBean;
  }

  @NonNull
  public static ActivityAllProgammerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so root and attachToRoot
    // keep their usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllProgammerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllProgammerBinding>inflateInternal(inflater, R.layout.activity_all_progammer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllProgammerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a view
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllProgammerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAllProgammerBinding>inflateInternal(inflater, R.layout.activity_all_progammer, null, false, component);
  }

  @NonNull
  public static ActivityAllProgammerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllProgammerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id through the component-aware path; the cast narrows
    // the ViewDataBinding result.
    return (ActivityAllProgammerBinding)bind(component, view, R.layout.activity_all_progammer);
  }
}
