/*
 * Binds the item_wind_child_view layout through plain id lookups, with no observable state. The
 * layout has a button, a gear row container, an icon and a title. inflate always inflates without
 * attaching, adds the view to parent itself when asked, then calls bind. bind looks up the four
 * ids in a fixed order, option_btn, option_gear_view, option_icon and then option_title, and
 * throws a NullPointerException naming the first one it cannot find. The root must be a
 * ConstraintLayout.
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

public final class ItemWindChildViewBinding implements ViewBinding {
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

  private ItemWindChildViewBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemWindChildViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWindChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent, which bind needs;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_wind_child_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWindChildViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // A break skips the constructor call and reaches the throw, with id holding the missing view;
    // for example, a missing option_icon reports that id even if option_title is also missing.
    missingId: {
      id = R.id.option_btn;
      // findViewById searches the whole subtree under rootView, not only its direct children.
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemWindChildViewBinding((ConstraintLayout) rootView, optionBtn, optionGearView,
          optionIcon, optionTitle);
    }
    // Resolves the numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
