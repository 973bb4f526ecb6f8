/*
 * Holds typed references to the two TextViews in the rc_item_part_price layout under a
 * ConstraintLayout root. inflate creates the tree and calls bind, which finds part_price and then
 * part_price_name. The first view it cannot find causes a NullPointerException naming that id.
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

public final class RcItemPartPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView partPrice;

  @NonNull
  public final TextView partPriceName;

  private RcItemPartPriceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView partPrice,
      @NonNull TextView partPriceName) {
    this.rootView = rootView;
    this.partPrice = partPrice;
    this.partPriceName = partPriceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemPartPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemPartPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent for layout params; attaching happens through addView, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_part_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemPartPriceBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break carries the missing one to the message
    // below.
    missingId: {
      id = R.id.part_price;
      TextView partPrice = rootView.findViewById(id);
      if (partPrice == null) {
        break missingId;
      }

      id = R.id.part_price_name;
      TextView partPriceName = rootView.findViewById(id);
      if (partPriceName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new RcItemPartPriceBinding((ConstraintLayout) rootView, partPrice, partPriceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
