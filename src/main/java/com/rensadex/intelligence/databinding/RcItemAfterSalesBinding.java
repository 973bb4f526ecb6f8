/*
 * Wraps the rc_item_after_sales layout in a view binding that exposes its ConstraintLayout root,
 * an image and a title. Both inflate overloads inflate without attaching, add the view to the
 * parent themselves when asked, and then call bind. bind checks each child id in turn, returns the
 * binding when all are present, and otherwise throws naming the first missing id.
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

public final class RcItemAfterSalesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root itself rather than looking
   * it up.
   */
  @NonNull
  public final ConstraintLayout salesItemAll;

  @NonNull
  public final ImageView salesItemImg;

  @NonNull
  public final TextView salesItemTitle;

  /**
   * The constructor is private; the bind checks ensure that every argument is non-null.
   */
  private RcItemAfterSalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout salesItemAll, @NonNull ImageView salesItemImg,
      @NonNull TextView salesItemTitle) {
    this.rootView = rootView;
    this.salesItemAll = salesItemAll;
    this.salesItemImg = salesItemImg;
    this.salesItemTitle = salesItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemAfterSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemAfterSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root pointing at the layout's root for bind. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.rc_item_after_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RcItemAfterSalesBinding.bind(root);
  }

  @NonNull
  public static RcItemAfterSalesBinding bind(@NonNull View rootView) {
    // id tracks the last id looked up, so the exception below can name the missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails here
      // with ClassCastException, before any missing-id check.
      ConstraintLayout salesItemAll = (ConstraintLayout) rootView;

      // The image is looked up before the title; if both are absent, only sales_item_img is
      // reported.
      id = R.id.sales_item_img;
      ImageView salesItemImg = rootView.findViewById(id);
      if (salesItemImg == null) {
        break missingId;
      }

      id = R.id.sales_item_title;
      TextView salesItemTitle = rootView.findViewById(id);
      if (salesItemTitle == null) {
        break missingId;
      }

      return new RcItemAfterSalesBinding((ConstraintLayout) rootView, salesItemAll, salesItemImg,
          salesItemTitle);
    }
    // Reached only by a break; the id becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
