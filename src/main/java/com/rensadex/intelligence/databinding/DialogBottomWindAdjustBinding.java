/*
 * Exposes the views of the dialog_bottom_wind_adjust layout as typed fields: the bottom_title and
 * tv_title_wind texts, the heat_view container and the line4 view. inflate builds the tree and
 * sends its root to bind, which resolves those four ids in order and throws on the first one
 * missing. The returned binding holds them together with the ConstraintLayout root returned by
 * getRoot.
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

public final class DialogBottomWindAdjustBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final LinearLayout heatView;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView tvTitleWind;

  private DialogBottomWindAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomTitle, @NonNull LinearLayout heatView, @NonNull View line4,
      @NonNull TextView tvTitleWind) {
    this.rootView = rootView;
    this.bottomTitle = bottomTitle;
    this.heatView = heatView;
    this.line4 = line4;
    this.tvTitleWind = tvTitleWind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomWindAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomWindAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params on the root while leaving
    // the attach step to the branch below. That branch requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_wind_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomWindAdjustBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.bottom_title;
      TextView bottomTitle = rootView.findViewById(id);
      if (bottomTitle == null) {
        break missingId;
      }

      // Each lookup overwrites id before it runs, so after a break, id holds exactly the id that
      // failed. For example, a missing heat_view leaves id set to R.id.heat_view for the message.
      id = R.id.heat_view;
      LinearLayout heatView = rootView.findViewById(id);
      if (heatView == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.tv_title_wind;
      TextView tvTitleWind = rootView.findViewById(id);
      if (tvTitleWind == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException only after all four children are found.
      return new DialogBottomWindAdjustBinding((ConstraintLayout) rootView, bottomTitle, heatView,
          line4, tvTitleWind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
