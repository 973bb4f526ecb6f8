/*
 * Holds the title include binding and the rcAbout list of activity_history_version, together with
 * the bindable IncludeBean for the title. Instances come from inflating the layout or wrapping an
 * existing view. The bean flows in through setIncludeBean, which the subclass implements by
 * storing it and scheduling a pass that hands it to the include; getIncludeBean reads it back.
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

public abstract class ActivityHistoryVersionBinding extends ViewDataBinding {
  @NonNull
  public final TitleIncludeBinding include;

  /**
   * A plain view reference that no binding expression in the subclass touches, so its contents
   * must be set from code.
   */
  @NonNull
  public final RecyclerView rcAbout;

  /**
   * Stays null until setIncludeBean runs, and only the subclass writes it.
   */
  @Bindable
  protected IncludeBean mIncludeBean;

  protected ActivityHistoryVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleIncludeBinding include, RecyclerView rcAbout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rcAbout = rcAbout;
  }

  /**
   * ActivityHistoryVersionBindingImpl records this change as dirty bit 0x2 and defers the view
   * update to the next binding pass.
   */
  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  @NonNull
  public static ActivityHistoryVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that both overloads reach the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryVersionBinding>inflateInternal(inflater, R.layout.activity_history_version, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the caller must attach the returned root.
    return ViewDataBinding.<ActivityHistoryVersionBinding>inflateInternal(inflater, R.layout.activity_history_version, null, false, component);
  }

  public static ActivityHistoryVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view.
    return (ActivityHistoryVersionBinding)bind(component, view, R.layout.activity_history_version);
  }
}
