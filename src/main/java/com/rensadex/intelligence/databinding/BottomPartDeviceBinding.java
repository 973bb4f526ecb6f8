/*
 * Binds the bottom_part_device layout with view binding. It exposes a title, cancel and confirm
 * texts, the WheelPicker `deviceWheel`, and the divider view `vDivider` under a ConstraintLayout
 * root. Callers either inflate the layout, optionally adding it to a parent, or pass an existing
 * root to bind. bind checks the five ids one after another and stops at the first one that is
 * absent, throwing a NullPointerException with that id's resource name. The binding is built only
 * when every lookup succeeds.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.rensadex.intelligence.R;

public final class BottomPartDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomDialogTitle;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final WheelPicker deviceWheel;

  @NonNull
  public final View vDivider;

  private BottomPartDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomDialogTitle, @NonNull TextView cancel, @NonNull TextView confirm,
      @NonNull WheelPicker deviceWheel, @NonNull View vDivider) {
    this.rootView = rootView;
    this.bottomDialogTitle = bottomDialogTitle;
    this.cancel = cancel;
    this.confirm = confirm;
    this.deviceWheel = deviceWheel;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPartDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPartDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent supplies layout params, and the addView below does
    // the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_part_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPartDeviceBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the block is left early, it still names the view that
    // was not found.
    int id;
    // A break out of this label skips the constructor call and falls through to the throw.
    missingId: {
      id = R.id.bottom_dialog_title;
      TextView bottomDialogTitle = rootView.findViewById(R.id.bottom_dialog_title);
      if (bottomDialogTitle == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.device_wheel;
      WheelPicker deviceWheel = rootView.findViewById(R.id.device_wheel);
      if (deviceWheel == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // The divider is held as a plain View, so any view type carrying v_divider satisfies the
      // lookup.
      View vDivider = rootView.findViewById(R.id.v_divider);
      if (vDivider == null) {
        break missingId;
      }

      // rootView must itself be the layout's ConstraintLayout root for this cast to succeed.
      return new BottomPartDeviceBinding((ConstraintLayout) rootView, bottomDialogTitle, cancel,
          confirm, deviceWheel, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if device_wheel is absent, the first three lookups pass, `id` is left at
    // R.id.device_wheel, and the message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
