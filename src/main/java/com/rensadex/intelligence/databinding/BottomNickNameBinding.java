/*
 * Binds the bottom_nick_name layout with plain view binding: a ConstraintLayout root holding a
 * title, cancel and sure texts, and an EditText. inflate always inflates without attaching, adds
 * the root to the parent itself only when asked, and hands the result to bind. bind looks up each
 * view by id in turn. At the first one not found, it leaves the labelled block and throws a
 * NullPointerException naming that id, so a binding is returned only when all four views exist.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class BottomNickNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomDialogTitle;

  @NonNull
  public final TextView dialogNickNameCancel;

  @NonNull
  public final EditText dialogNickNameEdit;

  @NonNull
  public final TextView dialogNickNameSure;

  private BottomNickNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomDialogTitle, @NonNull TextView dialogNickNameCancel,
      @NonNull EditText dialogNickNameEdit, @NonNull TextView dialogNickNameSure) {
    this.rootView = rootView;
    this.bottomDialogTitle = bottomDialogTitle;
    this.dialogNickNameCancel = dialogNickNameCancel;
    this.dialogNickNameEdit = dialogNickNameEdit;
    this.dialogNickNameSure = dialogNickNameSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching give a root with no container; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than parent, and
    // bind needs that root. When attachToParent is true, parent must be non-null for the addView
    // call.
    View root = inflater.inflate(R.layout.bottom_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNickNameBinding bind(@NonNull View rootView) {
    // `id` always holds the id currently being looked up, so after a break it names the missing
    // view for the error message.
    int id;
    // break missingId jumps past the return and lands on the throw below the block.
    missingId: {
      id = R.id.bottom_dialog_title;
      TextView bottomDialogTitle = rootView.findViewById(R.id.bottom_dialog_title);
      if (bottomDialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_nick_name_cancel;
      TextView dialogNickNameCancel = rootView.findViewById(R.id.dialog_nick_name_cancel);
      if (dialogNickNameCancel == null) {
        break missingId;
      }

      id = R.id.dialog_nick_name_edit;
      EditText dialogNickNameEdit = rootView.findViewById(R.id.dialog_nick_name_edit);
      if (dialogNickNameEdit == null) {
        break missingId;
      }

      id = R.id.dialog_nick_name_sure;
      TextView dialogNickNameSure = rootView.findViewById(R.id.dialog_nick_name_sure);
      if (dialogNickNameSure == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other type makes this
      // throw ClassCastException.
      return new BottomNickNameBinding((ConstraintLayout) rootView, bottomDialogTitle,
          dialogNickNameCancel, dialogNickNameEdit, dialogNickNameSure);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a missing
    // edit field is reported under the dialog_nick_name_edit name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
