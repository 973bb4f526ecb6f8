/*
 * Declares the typed view holder for the fragment_repair_apply layout, with one public final field
 * per mapped view. The fields include a NestedScrollView, a RecyclerView, a SureButton, three
 * editable fields and several text and image views. No bindable variables are declared, so callers
 * use it only to reach views. The inflate overloads create the tree from
 * R.layout.fragment_repair_apply, and the bind overloads wrap a tree that has already been
 * inflated. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.ui.view.SureButton;

public abstract class FragmentRepairApplyBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView applyWrap;

  @NonNull
  public final RecyclerView rcRepairApply;

  @NonNull
  public final SureButton repairApplyButton;

  @NonNull
  public final TextView repairDeviceName;

  @NonNull
  public final ImageView repairDeviceSelect;

  @NonNull
  public final TextView repairDeviceTitle;

  @NonNull
  public final LinearLayout repairLlName;

  @NonNull
  public final LinearLayout repairLlPhone;

  @NonNull
  public final EditText repairNameEdit;

  @NonNull
  public final TextView repairPhone;

  /**
   * Typed as AppCompatEditText while the other two edit fields are plain EditText, so the
   * subclass's cast from the bindings array must use this type.
   */
  @NonNull
  public final AppCompatEditText repairPhoneEdit;

  @NonNull
  public final EditText repairProblemDes;

  @NonNull
  public final TextView repairProblemDesTitle;

  @NonNull
  public final TextView repairRepairModel;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Each view argument is assigned to the field of the same name, so callers must pass the views
   * in parameter order. Several arguments share a type, so a swap would compile but bind the wrong
   * views. _localFieldCount is passed on unchanged.
   */
  protected FragmentRepairApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView applyWrap, RecyclerView rcRepairApply, SureButton repairApplyButton,
      TextView repairDeviceName, ImageView repairDeviceSelect, TextView repairDeviceTitle,
      LinearLayout repairLlName, LinearLayout repairLlPhone, EditText repairNameEdit,
      TextView repairPhone, AppCompatEditText repairPhoneEdit, EditText repairProblemDes,
      TextView repairProblemDesTitle, TextView repairRepairModel, View view, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyWrap = applyWrap;
    this.rcRepairApply = rcRepairApply;
    this.repairApplyButton = repairApplyButton;
    this.repairDeviceName = repairDeviceName;
    this.repairDeviceSelect = repairDeviceSelect;
    this.repairDeviceTitle = repairDeviceTitle;
    this.repairLlName = repairLlName;
    this.repairLlPhone = repairLlPhone;
    this.repairNameEdit = repairNameEdit;
    this.repairPhone = repairPhone;
    this.repairPhoneEdit = repairPhoneEdit;
    this.repairProblemDes = repairProblemDes;
    this.repairProblemDesTitle = repairProblemDesTitle;
    this.repairRepairModel = repairRepairModel;
    this.view = view;
    this.view1 = view1;
  }

  /**
   * Uses the default component. With attachToRoot true the tree is added to root; otherwise root
   * only supplies layout params.
   */
  @NonNull
  public static FragmentRepairApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRepairApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRepairApplyBinding>inflateInternal(inflater, R.layout.fragment_repair_apply, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must attach the returned
   * root itself.
   */
  @NonNull
  public static FragmentRepairApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRepairApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRepairApplyBinding>inflateInternal(inflater, R.layout.fragment_repair_apply, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_repair_apply, using the default component.
   */
  public static FragmentRepairApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRepairApplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRepairApplyBinding)bind(component, view, R.layout.fragment_repair_apply);
  }
}
