/*
 * Gives code typed, non-null references to seven views of layout fragment_aim_result: a
 * ConstraintLayout, an arrow ImageView, a LinearLayout and four TextViews. The static inflate and
 * bind factories pass that layout id to ViewDataBinding, and the overloads without a component
 * supply DataBindingUtil.getDefaultComponent() to the same call. No bindable variables are
 * declared, so callers change text, visibility or listeners directly on the public fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class FragmentAimResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBodyDetection;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llStrengthArea;

  @NonNull
  public final TextView tvAdjustBody;

  @NonNull
  public final TextView tvRerecording;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStrengthDetect;

  /**
   * Views are assigned by position. The four TextView parameters share a type, so reordering them
   * compiles yet mixes up tvAdjustBody, tvRerecording, tvSave and tvStrengthDetect.
   */
  protected FragmentAimResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBodyDetection, ImageView ivArrow, LinearLayout llStrengthArea,
      TextView tvAdjustBody, TextView tvRerecording, TextView tvSave, TextView tvStrengthDetect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBodyDetection = clBodyDetection;
    this.ivArrow = ivArrow;
    this.llStrengthArea = llStrengthArea;
    this.tvAdjustBody = tvAdjustBody;
    this.tvRerecording = tvRerecording;
    this.tvSave = tvSave;
    this.tvStrengthDetect = tvStrengthDetect;
  }

  @NonNull
  public static FragmentAimResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAimResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false keeps it detached while using root's
    // layout parameters.
    return ViewDataBinding.<FragmentAimResultBinding>inflateInternal(inflater, R.layout.fragment_aim_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAimResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAimResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root view has no container layout parameters yet.
    return ViewDataBinding.<FragmentAimResultBinding>inflateInternal(inflater, R.layout.fragment_aim_result, null, false, component);
  }

  /**
   * Uses the default component, so it ends in the same call as the deprecated overload.
   */
  public static FragmentAimResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAimResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_aim_result.
    return (FragmentAimResultBinding)bind(component, view, R.layout.fragment_aim_result);
  }
}
