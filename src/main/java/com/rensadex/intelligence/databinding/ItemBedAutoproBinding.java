/*
 * Gives typed access to the icon ImageView and title TextView of the item_bed_autopro layout,
 * whose root is a ConstraintLayout. It uses plain ViewBinding with no data-binding runtime.
 * inflate never lets the inflater attach the view; it adds the root to parent itself when asked
 * and then passes the root to bind. bind looks up each child by id and fails on the first one that
 * is absent.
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

public final class ItemBedAutoproBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemAutoproIcon;

  @NonNull
  public final TextView itemAutoproTitle;

  private ItemBedAutoproBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemAutoproIcon, @NonNull TextView itemAutoproTitle) {
    this.rootView = rootView;
    this.itemAutoproIcon = itemAutoproIcon;
    this.itemAutoproTitle = itemAutoproTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBedAutoproBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBedAutoproBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means inflate returns the layout root instead of parent, so bind always
    // gets the right view.
    View root = inflater.inflate(R.layout.item_bed_autopro, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null even though it is marked @Nullable,
      // because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBedAutoproBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id set to the missing
    // view. Example: if the icon is found but item_autopro_title is not, id is
    // R.id.item_autopro_title when the block exits.
    missingId: {
      id = R.id.item_autopro_icon;
      ImageView itemAutoproIcon = rootView.findViewById(id);
      if (itemAutoproIcon == null) {
        break missingId;
      }

      id = R.id.item_autopro_title;
      TextView itemAutoproTitle = rootView.findViewById(id);
      if (itemAutoproTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemBedAutoproBinding((ConstraintLayout) rootView, itemAutoproIcon,
          itemAutoproTitle);
    }
    // getResourceName turns the numeric id back into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
