/*
 * Gives typed access to the item_device_select_secondary_grid layout: its ConstraintLayout root,
 * an icon ImageView and a name TextView, using plain ViewBinding. inflate never lets the inflater
 * attach the view, adds the root to parent when asked, and then calls bind. bind takes the root as
 * clDeviceItem and looks up the two children by id. It throws on the first child that is missing.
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

public final class ItemDeviceSelectSecondaryGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clDeviceItem;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final TextView tvDeviceName;

  private ItemDeviceSelectSecondaryGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeviceItem, @NonNull ImageView ivDeviceIcon,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.clDeviceItem = clDeviceItem;
    this.ivDeviceIcon = ivDeviceIcon;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceSelectSecondaryGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceSelectSecondaryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_device_select_secondary_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSelectSecondaryGridBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before a missing child could be reported.
    ConstraintLayout clDeviceItem = (ConstraintLayout) rootView;

    int id;
    // id is set before each search, so after a break it names the first child not found. Example:
    // with iv_device_icon absent, the lookup of tv_device_name is never made.
    missingId: {
      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = rootView.findViewById(id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      return new ItemDeviceSelectSecondaryGridBinding((ConstraintLayout) rootView, clDeviceItem,
          ivDeviceIcon, tvDeviceName);
    }
    // The numeric id is turned into its resource name to make the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
