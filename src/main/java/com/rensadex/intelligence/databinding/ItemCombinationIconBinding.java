/*
 * Wraps the item_combination_icon layout, whose root view is the ImageView itself, using plain
 * ViewBinding. bind does no id lookups; it casts the root, so rootView and ivCombinationIcon are
 * the same object.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class ItemCombinationIconBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivCombinationIcon;

  private ItemCombinationIconBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivCombinationIcon) {
    this.rootView = rootView;
    this.ivCombinationIcon = ivCombinationIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCombinationIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCombinationIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the ImageView root; addView attaches it
    // afterwards if requested.
    View root = inflater.inflate(R.layout.item_combination_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCombinationIconBinding bind(@NonNull View rootView) {
    // This explicit check exists because, with no findViewById call, nothing else would reject a
    // null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView ivCombinationIcon = (ImageView) rootView;

    return new ItemCombinationIconBinding((ImageView) rootView, ivCombinationIcon);
  }
}
