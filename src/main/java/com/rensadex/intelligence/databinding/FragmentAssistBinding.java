/*
 * Holds typed references to the views of the fragment_assist layout plus a nullable Integer method
 * value, and offers static factories that either inflate that layout or attach to an already
 * inflated view. Each factory funnels into ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_assist. The concrete subclass decides how views are mapped and how a change to
 * method reaches the screen.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.ui.view.IdentifyView;

public abstract class FragmentAssistBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editDt;

  @NonNull
  public final IdentifyView identifyView;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final ConstraintLayout method1View;

  @NonNull
  public final ConstraintLayout method2View;

  @NonNull
  public final TextView next;

  @NonNull
  public final LinearLayout view21;

  /**
   * Last value handed to setMethod, read by the subclass when it rebinds and returned by
   * getMethod; it stays null until a caller sets it.
   */
  @Bindable
  protected Integer mMethod;

  /**
   * Receives views that the subclass has already looked up and only stores them; _localFieldCount
   * is passed straight to ViewDataBinding.
   */
  protected FragmentAssistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editDt, IdentifyView identifyView, LinearLayout l1,
      ConstraintLayout method1View, ConstraintLayout method2View, TextView next,
      LinearLayout view21) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editDt = editDt;
    this.identifyView = identifyView;
    this.l1 = l1;
    this.method1View = method1View;
    this.method2View = method2View;
    this.next = next;
    this.view21 = view21;
  }

  /**
   * The subclass stores the value and schedules a rebind, so views change on the next binding pass
   * rather than at once.
   */
  public abstract void setMethod(@Nullable Integer method);

  @Nullable
  public Integer getMethod() {
    // May return null, since nothing forces a value to be set before this is read.
    return mMethod;
  }

  @NonNull
  public static FragmentAssistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument form with DataBindingUtil's default component, so callers
    // need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAssistBinding>inflateInternal(inflater, R.layout.fragment_assist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAssistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAssistBinding>inflateInternal(inflater, R.layout.fragment_assist, null, false, component);
  }

  @NonNull
  public static FragmentAssistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssistBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view against fragment_assist; the cast assumes the view
    // was inflated from that layout.
    return (FragmentAssistBinding)bind(component, view, R.layout.fragment_assist);
  }
}
