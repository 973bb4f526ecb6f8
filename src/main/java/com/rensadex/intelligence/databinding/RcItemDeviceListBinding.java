/*
 * Binds the rc_item_device_list layout, a ConstraintLayout root holding a RecyclerView and a title
 * TextView, to typed fields. Callers use inflate for a fresh view or bind for an existing one;
 * both end in bind. bind finds each child by id and builds the binding only when all of them are
 * present.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class RcItemDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcDeviceListRc;

  @NonNull
  public final TextView rcDeviceListTitle;

  private RcItemDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcDeviceListRc, @NonNull TextView rcDeviceListTitle) {
    this.rootView = rootView;
    this.rcDeviceListRc = rcDeviceListRc;
    this.rcDeviceListTitle = rcDeviceListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but unattached keeps the parent's layout params; the manual
    // addView then attaches the root only on request.
    View root = inflater.inflate(R.layout.rc_item_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemDeviceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the whole subtree, so these ids may sit at any depth under rootView.
      RecyclerView rcDeviceListRc = rootView.findViewById(R.id.rc_device_list_rc);
      if (rcDeviceListRc == null) {
        id = R.id.rc_device_list_rc;
        break missingId;
      }

      TextView rcDeviceListTitle = rootView.findViewById(R.id.rc_device_list_title);
      if (rcDeviceListTitle == null) {
        id = R.id.rc_device_list_title;
        break missingId;
      }

      return new RcItemDeviceListBinding((ConstraintLayout) rootView, rcDeviceListRc,
          rcDeviceListTitle);
    }
    // Reached only through a break. getResourceName turns the failing id into a readable
    // package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
