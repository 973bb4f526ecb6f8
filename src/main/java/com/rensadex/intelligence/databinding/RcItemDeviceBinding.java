/*
 * Gives typed access to the two children of the rc_item_device row, a LinearLayout root holding an
 * icon and a name. The inflate overloads create the row detached, attach it manually when
 * requested, and then route through bind. bind resolves both children by id and throws if either
 * is absent.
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

public final class RcItemDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rcItemDeviceIcon;

  @NonNull
  public final TextView rcItemDeviceName;

  private RcItemDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView rcItemDeviceIcon,
      @NonNull TextView rcItemDeviceName) {
    this.rootView = rootView;
    this.rcItemDeviceIcon = rcItemDeviceIcon;
    this.rcItemDeviceName = rcItemDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.rc_item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, so when both views are missing the error names
      // rc_item_device_icon.
      ImageView rcItemDeviceIcon = rootView.findViewById(R.id.rc_item_device_icon);
      if (rcItemDeviceIcon == null) {
        id = R.id.rc_item_device_icon;
        break missingId;
      }

      TextView rcItemDeviceName = rootView.findViewById(R.id.rc_item_device_name);
      if (rcItemDeviceName == null) {
        id = R.id.rc_item_device_name;
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new RcItemDeviceBinding((LinearLayout) rootView, rcItemDeviceIcon, rcItemDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
