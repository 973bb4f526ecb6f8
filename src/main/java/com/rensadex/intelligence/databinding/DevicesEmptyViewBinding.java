/*
 * Binds the devices_empty_view layout: a ConstraintLayout root with an AppCompatButton `add`, a
 * Guideline `centerLine`, an ImageView `img` and a TextView `title`. inflate adds the root to a
 * parent only when asked and delegates to bind. bind looks up the four views in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class DevicesEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton add;

  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  private DevicesEmptyViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton add,
      @NonNull Guideline centerLine, @NonNull ImageView img, @NonNull TextView title) {
    this.rootView = rootView;
    this.add = add;
    this.centerLine = centerLine;
    this.img = img;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the layout root; the addView call below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.devices_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids for `add` and `title` come from the library R classes com.lxj.xpopup.R and
      // androidx.media.R rather than the app's R. findViewById matches by numeric value, so the
      // layout's view must carry an id with that value.
      id = com.lxj.xpopup.R.id.add;
      AppCompatButton add = rootView.findViewById(com.lxj.xpopup.R.id.add);
      if (add == null) {
        break missingId;
      }

      id = R.id.center_line;
      // A Guideline is a View, so it is found by id like the others even though it draws nothing.
      Guideline centerLine = rootView.findViewById(R.id.center_line);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = rootView.findViewById(androidx.media.R.id.title);
      if (title == null) {
        break missingId;
      }

      // Returned only when all four lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new DevicesEmptyViewBinding((ConstraintLayout) rootView, add, centerLine, img, title);
    }
    // For example, if img is missing, the add and centerLine lookups pass, `id` holds R.id.img,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
