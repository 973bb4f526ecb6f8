/*
 * Holds the ConstraintLayout root of the item_name_and_gear layout together with an ImageView, a
 * LinearLayout, a TextView and a plain View. inflate builds the tree and calls bind. bind finds
 * the four children in a fixed order and throws a NullPointerException naming the first absent id.
 * getRoot hands the root to whoever places it.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class ItemNameAndGearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout optionGearView;

  @NonNull
  public final TextView tvOptionTitle;

  /**
   * The field is typed as View, so any widget with id v_name_back passes the lookup.
   */
  @NonNull
  public final View vNameBack;

  private ItemNameAndGearBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic,
      @NonNull LinearLayout optionGearView, @NonNull TextView tvOptionTitle,
      @NonNull View vNameBack) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.optionGearView = optionGearView;
    this.tvOptionTitle = tvOptionTitle;
    this.vNameBack = vNameBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNameAndGearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNameAndGearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach stays false. The root is added to parent only
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_name_and_gear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNameAndGearBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup under way. If iv_pic, option_gear_view and tv_option_title are found
    // but v_name_back is absent, id is R.id.v_name_back at the break and the message names it.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.option_gear_view;
      LinearLayout optionGearView = rootView.findViewById(id);
      if (optionGearView == null) {
        break missingId;
      }

      id = R.id.tv_option_title;
      TextView tvOptionTitle = rootView.findViewById(id);
      if (tvOptionTitle == null) {
        break missingId;
      }

      id = R.id.v_name_back;
      View vNameBack = rootView.findViewById(id);
      if (vNameBack == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemNameAndGearBinding((ConstraintLayout) rootView, ivPic, optionGearView,
          tvOptionTitle, vNameBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
