/*
 * Gives typed access to the dialog_bottom_long_air_adjust layout, whose ConstraintLayout root is
 * bound together with a title and two divider views. It also binds three ConstraintLayout views
 * named air, cal and roller, each with matching title and LinearLayout fields. The inflate methods
 * inflate the layout detached, attach it by hand when asked, and pass the root to bind. bind looks
 * up all fourteen ids in alphabetical order and constructs the binding only when every one is
 * found, so each field is non-null once a binding exists.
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

public final class DialogBottomLongAirAdjustBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout airLevelGroup;

  public final LinearLayout airOptionView;

  public final TextView airTitle;

  public final ConstraintLayout airView;

  public final TextView bottomTitle;

  public final LinearLayout calGroup;

  public final TextView calTitle;

  public final ConstraintLayout calView;

  public final View line1;

  public final View line2;

  public final LinearLayout rollerGroup;

  public final LinearLayout rollerSimpleGroup;

  public final TextView rollerTitle;

  public final ConstraintLayout rollerView;

  /**
   * The arguments follow the same alphabetical order as the lookups in bind. Swapping two
   * arguments of the same type would still compile but would bind the wrong views.
   */
  private DialogBottomLongAirAdjustBinding(ConstraintLayout rootView, LinearLayout airLevelGroup,
      LinearLayout airOptionView, TextView airTitle, ConstraintLayout airView,
      TextView bottomTitle, LinearLayout calGroup, TextView calTitle, ConstraintLayout calView,
      View line1, View line2, LinearLayout rollerGroup, LinearLayout rollerSimpleGroup,
      TextView rollerTitle, ConstraintLayout rollerView) {
    this.rootView = rootView;
    this.airLevelGroup = airLevelGroup;
    this.airOptionView = airOptionView;
    this.airTitle = airTitle;
    this.airView = airView;
    this.bottomTitle = bottomTitle;
    this.calGroup = calGroup;
    this.calTitle = calTitle;
    this.calView = calView;
    this.line1 = line1;
    this.line2 = line2;
    this.rollerGroup = rollerGroup;
    this.rollerSimpleGroup = rollerSimpleGroup;
    this.rollerTitle = rollerTitle;
    this.rollerView = rollerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogBottomLongAirAdjustBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogBottomLongAirAdjustBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind casts to
    // ConstraintLayout. The parent, if given, supplies layout parameters and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_long_air_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBottomLongAirAdjustBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // With fourteen lookups, a layout missing several ids reports only the first in this order.
      // For example, if air_title and roller_view are both absent, the message names air_title.
      id = R.id.air_level_group;
      LinearLayout airLevelGroup = (LinearLayout) rootView.findViewById(id);
      if (airLevelGroup == null) {
        break missingId;
      }

      id = R.id.air_option_view;
      LinearLayout airOptionView = (LinearLayout) rootView.findViewById(id);
      if (airOptionView == null) {
        break missingId;
      }

      id = R.id.air_title;
      TextView airTitle = (TextView) rootView.findViewById(id);
      if (airTitle == null) {
        break missingId;
      }

      id = R.id.air_view;
      // The section containers are cast to ConstraintLayout separately from the root cast, so
      // changing a section's element type in the layout needs a matching change here.
      ConstraintLayout airView = (ConstraintLayout) rootView.findViewById(id);
      if (airView == null) {
        break missingId;
      }

      id = R.id.bottom_title;
      TextView bottomTitle = (TextView) rootView.findViewById(id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.cal_group;
      LinearLayout calGroup = (LinearLayout) rootView.findViewById(id);
      if (calGroup == null) {
        break missingId;
      }

      id = R.id.cal_title;
      TextView calTitle = (TextView) rootView.findViewById(id);
      if (calTitle == null) {
        break missingId;
      }

      id = R.id.cal_view;
      ConstraintLayout calView = (ConstraintLayout) rootView.findViewById(id);
      if (calView == null) {
        break missingId;
      }

      id = R.id.line1;
      // The two dividers are stored as plain Views and need no cast.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.roller_group;
      LinearLayout rollerGroup = (LinearLayout) rootView.findViewById(id);
      if (rollerGroup == null) {
        break missingId;
      }

      id = R.id.roller_simple_group;
      // rollerSimpleGroup has a separate id from rollerGroup and is also required.
      LinearLayout rollerSimpleGroup = (LinearLayout) rootView.findViewById(id);
      if (rollerSimpleGroup == null) {
        break missingId;
      }

      id = R.id.roller_title;
      TextView rollerTitle = (TextView) rootView.findViewById(id);
      if (rollerTitle == null) {
        break missingId;
      }

      id = R.id.roller_view;
      ConstraintLayout rollerView = (ConstraintLayout) rootView.findViewById(id);
      if (rollerView == null) {
        break missingId;
      }

      return new DialogBottomLongAirAdjustBinding((ConstraintLayout) rootView, airLevelGroup,
          airOptionView, airTitle, airView, bottomTitle, calGroup, calTitle, calView, line1, line2,
          rollerGroup, rollerSimpleGroup, rollerTitle, rollerView);
    }
    // getResourceName turns the numeric id into its package-qualified name, in the form
    // package:id/air_title, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
