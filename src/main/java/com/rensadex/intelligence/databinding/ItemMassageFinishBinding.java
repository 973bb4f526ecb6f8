/*
 * Keeps references to the ConstraintLayout root of the item_massage_finish layout and to its two
 * ImageViews and two TextViews. The inflate overloads build the tree and defer to bind. bind
 * resolves the four ids one after another and stops at the first missing one with a
 * NullPointerException carrying its resource name. On success, getRoot returns the root for
 * placement.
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

public final class ItemMassageFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSleepCheck;

  @NonNull
  public final ImageView ivSleepImg;

  @NonNull
  public final TextView tvSleepTip;

  @NonNull
  public final TextView tvSleepTitle;

  private ItemMassageFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSleepCheck, @NonNull ImageView ivSleepImg, @NonNull TextView tvSleepTip,
      @NonNull TextView tvSleepTitle) {
    this.rootView = rootView;
    this.ivSleepCheck = ivSleepCheck;
    this.ivSleepImg = ivSleepImg;
    this.tvSleepTip = tvSleepTip;
    this.tvSleepTitle = tvSleepTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMassageFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMassageFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives correct layout params without attaching.
    // The manual addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_massage_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMassageFinishBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_sleep_check, iv_sleep_img, tv_sleep_tip, tv_sleep_title. If both
    // images are present and tv_sleep_tip is absent, id equals R.id.tv_sleep_tip at the break, and
    // tv_sleep_title is never looked up.
    missingId: {
      id = R.id.iv_sleep_check;
      ImageView ivSleepCheck = rootView.findViewById(id);
      if (ivSleepCheck == null) {
        break missingId;
      }

      id = R.id.iv_sleep_img;
      ImageView ivSleepImg = rootView.findViewById(id);
      if (ivSleepImg == null) {
        break missingId;
      }

      id = R.id.tv_sleep_tip;
      TextView tvSleepTip = rootView.findViewById(id);
      if (tvSleepTip == null) {
        break missingId;
      }

      id = R.id.tv_sleep_title;
      TextView tvSleepTitle = rootView.findViewById(id);
      if (tvSleepTitle == null) {
        break missingId;
      }

      return new ItemMassageFinishBinding((ConstraintLayout) rootView, ivSleepCheck, ivSleepImg,
          tvSleepTip, tvSleepTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
