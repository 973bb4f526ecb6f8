/*
 * Exposes the ConstraintLayout root of the item_massage_area_check layout, a plain View with id
 * item_view, an icon ImageView and a title TextView. inflate creates the tree and calls bind. bind
 * finds the three children in order and either constructs the binding or throws, naming the first
 * missing id.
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

public final class ItemMassageAreaCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed only as View, so any widget placed at item_view satisfies the lookup.
   */
  @NonNull
  public final View itemView;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final TextView tvItemTitle;

  private ItemMassageAreaCheckBinding(@NonNull ConstraintLayout rootView, @NonNull View itemView,
      @NonNull ImageView ivItemIcon, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivItemIcon = ivItemIcon;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMassageAreaCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMassageAreaCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation. The root is added to parent only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_massage_area_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMassageAreaCheckBinding bind(@NonNull View rootView) {
    int id;
    // If item_view and iv_item_icon are found but tv_item_title is not, id still holds
    // R.id.tv_item_title at the break, and the thrown message names it.
    missingId: {
      id = R.id.item_view;
      View itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.iv_item_icon;
      ImageView ivItemIcon = rootView.findViewById(id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ItemMassageAreaCheckBinding((ConstraintLayout) rootView, itemView, ivItemIcon,
          tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
