/*
 * Holds typed references to the seven required children of the rc_item_mall_program layout under a
 * RelativeLayout root: a ConstraintLayout container, an AppCompatImageView and five TextViews.
 * inflate creates the view tree and hands it to bind, which finds every child by id in a fixed
 * order. If any child is absent, bind stops at the first missing id and throws a
 * NullPointerException that names it.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class RcItemMallProgramBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child container found by id, separate from the RelativeLayout root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout mallItemAll;

  @NonNull
  public final TextView mallItemTag;

  @NonNull
  public final AppCompatImageView programItemImg;

  @NonNull
  public final TextView programItemModel;

  @NonNull
  public final TextView programItemPrice;

  @NonNull
  public final TextView programItemSale;

  @NonNull
  public final TextView programItemTitle;

  private RcItemMallProgramBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout mallItemAll, @NonNull TextView mallItemTag,
      @NonNull AppCompatImageView programItemImg, @NonNull TextView programItemModel,
      @NonNull TextView programItemPrice, @NonNull TextView programItemSale,
      @NonNull TextView programItemTitle) {
    this.rootView = rootView;
    this.mallItemAll = mallItemAll;
    this.mallItemTag = mallItemTag;
    this.programItemImg = programItemImg;
    this.programItemModel = programItemModel;
    this.programItemPrice = programItemPrice;
    this.programItemSale = programItemSale;
    this.programItemTitle = programItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemMallProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates without a parent, leaving the root detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemMallProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; with attachToParent true, the parent must be
    // non-null so that addView can run.
    View root = inflater.inflate(R.layout.rc_item_mall_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemMallProgramBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before findViewById, so a break leaves id pointing at the first missing
    // view, checked from mall_item_all down to program_item_title.
    missingId: {
      id = R.id.mall_item_all;
      ConstraintLayout mallItemAll = rootView.findViewById(id);
      if (mallItemAll == null) {
        break missingId;
      }

      id = R.id.mall_item_tag;
      TextView mallItemTag = rootView.findViewById(id);
      if (mallItemTag == null) {
        break missingId;
      }

      id = R.id.program_item_img;
      AppCompatImageView programItemImg = rootView.findViewById(id);
      if (programItemImg == null) {
        break missingId;
      }

      id = R.id.program_item_model;
      TextView programItemModel = rootView.findViewById(id);
      if (programItemModel == null) {
        break missingId;
      }

      id = R.id.program_item_price;
      TextView programItemPrice = rootView.findViewById(id);
      if (programItemPrice == null) {
        break missingId;
      }

      id = R.id.program_item_sale;
      TextView programItemSale = rootView.findViewById(id);
      if (programItemSale == null) {
        break missingId;
      }

      id = R.id.program_item_title;
      TextView programItemTitle = rootView.findViewById(id);
      if (programItemTitle == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's top element
      // is any other type.
      return new RcItemMallProgramBinding((RelativeLayout) rootView, mallItemAll, mallItemTag,
          programItemImg, programItemModel, programItemPrice, programItemSale, programItemTitle);
    }
    // The missing id is converted to its resource name so the message identifies the view in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
