/*
 * Exposes the views of the dialog_bottom_strength layout as typed fields: a title, a line view and
 * the ll_bottom_dialog_strength container. inflate creates the tree and passes its root to bind,
 * which resolves the three children in order and throws with the first missing id's resource name.
 * The returned binding keeps the root, which must be a ConstraintLayout, for getRoot.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class DialogBottomStrengthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottomDialogStrength;

  private DialogBottomStrengthBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomTitle, @NonNull View line,
      @NonNull LinearLayout llBottomDialogStrength) {
    this.rootView = rootView;
    this.bottomTitle = bottomTitle;
    this.line = line;
    this.llBottomDialogStrength = llBottomDialogStrength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets its layout params size the root. Attaching
    // happens only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_strength, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomStrengthBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.bottom_title;
      TextView bottomTitle = rootView.findViewById(id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // This container is looked up last, so it is reported only if bottom_title and line were
      // both found.
      id = R.id.ll_bottom_dialog_strength;
      LinearLayout llBottomDialogStrength = rootView.findViewById(id);
      if (llBottomDialogStrength == null) {
        break missingId;
      }

      // The cast on the root is unchecked until here, so a different root type raises
      // ClassCastException rather than the missing-view error.
      return new DialogBottomStrengthBinding((ConstraintLayout) rootView, bottomTitle, line,
          llBottomDialogStrength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
