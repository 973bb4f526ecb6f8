/*
 * Gives typed access to the views of the dialog_bottom_edittext layout: a title, an EditText
 * input, a unit tip, a divider, and cancel and sure text views. inflate creates the layout
 * detached from any parent and hands the root to bind, adding it to the parent itself only when
 * asked. bind resolves the six ids one after another and builds the binding only after all are
 * found, so a partial binding is never returned.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class DialogBottomEdittextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView bottomCancel;

  public final EditText bottomEdit;

  public final TextView bottomSure;

  public final TextView bottomTitle;

  public final TextView tvUnitTip;

  public final View vDivider;

  private DialogBottomEdittextBinding(ConstraintLayout rootView, TextView bottomCancel,
      EditText bottomEdit, TextView bottomSure, TextView bottomTitle, TextView tvUnitTip,
      View vDivider) {
    this.rootView = rootView;
    this.bottomCancel = bottomCancel;
    this.bottomEdit = bottomEdit;
    this.bottomSure = bottomSure;
    this.bottomTitle = bottomTitle;
    this.tvUnitTip = tvUnitTip;
    this.vDivider = vDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogBottomEdittextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogBottomEdittextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is only used for layout parameters here. Attachment happens on the next step, so
    // that bind always receives the layout's own root rather than the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.dialog_bottom_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBottomEdittextBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_cancel;
      TextView bottomCancel = (TextView) rootView.findViewById(id);
      if (bottomCancel == null) {
        break missingId;
      }

      id = R.id.bottom_edit;
      // Input is read through an EditText reference, so this id must point to an EditText or a
      // subclass of it; the cast fails otherwise.
      EditText bottomEdit = (EditText) rootView.findViewById(id);
      if (bottomEdit == null) {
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

      id = R.id.tv_unit_tip;
      TextView tvUnitTip = (TextView) rootView.findViewById(id);
      if (tvUnitTip == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // vDivider needs no cast because it is stored as a plain View.
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      return new DialogBottomEdittextBinding((ConstraintLayout) rootView, bottomCancel, bottomEdit,
          bottomSure, bottomTitle, tvUnitTip, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
