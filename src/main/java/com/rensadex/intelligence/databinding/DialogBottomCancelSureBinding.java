/*
 * Gives typed access to the title, content, cancel and sure text views of the
 * dialog_bottom_cancel_sure layout, whose root is a ConstraintLayout. Both inflate methods end in
 * bind, which looks up every required id and builds the object only when all four views exist;
 * otherwise it throws with the missing resource name. The private constructor sets the views in
 * final fields, so one binding always points at the same views.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class DialogBottomCancelSureBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView bottomCancel;

  public final TextView bottomContent;

  public final TextView bottomSure;

  public final TextView bottomTitle;

  private DialogBottomCancelSureBinding(ConstraintLayout rootView, TextView bottomCancel,
      TextView bottomContent, TextView bottomSure, TextView bottomTitle) {
    this.rootView = rootView;
    this.bottomCancel = bottomCancel;
    this.bottomContent = bottomContent;
    this.bottomSure = bottomSure;
    this.bottomTitle = bottomTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogBottomCancelSureBinding inflate(LayoutInflater inflater) {
    // Produces a detached binding: with no parent, the caller must place getRoot() into a
    // container or window itself.
    return inflate(inflater, null, false);
  }

  public static DialogBottomCancelSureBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters, while the
    // add is done by hand on the next step. The inflater then returns the layout root itself
    // rather than the parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_cancel_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBottomCancelSureBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_cancel;
      TextView bottomCancel = (TextView) rootView.findViewById(id);
      if (bottomCancel == null) {
        break missingId;
      }

      id = R.id.bottom_content;
      TextView bottomContent = (TextView) rootView.findViewById(id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.bottom_sure;
      TextView bottomSure = (TextView) rootView.findViewById(id);
      if (bottomSure == null) {
        break missingId;
      }

      id = R.id.bottom_title;
      TextView bottomTitle = (TextView) rootView.findViewById(id);
      if (bottomTitle == null) {
        break missingId;
      }

      return new DialogBottomCancelSureBinding((ConstraintLayout) rootView, bottomCancel,
          bottomContent, bottomSure, bottomTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
