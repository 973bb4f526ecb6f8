/*
 * Gives typed access to the button, image, LinearLayout container and TextView of the
 * item_massage_speed layout through the data binding library. The inflate and bind overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads. Those pass the item_massage_speed layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The class is abstract, so callers
 * receive the instance the library creates for this layout.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class ItemMassageSpeedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton acbMassageSpeedPart;

  @NonNull
  public final ImageView imgMassageSpeed;

  @NonNull
  public final LinearLayout llMassageSpeedContainer;

  @NonNull
  public final TextView tvMassageSpeedPart;

  /**
   * The component, root and local field count go to ViewDataBinding first. The four view fields
   * are final and are set once here.
   */
  protected ItemMassageSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton acbMassageSpeedPart, ImageView imgMassageSpeed,
      LinearLayout llMassageSpeedContainer, TextView tvMassageSpeedPart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acbMassageSpeedPart = acbMassageSpeedPart;
    this.imgMassageSpeed = imgMassageSpeed;
    this.llMassageSpeedContainer = llMassageSpeedContainer;
    this.tvMassageSpeedPart = tvMassageSpeedPart;
  }

  @NonNull
  public static ItemMassageSpeedBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemMassageSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMassageSpeedBinding>inflateInternal(inflater, R.layout.item_massage_speed, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMassageSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMassageSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and gets no parent layout params.
    return ViewDataBinding.<ItemMassageSpeedBinding>inflateInternal(inflater, R.layout.item_massage_speed, null, false, component);
  }

  public static ItemMassageSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ItemMassageSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for item_massage_speed, so view must be
    // the root inflated from that layout.
    return (ItemMassageSpeedBinding)bind(component, view, R.layout.item_massage_speed);
  }
}
