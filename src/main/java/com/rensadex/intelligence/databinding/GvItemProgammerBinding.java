/*
 * Abstract data-binding class for the gv_item_progammer layout, exposing an icon ImageView and a
 * name TextView. It also carries four nullable Boolean bindable variables that a concrete subclass
 * sets through abstract setters. The getters only return the stored fields. Each factory method
 * creates the binding through ViewDataBinding with R.layout.gv_item_progammer. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class GvItemProgammerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView programmerIcon;

  @NonNull
  public final TextView programmerName;

  /**
   * Boxed Boolean, so there are three states: true, false and null when never set. Code that
   * unboxes it must handle null.
   */
  @Bindable
  protected Boolean mIsCarefullyChosen;

  @Bindable
  protected Boolean mIsManualChosen;

  @Bindable
  protected Boolean mIsHeartChoose;

  @Bindable
  protected Boolean mIsManualCombination;

  protected GvItemProgammerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView programmerIcon, TextView programmerName) {
    // The local field count is forwarded to the base class. The two views are stored as they were
    // resolved.
    super(_bindingComponent, _root, _localFieldCount);
    this.programmerIcon = programmerIcon;
    this.programmerName = programmerName;
  }

  /**
   * Abstract: storing the value and whatever rebind follows are left to the concrete subclass.
   */
  public abstract void setIsCarefullyChosen(@Nullable Boolean isCarefullyChosen);

  @Nullable
  public Boolean getIsCarefullyChosen() {
    // Returns the field as last stored. This is null until a setter has written it.
    return mIsCarefullyChosen;
  }

  public abstract void setIsManualChosen(@Nullable Boolean isManualChosen);

  @Nullable
  public Boolean getIsManualChosen() {
    // May be null. The getter does not convert it to false.
    return mIsManualChosen;
  }

  public abstract void setIsHeartChoose(@Nullable Boolean isHeartChoose);

  @Nullable
  public Boolean getIsHeartChoose() {
    return mIsHeartChoose;
  }

  /**
   * Like the other three setters, this must be implemented by the subclass that inflateInternal or
   * bind creates.
   */
  public abstract void setIsManualCombination(@Nullable Boolean isManualCombination);

  @Nullable
  public Boolean getIsManualCombination() {
    return mIsManualCombination;
  }

  @NonNull
  public static GvItemProgammerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GvItemProgammerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GvItemProgammerBinding>inflateInternal(inflater, R.layout.gv_item_progammer, root, attachToRoot, component);
  }

  @NonNull
  public static GvItemProgammerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GvItemProgammerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attach false: the root comes back detached.
    return ViewDataBinding.<GvItemProgammerBinding>inflateInternal(inflater, R.layout.gv_item_progammer, null, false, component);
  }

  @NonNull
  public static GvItemProgammerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GvItemProgammerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a gv_item_progammer layout, because the result is cast to this
    // type.
    return (GvItemProgammerBinding)bind(component, view, R.layout.gv_item_progammer);
  }
}
