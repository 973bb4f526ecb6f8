/*
 * Gives typed access to the dialog_profile layout: final references to two AppCompatButton views
 * (agree and disagree) and an RWebView named wv. The static inflate and bind overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads.
 * Those overloads resolve everything through R.layout.dialog_profile. The class declares no
 * bindable variables, so its fields are all a caller receives.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.ui.view.RWebView;

public abstract class DialogProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton agree;

  @NonNull
  public final AppCompatButton disagree;

  @NonNull
  public final RWebView wv;

  /**
   * Stores the three views as given and passes the root and field count to ViewDataBinding.
   */
  protected DialogProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton agree, AppCompatButton disagree, RWebView wv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agree = agree;
    this.disagree = disagree;
    this.wv = wv;
  }

  @NonNull
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<DialogProfileBinding>inflateInternal(inflater, com.rensadex.intelligence.R.layout.dialog_profile, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<DialogProfileBinding>inflateInternal(inflater, com.rensadex.intelligence.R.layout.dialog_profile, null, false, component);
  }

  public static DialogProfileBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_profile layout for the cast to match the binding that
    // the lookup returns.
    return (DialogProfileBinding)bind(component, view, com.rensadex.intelligence.R.layout.dialog_profile);
  }
}
