/*
 * Gives typed access to the item_empty_have_button layout: a ConstraintLayout root holding a
 * Guideline, an image, a title and a button-like TextView, using plain ViewBinding. inflate
 * inflates without attaching, adds the root to parent only when asked, and hands it to bind. bind
 * looks up the four children in a fixed order and throws NullPointerException naming the first one
 * it cannot find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class ItemEmptyHaveButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is exposed like the other views, and bind treats it as required.
   */
  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvButton;

  private ItemEmptyHaveButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerLine, @NonNull ImageView img, @NonNull TextView title,
      @NonNull TextView tvButton) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.img = img;
    this.title = title;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyHaveButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyHaveButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root for bind, not the parent.
    View root = inflater.inflate(R.layout.item_empty_have_button, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyHaveButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order center_line, img, title, tv_button, and the first null stops the
    // chain. Example: if both title and tv_button are absent, only title is reported, because the
    // search for tv_button is never made.
    missingId: {
      id = R.id.center_line;
      Guideline centerLine = rootView.findViewById(id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = rootView.findViewById(id);
      if (tvButton == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and every child has been checked for null by
      // this point.
      return new ItemEmptyHaveButtonBinding((ConstraintLayout) rootView, centerLine, img, title,
          tvButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message contains the resource name of the missing id instead of its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
