/*
 * Exposes the no-network include and the web view of the activity_program_detail layout, plus a
 * bindable ProgramDetail. The inflate and bind factories resolve to
 * R.layout.activity_program_detail through ViewDataBinding, which creates the concrete subclass.
 * That subclass supplies the view fields through the constructor and implements setProgram.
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
import com.rensadex.intelligence.ui.mall.bean.ProgramDetail;
import com.rensadex.intelligence.ui.view.RWebView;

public abstract class ActivityProgramDetailBinding extends ViewDataBinding {
  /**
   * This is the binding of the nested no_net_view layout, not a View; its rebinds and lifecycle
   * owner follow this binding.
   */
  @NonNull
  public final NoNetViewBinding noNet;

  @NonNull
  public final RWebView wvDetails;

  /**
   * Only getProgram reads this field here; writes come from the subclass setter. It is null until
   * a program is set.
   */
  @Bindable
  protected ProgramDetail mProgram;

  /**
   * The view arguments arrive already cast by the subclass, and _localFieldCount is handed to
   * ViewDataBinding to size its observed slots.
   */
  protected ActivityProgramDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoNetViewBinding noNet, RWebView wvDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noNet = noNet;
    this.wvDetails = wvDetails;
  }

  public abstract void setProgram(@Nullable ProgramDetail program);

  @Nullable
  public ProgramDetail getProgram() {
    return mProgram;
  }

  /**
   * root and attachToRoot go straight to inflateInternal; when a root is given but attachToRoot is
   * false, the root only supplies layout params.
   */
  @NonNull
  public static ActivityProgramDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProgramDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProgramDetailBinding>inflateInternal(inflater, R.layout.activity_program_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProgramDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProgramDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProgramDetailBinding>inflateInternal(inflater, R.layout.activity_program_detail, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityProgramDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProgramDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProgramDetailBinding)bind(component, view, R.layout.activity_program_detail);
  }
}
