/*
 * Gives typed access to the radio group, title and divider of the dialog_bottom_heat_adjust
 * layout. bind resolves the three ids in order and returns a binding only when every view exists.
 * The inflate methods inflate the layout detached, attach it by hand when asked, and then call
 * bind.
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

public final class DialogBottomHeatAdjustBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RadioGroup bottomContent;

  public final TextView bottomTitle;

  public final View line;

  private DialogBottomHeatAdjustBinding(ConstraintLayout rootView, RadioGroup bottomContent,
      TextView bottomTitle, View line) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.bottomTitle = bottomTitle;
    this.line = line;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogBottomHeatAdjustBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogBottomHeatAdjustBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind casts to
    // ConstraintLayout; a true value would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_bottom_heat_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBottomHeatAdjustBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_content;
      // Here bottom_content is cast to RadioGroup, not to TextView as in the cancel-sure layout
      // that shares the id name. The type must therefore match this layout's own XML.
      RadioGroup bottomContent = (RadioGroup) rootView.findViewById(id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.bottom_title;
      TextView bottomTitle = (TextView) rootView.findViewById(id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level element is a ConstraintLayout.
      return new DialogBottomHeatAdjustBinding((ConstraintLayout) rootView, bottomContent,
          bottomTitle, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
