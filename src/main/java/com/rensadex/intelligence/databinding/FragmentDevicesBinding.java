/*
 * Binds the devices layout through a plain lookup: inflate builds the tree and bind finds the one
 * required LinearLayout. bind wraps it together with the NestedScrollView root in an immutable
 * holder, and throws with the missing id if the lookup fails.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class FragmentDevicesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout deviceLl;

  private FragmentDevicesBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout deviceLl) {
    this.rootView = rootView;
    this.deviceLl = deviceLl;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root takes its layout params from parent without being
    // added. It is added by hand below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_devices, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicesBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // id is set before the lookup, so if the view is missing the error message names
    // R.id.device_ll.
    missingId: {
      id = R.id.device_ll;
      LinearLayout deviceLl = rootView.findViewById(id);
      if (deviceLl == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here, even when deviceLl
      // was found.
      return new FragmentDevicesBinding((NestedScrollView) rootView, deviceLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
