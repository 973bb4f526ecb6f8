/*
 * Provides typed access to the two AppCompatImageViews and the TextView of the item_mode_view
 * layout through the data binding library. Overloads that omit a component substitute
 * DataBindingUtil.getDefaultComponent() and forward to the ones that take it. Those pass
 * R.layout.item_mode_view to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The class is
 * abstract, so callers get the instance the library creates.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class ItemModeViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView modeBg;

  @NonNull
  public final AppCompatImageView modeIcon;

  @NonNull
  public final TextView modeText;

  /**
   * ViewDataBinding receives the component, root and local field count before the three final view
   * references are stored.
   */
  protected ItemModeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView modeBg, AppCompatImageView modeIcon, TextView modeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modeBg = modeBg;
    this.modeIcon = modeIcon;
    this.modeText = modeText;
  }

  @NonNull
  public static ItemModeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemModeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemModeViewBinding>inflateInternal(inflater, R.layout.item_mode_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemModeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemModeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemModeViewBinding>inflateInternal(inflater, R.layout.item_mode_view, null, false, component);
  }

  public static ItemModeViewBinding bind(@NonNull View view) {
    // Uses the default component, so binding an existing view behaves like inflating it through
    // the overloads above.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemModeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_mode_view layout for the library to produce this binding
    // type and for the cast to succeed.
    return (ItemModeViewBinding)bind(component, view, R.layout.item_mode_view);
  }
}
