/*
 * Holds typed references for the rc_item_mine row layout, whose ConstraintLayout root also serves
 * as the row container. inflate creates the views and passes the root to bind. bind finds four
 * children by id and takes the container directly from the root. The first child it cannot find
 * ends the lookup with a NullPointerException naming that id.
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

public final class RcItemMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView functionIcon;

  @NonNull
  public final ImageView ivArrow;

  /**
   * The same object as rootView, since bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout mineItemAll;

  @NonNull
  public final TextView mineItemTitle;

  @NonNull
  public final TextView tvRightTip;

  @NonNull
  public final View vRedPoint;

  private RcItemMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView functionIcon,
      @NonNull ImageView ivArrow, @NonNull ConstraintLayout mineItemAll,
      @NonNull TextView mineItemTitle, @NonNull TextView tvRightTip, @NonNull View vRedPoint) {
    this.rootView = rootView;
    this.functionIcon = functionIcon;
    this.ivArrow = ivArrow;
    this.mineItemAll = mineItemAll;
    this.mineItemTitle = mineItemTitle;
    this.tvRightTip = tvRightTip;
    this.vRedPoint = vRedPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; a true attachToParent needs a non-null parent to call
    // addView on.
    View root = inflater.inflate(R.layout.rc_item_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemMineBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it names the missing view; lookups run
    // function_icon, iv_arrow, mine_item_title, tv_right_tip, v_red_point.
    missingId: {
      id = R.id.function_icon;
      ImageView functionIcon = rootView.findViewById(id);
      if (functionIcon == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // Taken without a lookup, so it can never be reported missing; a root of another type throws
      // ClassCastException here.
      ConstraintLayout mineItemAll = (ConstraintLayout) rootView;

      id = R.id.mine_item_title;
      TextView mineItemTitle = rootView.findViewById(id);
      if (mineItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_tip;
      TextView tvRightTip = rootView.findViewById(id);
      if (tvRightTip == null) {
        break missingId;
      }

      id = R.id.v_red_point;
      View vRedPoint = rootView.findViewById(id);
      if (vRedPoint == null) {
        break missingId;
      }

      // The first two constructor arguments are the same view, the layout root.
      return new RcItemMineBinding((ConstraintLayout) rootView, functionIcon, ivArrow, mineItemAll,
          mineItemTitle, tvRightTip, vRedPoint);
    }
    // Converts the missing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
