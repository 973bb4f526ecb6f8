/*
 * Gives typed access to the single title TextView of the item_bed_massage_time layout, whose root
 * is a ConstraintLayout, using plain ViewBinding. inflate inflates without attaching, adds the
 * root to parent only when asked, and passes the root to bind. bind looks up the title by id and
 * throws NullPointerException naming the id if it is absent.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class ItemBedMassageTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemTimeTitle;

  private ItemBedMassageTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemTimeTitle) {
    this.rootView = rootView;
    this.tvItemTimeTitle = tvItemTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBedMassageTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBedMassageTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the layout root, which bind needs, and not
    // the parent.
    View root = inflater.inflate(R.layout.item_bed_massage_time, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBedMassageTimeBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, id is always R.id.tv_item_time_title when the block is left early.
    missingId: {
      id = R.id.tv_item_time_title;
      TextView tvItemTimeTitle = rootView.findViewById(id);
      if (tvItemTimeTitle == null) {
        break missingId;
      }

      return new ItemBedMassageTimeBinding((ConstraintLayout) rootView, tvItemTimeTitle);
    }
    // The resource name of the missing id goes into the exception message so the missing view can
    // be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
