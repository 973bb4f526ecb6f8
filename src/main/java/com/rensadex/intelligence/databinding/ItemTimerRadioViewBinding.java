/*
 * Binds the item_timer_radio_view layout, which has a state image, an icon and a title, through
 * plain id lookups with no observable state. inflate always inflates without attaching and adds
 * the view to parent itself when asked, then calls bind. bind checks the three ids in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. The root must be a
 * ConstraintLayout.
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

public final class ItemTimerRadioViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView state;

  @NonNull
  public final ImageView tIcon;

  @NonNull
  public final TextView title;

  private ItemTimerRadioViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView state,
      @NonNull ImageView tIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.state = state;
    this.tIcon = tIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimerRadioViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimerRadioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, which bind needs; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_timer_radio_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimerRadioViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each missing view breaks out with id set to that view's id, so only the first missing one is
    // reported.
    missingId: {
      id = R.id.state;
      ImageView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.t_icon;
      ImageView tIcon = rootView.findViewById(id);
      if (tIcon == null) {
        break missingId;
      }

      // The title lookup uses the id declared in androidx.media's R class, not the app's own R.
      id = androidx.media.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemTimerRadioViewBinding((ConstraintLayout) rootView, state, tIcon, title);
    }
    // Resolves the id to a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
