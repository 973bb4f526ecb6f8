/*
 * Declares the typed view fields of the dialog_chair_user_connect layout for the data-binding
 * library. All inflate and bind entry points pass through ViewDataBinding, which produces a
 * concrete binding for this layout id. The overloads without a component use DataBindingUtil's
 * default component. The fields are set once in the constructor and are final, so a binding always
 * points at the same views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class DialogChairUserConnectBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnStopOk;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView content2;

  @NonNull
  public final ConstraintLayout dialog;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView result;

  /**
   * Receives views already resolved by the concrete subclass. _localFieldCount is handed to
   * ViewDataBinding, which tracks that many observable fields.
   */
  protected DialogChairUserConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnStopOk, TextView content, TextView content2, ConstraintLayout dialog,
      ImageView img, TextView result) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStopOk = btnStopOk;
    this.content = content;
    this.content2 = content2;
    this.dialog = dialog;
    this.img = img;
    this.result = result;
  }

  @NonNull
  public static DialogChairUserConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component returned by DataBindingUtil is passed through, so this overload
    // behaves like the deprecated one with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChairUserConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the typed binding.
    // root and attachToRoot keep their usual LayoutInflater meaning.
    return ViewDataBinding.<DialogChairUserConnectBinding>inflateInternal(inflater, R.layout.dialog_chair_user_connect, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChairUserConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChairUserConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is left detached, and the caller
    // must add getRoot to a parent.
    return ViewDataBinding.<DialogChairUserConnectBinding>inflateInternal(inflater, R.layout.dialog_chair_user_connect, null, false, component);
  }

  public static DialogChairUserConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChairUserConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general type for this layout id, so it is cast back to this
    // class.
    return (DialogChairUserConnectBinding)bind(component, view, R.layout.dialog_chair_user_connect);
  }
}
