/*
 * Wraps the rc_item_detail layout in typed view references. inflate creates the root without
 * attaching it, adds it to the parent itself when asked, and then hands it to bind. bind looks up
 * each required child by id in a fixed order and either returns a binding holding all of them or
 * throws, naming the first id it could not find.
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

public final class RcItemDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout detailItemAll;

  @NonNull
  public final TextView detailItemContent;

  @NonNull
  public final TextView detailItemTitle;

  @NonNull
  public final ImageView detailMore;

  @NonNull
  public final View vDivider;

  private RcItemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout detailItemAll, @NonNull TextView detailItemContent,
      @NonNull TextView detailItemTitle, @NonNull ImageView detailMore, @NonNull View vDivider) {
    this.rootView = rootView;
    this.detailItemAll = detailItemAll;
    this.detailItemContent = detailItemContent;
    this.detailItemTitle = detailItemTitle;
    this.detailMore = detailMore;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while the root
    // stays detached until the addView below. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.rc_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as detailItemAll, so if the layout's root is not a ConstraintLayout
      // this cast fails with ClassCastException instead of the missing-id error.
      ConstraintLayout detailItemAll = (ConstraintLayout) rootView;

      // id is set before each lookup, so on a break it already holds the id that was not found.
      id = R.id.detail_item_content;
      TextView detailItemContent = rootView.findViewById(R.id.detail_item_content);
      if (detailItemContent == null) {
        break missingId;
      }

      id = R.id.detail_item_title;
      TextView detailItemTitle = rootView.findViewById(R.id.detail_item_title);
      if (detailItemTitle == null) {
        break missingId;
      }

      id = R.id.detail_more;
      ImageView detailMore = rootView.findViewById(R.id.detail_more);
      if (detailMore == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(R.id.v_divider);
      if (vDivider == null) {
        break missingId;
      }

      return new RcItemDetailBinding((ConstraintLayout) rootView, detailItemAll, detailItemContent,
          detailItemTitle, detailMore, vDivider);
    }
    // Example: if detail_more is absent, id still equals R.id.detail_more, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
