/*
 * Gives typed access to the title, divider line and radio group of the dialog_bottom_common_radio
 * layout. The inflate methods inflate the layout and pass its root to bind. bind resolves the
 * three ids in order and returns a binding only if each one is found. The cast in bind assumes the
 * root is a ConstraintLayout.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class DialogBottomCommonRadioBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView dialogTitle;

  public final View line;

  public final RadioGroup rg;

  private DialogBottomCommonRadioBinding(ConstraintLayout rootView, TextView dialogTitle, View line,
      RadioGroup rg) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.line = line;
    this.rg = rg;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogBottomCommonRadioBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogBottomCommonRadioBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_common_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBottomCommonRadioBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.line;
      // The divider is kept as a plain View, so no cast is made and any view type under this id is
      // accepted.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rg;
      // The view under this id must be a RadioGroup; any other type throws ClassCastException
      // before the null check is reached.
      RadioGroup rg = (RadioGroup) rootView.findViewById(id);
      if (rg == null) {
        break missingId;
      }

      return new DialogBottomCommonRadioBinding((ConstraintLayout) rootView, dialogTitle, line, rg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
