/*
 * Binds the item_pic_title_view layout through plain id lookups, with no observable state. inflate
 * always inflates without attaching, adds the view to parent itself when asked, and then hands the
 * root to bind. bind finds each required child by id and throws a NullPointerException naming the
 * first id it cannot find. The root must be a ConstraintLayout.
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

public final class ItemPicTitleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemPic;

  @NonNull
  public final TextView itemTitle;

  private ItemPicTitleViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemPic,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemPic = itemPic;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than parent, which bind
    // needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_pic_title_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicTitleViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Any break jumps past the return to the throw below, with id still holding the view that was
    // missing.
    missingId: {
      id = R.id.item_pic;
      ImageView itemPic = rootView.findViewById(id);
      if (itemPic == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemPicTitleViewBinding((ConstraintLayout) rootView, itemPic, itemTitle);
    }
    // Turns the numeric id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
