/*
 * Gives typed access to the title, heat view container and divider of the
 * dialog_bottom_foot_air_adjust layout. inflate always inflates without attaching, optionally adds
 * the root to the parent, and then calls bind. bind checks the three ids in order and throws with
 * the resource name of the first one that is missing.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class DialogBottomFootAirAdjustBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView bottomTitle;

  public final LinearLayout heatView;

  public final View line4;

  private DialogBottomFootAirAdjustBinding(ConstraintLayout rootView, TextView bottomTitle,
      LinearLayout heatView, View line4) {
    this.rootView = rootView;
    this.bottomTitle = bottomTitle;
    this.heatView = heatView;
    this.line4 = line4;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogBottomFootAirAdjustBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogBottomFootAirAdjustBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of the layout root, and the
    // cast in bind expects the layout's own ConstraintLayout. Attaching by hand keeps bind working
    // on the root.
    View root = inflater.inflate(R.layout.dialog_bottom_foot_air_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBottomFootAirAdjustBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_title;
      TextView bottomTitle = (TextView) rootView.findViewById(id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.heat_view;
      // The view under heat_view must be a LinearLayout, or the cast throws ClassCastException.
      LinearLayout heatView = (LinearLayout) rootView.findViewById(id);
      if (heatView == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded.
      return new DialogBottomFootAirAdjustBinding((ConstraintLayout) rootView, bottomTitle,
          heatView, line4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
