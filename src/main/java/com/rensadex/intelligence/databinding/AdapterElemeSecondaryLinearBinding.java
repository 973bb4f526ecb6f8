/*
 * Holds the views of the adapter_eleme_secondary_linear layout, whose root ConstraintLayout is
 * also exposed as ivGoodsItem. inflate builds the hierarchy without attaching it, adds it to the
 * parent on request, and passes the root to bind. bind finds each child by id and throws on the
 * first one that is absent, so a returned binding always has every field non-null.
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

public final class AdapterElemeSecondaryLinearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivGoodsComment;

  @NonNull
  public final TextView ivGoodsDetail;

  @NonNull
  public final ImageView ivGoodsImg;

  @NonNull
  public final ConstraintLayout ivGoodsItem;

  @NonNull
  public final TextView ivGoodsName;

  @NonNull
  public final TextView ivGoodsPrice;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private AdapterElemeSecondaryLinearBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivGoodsComment, @NonNull TextView ivGoodsDetail,
      @NonNull ImageView ivGoodsImg, @NonNull ConstraintLayout ivGoodsItem,
      @NonNull TextView ivGoodsName, @NonNull TextView ivGoodsPrice) {
    this.rootView = rootView;
    this.ivGoodsComment = ivGoodsComment;
    this.ivGoodsDetail = ivGoodsDetail;
    this.ivGoodsImg = ivGoodsImg;
    this.ivGoodsItem = ivGoodsItem;
    this.ivGoodsName = ivGoodsName;
    this.ivGoodsPrice = ivGoodsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterElemeSecondaryLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterElemeSecondaryLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and then adds the view manually, so bind receives the
    // layout's own root and not the parent; with attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.adapter_eleme_secondary_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterElemeSecondaryLinearBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Lookups run in a fixed order; the first null breaks out with id still holding the id of that
    // view, and full success returns from inside the block.
    missingId: {
      id = R.id.iv_goods_comment;
      TextView ivGoodsComment = rootView.findViewById(id);
      if (ivGoodsComment == null) {
        break missingId;
      }

      id = R.id.iv_goods_detail;
      TextView ivGoodsDetail = rootView.findViewById(id);
      if (ivGoodsDetail == null) {
        break missingId;
      }

      id = R.id.iv_goods_img;
      ImageView ivGoodsImg = rootView.findViewById(id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      // The root itself, with no lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout ivGoodsItem = (ConstraintLayout) rootView;

      id = R.id.iv_goods_name;
      TextView ivGoodsName = rootView.findViewById(id);
      if (ivGoodsName == null) {
        break missingId;
      }

      id = R.id.iv_goods_price;
      TextView ivGoodsPrice = rootView.findViewById(id);
      if (ivGoodsPrice == null) {
        break missingId;
      }

      return new AdapterElemeSecondaryLinearBinding((ConstraintLayout) rootView, ivGoodsComment,
          ivGoodsDetail, ivGoodsImg, ivGoodsItem, ivGoodsName, ivGoodsPrice);
    }
    // getResourceName turns the failing id into its resource name for the message, and the failure
    // is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
