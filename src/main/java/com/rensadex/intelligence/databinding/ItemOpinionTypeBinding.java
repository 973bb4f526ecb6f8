/*
 * Holds the check icon, description and title views of the item_opinion_type layout, and offers
 * static ways to create or attach a binding for it. The inflate overloads pass either
 * DataBindingUtil's default component or one from the caller to ViewDataBinding.inflateInternal
 * together with the layout id. The bind overloads wrap an already inflated view with the same
 * layout id. The view fields are final and are set only by the protected constructor, which a
 * subclass calls after looking the views up.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class ItemOpinionTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView opinionItemCheck;

  @NonNull
  public final TextView opinionItemDesc;

  @NonNull
  public final TextView opinionItemTitle;

  /**
   * Views must arrive in parameter order; _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected ItemOpinionTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView opinionItemCheck, TextView opinionItemDesc, TextView opinionItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.opinionItemCheck = opinionItemCheck;
    this.opinionItemDesc = opinionItemDesc;
    this.opinionItemTitle = opinionItemTitle;
  }

  @NonNull
  public static ItemOpinionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component on the caller's behalf.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOpinionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ItemOpinionTypeBinding>inflateInternal(inflater, R.layout.item_opinion_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOpinionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOpinionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the result.
    return ViewDataBinding.<ItemOpinionTypeBinding>inflateInternal(inflater, R.layout.item_opinion_type, null, false, component);
  }

  public static ItemOpinionTypeBinding bind(@NonNull View view) {
    // For a view already inflated from item_opinion_type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOpinionTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOpinionTypeBinding)bind(component, view, R.layout.item_opinion_type);
  }
}
