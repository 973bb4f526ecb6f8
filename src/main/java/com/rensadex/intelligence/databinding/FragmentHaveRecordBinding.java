/*
 * Gives typed access to the views of the fragment_have_record layout and to one bindable value,
 * isConnecting, which the layout's expressions read. Callers get an instance from inflate or bind,
 * then call setIsConnecting to switch the screen between its connect and connecting states. The
 * concrete subclass stores the value, marks itself dirty and applies the value on the next rebind,
 * while the getter here only returns what was last stored.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class FragmentHaveRecordBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView avl;

  @NonNull
  public final View blank;

  @NonNull
  public final TextView chairState;

  @NonNull
  public final TextView chairTypeSn;

  @NonNull
  public final TextView deviceConnect;

  @NonNull
  public final LinearLayout deviceConnecting;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final TextView opHint;

  @NonNull
  public final TextView tvConnecting;

  /**
   * Boxed, so it can hold null until a value is set; the shown subclass writes it in
   * setIsConnecting, and a null is treated as false when the views are updated.
   */
  @Bindable
  protected Boolean mIsConnecting;

  protected FragmentHaveRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView avl, View blank, TextView chairState, TextView chairTypeSn,
      TextView deviceConnect, LinearLayout deviceConnecting, ImageView deviceImg, TextView opHint,
      TextView tvConnecting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avl = avl;
    this.blank = blank;
    this.chairState = chairState;
    this.chairTypeSn = chairTypeSn;
    this.deviceConnect = deviceConnect;
    this.deviceConnecting = deviceConnecting;
    this.deviceImg = deviceImg;
    this.opHint = opHint;
    this.tvConnecting = tvConnecting;
  }

  /**
   * Use this instead of writing mIsConnecting directly: the implementation also sets a dirty bit
   * and requests a rebind, and without those the views would keep their old visibility.
   */
  public abstract void setIsConnecting(@Nullable Boolean isConnecting);

  @Nullable
  public Boolean getIsConnecting() {
    // Returns null if no value has been set yet, even though the views are then laid out as if it
    // were false.
    return mIsConnecting;
  }

  @NonNull
  public static FragmentHaveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHaveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false leaves it detached and uses root
    // only for layout parameters.
    return ViewDataBinding.<FragmentHaveRecordBinding>inflateInternal(inflater, R.layout.fragment_have_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHaveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHaveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree that the caller must place in a
    // hierarchy.
    return ViewDataBinding.<FragmentHaveRecordBinding>inflateInternal(inflater, R.layout.fragment_have_record, null, false, component);
  }

  public static FragmentHaveRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHaveRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves against fragment_have_record, so the view passed in should be that layout's root.
    return (FragmentHaveRecordBinding)bind(component, view, R.layout.fragment_have_record);
  }
}
