/*
 * Gives typed access to the dialog_promotions layout: final references to one MaterialButton
 * (btn1) and three ImageView fields (imgActive, iv1, iv2). The static factories either inflate the
 * layout through ViewDataBinding.inflateInternal or wrap an existing view through
 * ViewDataBinding.bind. Each overload without a component substitutes
 * DataBindingUtil.getDefaultComponent(). No bindable variables are declared, so callers work
 * directly with the view fields.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogPromotionsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btn1;

  @NonNull
  public final ImageView imgActive;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  /**
   * Keeps the four views as passed; _localFieldCount goes to the base class, which tracks observed
   * fields.
   */
  protected DialogPromotionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btn1, ImageView imgActive, ImageView iv1, ImageView iv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.imgActive = imgActive;
    this.iv1 = iv1;
    this.iv2 = iv2;
  }

  @NonNull
  public static DialogPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is added to it.
    return ViewDataBinding.<DialogPromotionsBinding>inflateInternal(inflater, com.rensadex.intelligence.R.layout.dialog_promotions, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is returned detached.
    return ViewDataBinding.<DialogPromotionsBinding>inflateInternal(inflater, com.rensadex.intelligence.R.layout.dialog_promotions, null, false, component);
  }

  public static DialogPromotionsBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPromotionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_promotions layout for the cast to match the binding
    // that the lookup returns.
    return (DialogPromotionsBinding)bind(component, view, com.rensadex.intelligence.R.layout.dialog_promotions);
  }
}
