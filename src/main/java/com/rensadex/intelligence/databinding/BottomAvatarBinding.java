/*
 * Holds the three views of the bottom_avatar layout: a title and two image views. inflate creates
 * the hierarchy unattached and adds it to a parent only on request. bind resolves each view by id
 * and throws on the first one that is missing, so a returned binding never holds null views.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class BottomAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomDialogTitle;

  @NonNull
  public final ImageView dialogAvatarCamera;

  @NonNull
  public final ImageView dialogAvatarPicture;

  /**
   * Private; bind calls it only after the title and both images have been found.
   */
  private BottomAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomDialogTitle, @NonNull ImageView dialogAvatarCamera,
      @NonNull ImageView dialogAvatarPicture) {
    this.rootView = rootView;
    this.bottomDialogTitle = bottomDialogTitle;
    this.dialogAvatarCamera = dialogAvatarCamera;
    this.dialogAvatarPicture = dialogAvatarPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind sees the layout's own root; a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.bottom_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomAvatarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Lookup order is title, camera, picture; the first null breaks out, and id keeps the id of
    // that missing view.
    missingId: {
      id = R.id.bottom_dialog_title;
      TextView bottomDialogTitle = rootView.findViewById(id);
      if (bottomDialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_avatar_camera;
      ImageView dialogAvatarCamera = rootView.findViewById(id);
      if (dialogAvatarCamera == null) {
        break missingId;
      }

      id = R.id.dialog_avatar_picture;
      ImageView dialogAvatarPicture = rootView.findViewById(id);
      if (dialogAvatarPicture == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws ClassCastException if the layout root is
      // another type.
      return new BottomAvatarBinding((ConstraintLayout) rootView, bottomDialogTitle,
          dialogAvatarCamera, dialogAvatarPicture);
    }
    // Turns the missing id into its resource name for the message before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
