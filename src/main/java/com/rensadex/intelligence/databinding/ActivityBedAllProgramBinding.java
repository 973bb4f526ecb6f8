/*
 * Binds the activity_bed_all_program layout to a Banner and a nested title binding, and holds one
 * IncludeBean variable. Every static inflate and bind overload resolves to
 * R.layout.activity_bed_all_program, through inflateInternal or bind. Each returns a concrete
 * subclass that sets both final fields through the protected constructor and implements
 * setIncludeBean. The bean is meant to be passed to the title binding.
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
import com.youth.banner.Banner;

public abstract class ActivityBedAllProgramBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerProgramDetail;

  /**
   * This is typed as a TitleIncludeBinding, so the title bar can take the bean directly.
   */
  @NonNull
  public final TitleIncludeBinding include;

  /**
   * It is written only through the subclass setter and stays null until that setter runs.
   */
  @Bindable
  protected IncludeBean mIncludeBean;

  protected ActivityBedAllProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerProgramDetail, TitleIncludeBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerProgramDetail = bannerProgramDetail;
    this.include = include;
  }

  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  /**
   * Uses the default component; attachToRoot decides whether the new root is added to the given
   * parent.
   */
  @NonNull
  public static ActivityBedAllProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBedAllProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBedAllProgramBinding>inflateInternal(inflater, R.layout.activity_bed_all_program, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving placement of the root to the caller.
   */
  @NonNull
  public static ActivityBedAllProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBedAllProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBedAllProgramBinding>inflateInternal(inflater, R.layout.activity_bed_all_program, null, false, component);
  }

  /**
   * The cast requires a view that came from activity_bed_all_program.
   */
  public static ActivityBedAllProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBedAllProgramBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBedAllProgramBinding)bind(component, view, R.layout.activity_bed_all_program);
  }
}
