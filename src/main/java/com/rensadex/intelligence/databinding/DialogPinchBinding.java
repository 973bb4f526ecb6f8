/*
 * Gives typed access to the dialog_pinch layout: five view references plus one bindable Boolean
 * variable, isTriggered. setIsTriggered is abstract, so the concrete binding stores the value in
 * the protected field mIsTriggered and schedules a rebind, and getIsTriggered reads that same
 * field back. The static inflate and bind overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). All of them resolve through R.layout.dialog_pinch.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPinchBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomSure;

  @NonNull
  public final ConstraintLayout dialog;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView title;

  /**
   * Null until a value is set; the concrete binding writes it in setIsTriggered, and a null value
   * renders the same as false.
   */
  @Bindable
  protected Boolean mIsTriggered;

  /**
   * Only the views are stored here; mIsTriggered is left null.
   */
  protected DialogPinchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomSure, ConstraintLayout dialog, ImageView img, TextView state,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSure = bottomSure;
    this.dialog = dialog;
    this.img = img;
    this.state = state;
    this.title = title;
  }

  /**
   * Implementations must store the value in mIsTriggered and request a rebind, or getIsTriggered
   * and the views fall out of step.
   */
  public abstract void setIsTriggered(@Nullable Boolean isTriggered);

  @Nullable
  public Boolean getIsTriggered() {
    // Returns the raw stored value, so it can be null even though the views show null as the
    // untriggered state.
    return mIsTriggered;
  }

  @NonNull
  public static DialogPinchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPinchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<DialogPinchBinding>inflateInternal(inflater, com.rensadex.intelligence.R.layout.dialog_pinch, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPinchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPinchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters apply.
    return ViewDataBinding.<DialogPinchBinding>inflateInternal(inflater, com.rensadex.intelligence.R.layout.dialog_pinch, null, false, component);
  }

  public static DialogPinchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPinchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_pinch layout for the cast to match the binding that
    // the lookup returns.
    return (DialogPinchBinding)bind(component, view, com.rensadex.intelligence.R.layout.dialog_pinch);
  }
}
