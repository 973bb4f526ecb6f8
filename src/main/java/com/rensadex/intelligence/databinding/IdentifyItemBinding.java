/*
 * Declares the binding for the identify_item layout: a public EditText field, a bindable
 * ContentNum string stored in mContentNum with a getter, and an abstract setter that a subclass
 * must implement. The static inflate and bind overloads build the binding from
 * R.layout.identify_item. When the caller gives no component, they use DataBindingUtil's default
 * component.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class IdentifyItemBinding extends ViewDataBinding {
  @NonNull
  public final EditText identifyItemNum;

  @Bindable
  protected String mContentNum;

  protected IdentifyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText identifyItemNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.identifyItemNum = identifyItemNum;
  }

  /**
   * Each implementation decides whether storing a new value also marks the binding dirty.
   * getContentNum returns whatever value was last stored, or null before any call.
   */
  public abstract void setContentNum(@Nullable String ContentNum);

  @Nullable
  public String getContentNum() {
    return mContentNum;
  }

  @NonNull
  public static IdentifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and otherwise passes root and attachToRoot through to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static IdentifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IdentifyItemBinding>inflateInternal(inflater, R.layout.identify_item, root, attachToRoot, component);
  }

  @NonNull
  public static IdentifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static IdentifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with attach set to false, so the inflated view comes back unattached.
    return ViewDataBinding.<IdentifyItemBinding>inflateInternal(inflater, R.layout.identify_item, null, false, component);
  }

  public static IdentifyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static IdentifyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Picks the binding class through R.layout.identify_item and casts the result to this type.
    return (IdentifyItemBinding)bind(component, view, R.layout.identify_item);
  }

}
