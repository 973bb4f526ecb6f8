/*
 * Holds typed references to the four views of the recycle_item_slide_menu layout, and creates or
 * attaches such a binding through the data binding library. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.recycle_item_slide_menu. The bind overloads end in
 * ViewDataBinding.bind with that same id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and a concrete binding supplies the views to the
 * protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class RecycleItemSlideMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView title;

  /**
   * Stores views already located in the inflated tree. _localFieldCount tells ViewDataBinding how
   * many observable fields the concrete binding tracks.
   */
  protected RecycleItemSlideMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout delete, ImageView deviceImg, TextView state, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.deviceImg = deviceImg;
    this.state = state;
    this.title = title;
  }

  @NonNull
  public static RecycleItemSlideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.recycle_item_slide_menu, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RecycleItemSlideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree joins root, which must then be non-null. When it is
    // false, root only lends layout params, if given.
    return ViewDataBinding.<RecycleItemSlideMenuBinding>inflateInternal(inflater, R.layout.recycle_item_slide_menu, root, attachToRoot, component);
  }

  @NonNull
  public static RecycleItemSlideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.recycle_item_slide_menu, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RecycleItemSlideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the new root detached, with no layout params taken from a
    // container.
    return ViewDataBinding.<RecycleItemSlideMenuBinding>inflateInternal(inflater, R.layout.recycle_item_slide_menu, null, false, component);
  }

  public static RecycleItemSlideMenuBinding bind(@NonNull View view) {
    // Uses the default component for a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RecycleItemSlideMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this type.
    return (RecycleItemSlideMenuBinding)bind(component, view, R.layout.recycle_item_slide_menu);
  }
}
