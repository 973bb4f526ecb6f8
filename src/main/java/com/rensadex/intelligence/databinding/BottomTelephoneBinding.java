/*
 * Binds the bottom_telephone layout with view binding: five TextViews (title, follow-up, cancel,
 * content and sure) under a ConstraintLayout root. Both inflate overloads inflate without
 * attaching, add the root to the parent only when requested, and delegate to bind. bind finds each
 * view by id in declaration order. A missing view ends the labelled block early, and the method
 * throws a NullPointerException carrying that view's resource name. So callers get either all five
 * references or an exception.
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

import com.rensadex.intelligence.R;

public final class BottomTelephoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomDialogTitle;

  @NonNull
  public final TextView dialogFollowUp;

  @NonNull
  public final TextView dialogLogoutCancel;

  @NonNull
  public final TextView dialogLogoutContent;

  @NonNull
  public final TextView dialogLogoutSure;

  /**
   * All five views share the TextView type, so argument order alone decides which field each one
   * lands in. bind passes them in the same order as the field list.
   */
  private BottomTelephoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomDialogTitle, @NonNull TextView dialogFollowUp,
      @NonNull TextView dialogLogoutCancel, @NonNull TextView dialogLogoutContent,
      @NonNull TextView dialogLogoutSure) {
    this.rootView = rootView;
    this.bottomDialogTitle = bottomDialogTitle;
    this.dialogFollowUp = dialogFollowUp;
    this.dialogLogoutCancel = dialogLogoutCancel;
    this.dialogLogoutContent = dialogLogoutContent;
    this.dialogLogoutSure = dialogLogoutSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomTelephoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a container, and the caller adds getRoot()
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomTelephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout root rather than parent,
    // and bind needs that root as rootView. Attaching then happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_telephone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTelephoneBinding bind(@NonNull View rootView) {
    // Tracks the id currently being searched, so the error path can report which view was absent.
    int id;
    // Each failed lookup breaks out of this label to the throw. Reaching the end of the block
    // means every view was found.
    missingId: {
      id = R.id.bottom_dialog_title;
      TextView bottomDialogTitle = rootView.findViewById(R.id.bottom_dialog_title);
      if (bottomDialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_follow_up;
      TextView dialogFollowUp = rootView.findViewById(R.id.dialog_follow_up);
      if (dialogFollowUp == null) {
        break missingId;
      }

      id = R.id.dialog_logout_cancel;
      TextView dialogLogoutCancel = rootView.findViewById(R.id.dialog_logout_cancel);
      if (dialogLogoutCancel == null) {
        break missingId;
      }

      id = R.id.dialog_logout_content;
      TextView dialogLogoutContent = rootView.findViewById(R.id.dialog_logout_content);
      if (dialogLogoutContent == null) {
        break missingId;
      }

      id = R.id.dialog_logout_sure;
      TextView dialogLogoutSure = rootView.findViewById(R.id.dialog_logout_sure);
      if (dialogLogoutSure == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views. The cast requires the root to
      // be a ConstraintLayout.
      return new BottomTelephoneBinding((ConstraintLayout) rootView, bottomDialogTitle,
          dialogFollowUp, dialogLogoutCancel, dialogLogoutContent, dialogLogoutSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when dialog_logout_sure is absent, the message is "Missing required view with
    // ID: " followed by that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
