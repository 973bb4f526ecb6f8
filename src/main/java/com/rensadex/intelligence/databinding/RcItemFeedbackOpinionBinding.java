/*
 * Binds the rc_item_feedback_opinion row, a ConstraintLayout with an arrow icon, a title, a
 * description and a divider, to final typed fields. Both inflate overloads create the root without
 * attaching it, optionally add it to the parent themselves, and then call bind. bind resolves the
 * four children by id one after another. It either returns the completed binding or throws a
 * NullPointerException naming the first absent id.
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

public final class RcItemFeedbackOpinionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemArrow;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final View vDivider;

  private RcItemFeedbackOpinionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemArrow, @NonNull TextView tvItemDesc, @NonNull TextView tvItemTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivItemArrow = ivItemArrow;
    this.tvItemDesc = tvItemDesc;
    this.tvItemTitle = tvItemTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemFeedbackOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemFeedbackOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only provides layout params here. Attaching waits for the
    // explicit addView, so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.rc_item_feedback_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemFeedbackOpinionBinding bind(@NonNull View rootView) {
    int id;
    // Checks stop at the first null: if both tv_item_desc and v_divider are missing, only
    // tv_item_desc appears in the exception.
    missingId: {
      ImageView ivItemArrow = rootView.findViewById(R.id.iv_item_arrow);
      if (ivItemArrow == null) {
        id = R.id.iv_item_arrow;
        break missingId;
      }

      TextView tvItemDesc = rootView.findViewById(R.id.tv_item_desc);
      if (tvItemDesc == null) {
        id = R.id.tv_item_desc;
        break missingId;
      }

      TextView tvItemTitle = rootView.findViewById(R.id.tv_item_title);
      if (tvItemTitle == null) {
        id = R.id.tv_item_title;
        break missingId;
      }

      View vDivider = rootView.findViewById(R.id.v_divider);
      if (vDivider == null) {
        id = R.id.v_divider;
        break missingId;
      }

      // rootView is cast without a type check, so a root of another type raises ClassCastException
      // here.
      return new RcItemFeedbackOpinionBinding((ConstraintLayout) rootView, ivItemArrow, tvItemDesc,
          tvItemTitle, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
