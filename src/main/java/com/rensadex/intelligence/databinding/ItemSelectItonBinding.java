/*
 * Binds the item_select_iton layout, an icon above a title, through plain id lookups with no
 * observable state. inflate always inflates without attaching and adds the view to parent itself
 * when asked, then calls bind. bind looks up select_icon and then select_title, and throws a
 * NullPointerException naming the first one it cannot find. The root view must be a LinearLayout.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class ItemSelectItonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView selectTitle;

  private ItemSelectItonBinding(@NonNull LinearLayout rootView, @NonNull ImageView selectIcon,
      @NonNull TextView selectTitle) {
    this.rootView = rootView;
    this.selectIcon = selectIcon;
    this.selectTitle = selectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectItonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectItonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, not parent, so bind gets the right view;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_select_iton, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectItonBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // A break exits the block with id naming the missing view, which skips the return and reaches
    // the throw.
    missingId: {
      id = R.id.select_icon;
      ImageView selectIcon = rootView.findViewById(id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.select_title;
      TextView selectTitle = rootView.findViewById(id);
      if (selectTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemSelectItonBinding((LinearLayout) rootView, selectIcon, selectTitle);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
