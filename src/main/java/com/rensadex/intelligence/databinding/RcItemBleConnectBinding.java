/*
 * Wraps the rc_item_ble_connect layout in a view binding that exposes its ConstraintLayout root,
 * an icon, and three TextViews for MAC, state and title. Both inflate overloads inflate without
 * attaching, add the view to the parent only on request, and then call bind. bind casts the root,
 * looks up the four children in a fixed order, and either returns the binding or throws, naming
 * the first missing id.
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

public final class RcItemBleConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns it from the root without an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout bleConnectAll;

  @NonNull
  public final ImageView bleConnectIcon;

  @NonNull
  public final TextView bleConnectMac;

  @NonNull
  public final TextView bleConnectState;

  @NonNull
  public final TextView bleConnectTitle;

  /**
   * The constructor is private; every argument has passed a null check in bind, and the root is
   * cast there.
   */
  private RcItemBleConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bleConnectAll, @NonNull ImageView bleConnectIcon,
      @NonNull TextView bleConnectMac, @NonNull TextView bleConnectState,
      @NonNull TextView bleConnectTitle) {
    this.rootView = rootView;
    this.bleConnectAll = bleConnectAll;
    this.bleConnectIcon = bleConnectIcon;
    this.bleConnectMac = bleConnectMac;
    this.bleConnectState = bleConnectState;
    this.bleConnectTitle = bleConnectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemBleConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemBleConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, root is the layout's own root, and the parent only supplies layout
    // parameters. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.rc_item_ble_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RcItemBleConnectBinding.bind(root);
  }

  @NonNull
  public static RcItemBleConnectBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      // This cast comes first, so a root of the wrong type throws ClassCastException before any id
      // is checked.
      ConstraintLayout bleConnectAll = (ConstraintLayout) rootView;

      // The lookup order is icon, mac, state, title; when several are absent, the exception names
      // ble_connect_icon or the earliest missing one after it.
      id = R.id.ble_connect_icon;
      ImageView bleConnectIcon = rootView.findViewById(id);
      if (bleConnectIcon == null) {
        break missingId;
      }

      id = R.id.ble_connect_mac;
      TextView bleConnectMac = rootView.findViewById(id);
      if (bleConnectMac == null) {
        break missingId;
      }

      id = R.id.ble_connect_state;
      TextView bleConnectState = rootView.findViewById(id);
      if (bleConnectState == null) {
        break missingId;
      }

      id = R.id.ble_connect_title;
      TextView bleConnectTitle = rootView.findViewById(id);
      if (bleConnectTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as bleConnectAll.
      return new RcItemBleConnectBinding((ConstraintLayout) rootView, bleConnectAll, bleConnectIcon,
          bleConnectMac, bleConnectState, bleConnectTitle);
    }
    // This is reached only through a break; the numeric id becomes a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
