/*
 * Gives code typed, non-null references to an ImageView and a TextView in layout
 * fragment_aim_body_detect. The static inflate and bind factories pass that layout id to
 * ViewDataBinding, with the component-free overloads supplying
 * DataBindingUtil.getDefaultComponent(). There are no bindable variables, so callers update the
 * image and text through the public fields.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class FragmentAimBodyDetectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBodyDetect;

  @NonNull
  public final TextView tvBodyDetect;

  /**
   * Assigns the two views in parameter order after the super call sets up the shared
   * ViewDataBinding state.
   */
  protected FragmentAimBodyDetectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBodyDetect, TextView tvBodyDetect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBodyDetect = ivBodyDetect;
    this.tvBodyDetect = tvBodyDetect;
  }

  @NonNull
  public static FragmentAimBodyDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAimBodyDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentAimBodyDetectBinding>inflateInternal(inflater, R.layout.fragment_aim_body_detect, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAimBodyDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAimBodyDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving the caller to place the root view.
    return ViewDataBinding.<FragmentAimBodyDetectBinding>inflateInternal(inflater, R.layout.fragment_aim_body_detect, null, false, component);
  }

  public static FragmentAimBodyDetectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAimBodyDetectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view from fragment_aim_body_detect.
    return (FragmentAimBodyDetectBinding)bind(component, view, R.layout.fragment_aim_body_detect);
  }
}
