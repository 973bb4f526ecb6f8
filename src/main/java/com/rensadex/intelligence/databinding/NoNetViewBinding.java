/*
 * Holds the views of the no-network layout and exposes no bound variables. The inflate overloads
 * go through ViewDataBinding.inflateInternal with the no_net_view layout id, and bind finds the
 * binding for a view that is already inflated. Because the class is abstract, the object returned
 * is a concrete subclass that fills these fields. Callers use the views directly, for example to
 * attach a listener to retry.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class NoNetViewBinding extends ViewDataBinding {
  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout mb;

  @NonNull
  public final AppCompatButton retry;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  /**
   * The views arrive already cast, and each is stored in the field of the same name. A subclass
   * must pass them in this order.
   */
  protected NoNetViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline centerLine, ImageView img, ConstraintLayout mb, AppCompatButton retry,
      TextView title, TextView title2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerLine = centerLine;
    this.img = img;
    this.mb = mb;
    this.retry = retry;
    this.title = title;
    this.title2 = title2;
  }

  @NonNull
  public static NoNetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, if there is one. When
    // attachToRoot is false, root only supplies layout parameters and the caller must add the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoNetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoNetViewBinding>inflateInternal(inflater, R.layout.no_net_view, root, attachToRoot, component);
  }

  @NonNull
  public static NoNetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no layout parameters until it is added to a
    // ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoNetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoNetViewBinding>inflateInternal(inflater, R.layout.no_net_view, null, false, component);
  }

  @NonNull
  public static NoNetViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoNetViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base bind returns for the no_net_view layout.
    return (NoNetViewBinding)bind(component, view, R.layout.no_net_view);
  }
}
