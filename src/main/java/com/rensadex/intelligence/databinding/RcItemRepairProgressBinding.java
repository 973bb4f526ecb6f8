/*
 * Holds typed references for the rc_item_repair_progress row layout, whose ConstraintLayout root
 * also serves as the container field. inflate builds the views and hands the root to bind. bind
 * finds three children by id and takes the container directly from the root. A missing child ends
 * the lookup with a NullPointerException that names its id.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class RcItemRepairProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind assigns the root itself instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout mineItemAll;

  @NonNull
  public final TextView repairProgressContent;

  @NonNull
  public final ImageView repairProgressSelect;

  @NonNull
  public final TextView repairProgressTitle;

  private RcItemRepairProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mineItemAll, @NonNull TextView repairProgressContent,
      @NonNull ImageView repairProgressSelect, @NonNull TextView repairProgressTitle) {
    this.rootView = rootView;
    this.mineItemAll = mineItemAll;
    this.repairProgressContent = repairProgressContent;
    this.repairProgressSelect = repairProgressSelect;
    this.repairProgressTitle = repairProgressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemRepairProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemRepairProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.rc_item_repair_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemRepairProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root with no lookup, so it is never reported missing; a root of another
      // type throws ClassCastException.
      ConstraintLayout mineItemAll = (ConstraintLayout) rootView;

      // From here id names the view being searched, so a break reports the first missing one in
      // the order content, select, title.
      id = R.id.repair_progress_content;
      TextView repairProgressContent = rootView.findViewById(id);
      if (repairProgressContent == null) {
        break missingId;
      }

      id = R.id.repair_progress_select;
      ImageView repairProgressSelect = rootView.findViewById(id);
      if (repairProgressSelect == null) {
        break missingId;
      }

      id = R.id.repair_progress_title;
      TextView repairProgressTitle = rootView.findViewById(id);
      if (repairProgressTitle == null) {
        break missingId;
      }

      return new RcItemRepairProgressBinding((ConstraintLayout) rootView, mineItemAll,
          repairProgressContent, repairProgressSelect, repairProgressTitle);
    }
    // Converts the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
