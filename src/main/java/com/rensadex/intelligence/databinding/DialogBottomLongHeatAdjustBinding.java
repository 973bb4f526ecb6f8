/*
 * Holds typed references to the four views of the dialog_bottom_long_heat_adjust layout, whose
 * root must be a ConstraintLayout. Both inflate overloads finish in bind. bind looks each view up
 * by id and builds the object only when all four are found; otherwise it throws. Callers reach the
 * views through the public final fields and the root through getRoot.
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

public final class DialogBottomLongHeatAdjustBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final LinearLayout heatView;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView tvTitleHeat;

  private DialogBottomLongHeatAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomTitle, @NonNull LinearLayout heatView, @NonNull View line4,
      @NonNull TextView tvTitleHeat) {
    this.rootView = rootView;
    this.bottomTitle = bottomTitle;
    this.heatView = heatView;
    this.line4 = line4;
    this.tvTitleHeat = tvTitleHeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomLongHeatAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomLongHeatAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflated root gets layout params from it; attaching happens on
    // the next lines instead. When attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_bottom_long_heat_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomLongHeatAdjustBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on a break id still names the first view that was
    // not found. Lookups stop there: if heat_view is absent, line4 and tv_title_heat are never
    // searched.
    missingId: {
      id = R.id.bottom_title;
      TextView bottomTitle = rootView.findViewById(R.id.bottom_title);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.heat_view;
      LinearLayout heatView = rootView.findViewById(R.id.heat_view);
      if (heatView == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(R.id.line4);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.tv_title_heat;
      TextView tvTitleHeat = rootView.findViewById(R.id.tv_title_heat);
      if (tvTitleHeat == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not itself a ConstraintLayout.
      return new DialogBottomLongHeatAdjustBinding((ConstraintLayout) rootView, bottomTitle,
          heatView, line4, tvTitleHeat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
