/*
 * A view binding for the device-selection layout: it inflates the layout, finds the one required
 * LinearLayout by id and wraps it together with the NestedScrollView root. bind throws, naming the
 * resource, if that view is missing.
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

public final class FragmentMallSelectDeviceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout deviceLl;

  private FragmentMallSelectDeviceBinding(@NonNull NestedScrollView rootView,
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
  public static FragmentMallSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view to parent only when asked; passing
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mall_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallSelectDeviceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each lookup break out to one shared error path that still holds the
    // id that failed.
    missingId: {
      id = R.id.device_ll;
      LinearLayout deviceLl = rootView.findViewById(id);
      if (deviceLl == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type throws
      // ClassCastException.
      return new FragmentMallSelectDeviceBinding((NestedScrollView) rootView, deviceLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
