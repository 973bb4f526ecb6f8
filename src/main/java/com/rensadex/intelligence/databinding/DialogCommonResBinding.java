/*
 * Gives typed access to the three views of the dialog_common_res layout: an AppCompatButton and
 * two TextViews. Callers get an instance from inflate, which builds a new view tree from
 * R.layout.dialog_common_res, or from bind, which wraps a tree already inflated from that layout.
 * Either way the data binding runtime creates the concrete subclass and passes in the views it has
 * found. The view fields are final, so each one is set once by the constructor.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class DialogCommonResBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView result;

  /**
   * Only a subclass calls this, with views already found in the layout; _localFieldCount is the
   * number of observable fields the binding tracks.
   */
  protected DialogCommonResBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionBtn, TextView content, TextView result) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
    this.content = content;
    this.result = result;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app has registered one.
   */
  @NonNull
  public static DialogCommonResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonResBinding>inflateInternal(inflater, R.layout.dialog_common_res, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates with no parent and attachToRoot false, so the caller has to add the returned
   * root view to a parent itself.
   */
  @NonNull
  @Deprecated
  public static DialogCommonResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommonResBinding>inflateInternal(inflater, R.layout.dialog_common_res, null, false, component);
  }

  /**
   * The view must be the root of a dialog_common_res tree, because that layout id decides which
   * binding class the runtime builds.
   */
  public static DialogCommonResBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonResBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommonResBinding)bind(component, view, R.layout.dialog_common_res);
  }
}
