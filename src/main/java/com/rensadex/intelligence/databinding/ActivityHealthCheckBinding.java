/*
 * Holds the title include binding of activity_health_check and the bindable IncludeBean that feeds
 * it, and creates instances by inflating that layout or by wrapping an existing view. Callers pass
 * the bean to setIncludeBean. The concrete subclass stores it in mIncludeBean and pushes it into
 * the include on the next binding pass, while getIncludeBean returns the stored value.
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

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;

public abstract class ActivityHealthCheckBinding extends ViewDataBinding {
  @NonNull
  public final TitleIncludeBinding include;

  /**
   * Stays null until setIncludeBean runs, and only the subclass setter writes it.
   */
  @Bindable
  protected IncludeBean mIncludeBean;

  protected ActivityHealthCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleIncludeBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
  }

  /**
   * ActivityHealthCheckBindingImpl implements this by recording dirty bit 0x2 and requesting a
   * rebind, so the views do not change immediately.
   */
  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  @NonNull
  public static ActivityHealthCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that both overloads reach the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHealthCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHealthCheckBinding>inflateInternal(inflater, R.layout.activity_health_check, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHealthCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHealthCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must attach the returned root.
    return ViewDataBinding.<ActivityHealthCheckBinding>inflateInternal(inflater, R.layout.activity_health_check, null, false, component);
  }

  public static ActivityHealthCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHealthCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view.
    return (ActivityHealthCheckBinding)bind(component, view, R.layout.activity_health_check);
  }
}
