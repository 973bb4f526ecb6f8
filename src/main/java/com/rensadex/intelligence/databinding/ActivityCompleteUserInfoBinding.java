/*
 * Declares six typed widget references for the activity_complete_user_info layout: a jump text, a
 * nickname field, an upload image, a submit button and two SelectButtons. It has no bindable
 * variable. The static inflate and bind methods all resolve through ViewDataBinding with that
 * layout id, and a subclass fills the fields.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.ui.view.SelectButton;

public abstract class ActivityCompleteUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView completeJump;

  @NonNull
  public final EditText completeNickname;

  @NonNull
  public final ImageView completeUpload;

  @NonNull
  public final AppCompatButton completeUserButton;

  @NonNull
  public final SelectButton userFemale;

  @NonNull
  public final SelectButton userMale;

  /**
   * Each widget is assigned once; the subclass passes them in parameter order, which differs from
   * its slot numbers.
   */
  protected ActivityCompleteUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView completeJump, EditText completeNickname, ImageView completeUpload,
      AppCompatButton completeUserButton, SelectButton userFemale, SelectButton userMale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeJump = completeJump;
    this.completeNickname = completeNickname;
    this.completeUpload = completeUpload;
    this.completeUserButton = completeUserButton;
    this.userFemale = userFemale;
    this.userMale = userMale;
  }

  @NonNull
  public static ActivityCompleteUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater: with attachToRoot false, root only provides
    // layout parameters.
    return ViewDataBinding.<ActivityCompleteUserInfoBinding>inflateInternal(inflater, R.layout.activity_complete_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompleteUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned root is detached, and its XML layout parameters are not applied
    // against a parent.
    return ViewDataBinding.<ActivityCompleteUserInfoBinding>inflateInternal(inflater, R.layout.activity_complete_user_info, null, false, component);
  }

  public static ActivityCompleteUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleteUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_complete_user_info layout; the result is
    // cast to this type.
    return (ActivityCompleteUserInfoBinding)bind(component, view, R.layout.activity_complete_user_info);
  }
}
