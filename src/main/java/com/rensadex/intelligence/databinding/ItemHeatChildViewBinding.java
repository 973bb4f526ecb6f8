/*
 * Gives typed access to the item_heat_child_view layout: a ConstraintLayout root holding a button,
 * a LinearLayout named optionGearView, an icon and a title, using plain ViewBinding. inflate
 * inflates without attaching, adds the root to parent only when asked, and passes the root to
 * bind. bind looks up the four children in a fixed order. It throws NullPointerException with the
 * resource name of the first child that is missing.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class ItemHeatChildViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton optionBtn;

  @NonNull
  public final LinearLayout optionGearView;

  @NonNull
  public final ImageView optionIcon;

  @NonNull
  public final TextView optionTitle;

  private ItemHeatChildViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton optionBtn, @NonNull LinearLayout optionGearView,
      @NonNull ImageView optionIcon, @NonNull TextView optionTitle) {
    this.rootView = rootView;
    this.optionBtn = optionBtn;
    this.optionGearView = optionGearView;
    this.optionIcon = optionIcon;
    this.optionTitle = optionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeatChildViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeatChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which bind needs, and never the
    // parent.
    View root = inflater.inflate(R.layout.item_heat_child_view, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeatChildViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its lookup, so a break leaves id naming the first missing child.
    // Example: if option_gear_view is missing, id is R.id.option_gear_view and option_icon and
    // option_title are never searched.
    missingId: {
      id = R.id.option_btn;
      AppCompatButton optionBtn = rootView.findViewById(id);
      if (optionBtn == null) {
        break missingId;
      }

      id = R.id.option_gear_view;
      LinearLayout optionGearView = rootView.findViewById(id);
      if (optionGearView == null) {
        break missingId;
      }

      id = R.id.option_icon;
      ImageView optionIcon = rootView.findViewById(id);
      if (optionIcon == null) {
        break missingId;
      }

      id = R.id.option_title;
      TextView optionTitle = rootView.findViewById(id);
      if (optionTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException.
      return new ItemHeatChildViewBinding((ConstraintLayout) rootView, optionBtn, optionGearView,
          optionIcon, optionTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
