/*
 * Binds the item_aim_adjust_view layout, looking up the same three ids as the plain adjust item:
 * the title and the down and up buttons under a ConstraintLayout root. inflate always creates the
 * view detached and adds it to the parent itself if asked, then calls bind. bind returns a binding
 * only when all three views are found, and otherwise throws NullPointerException naming the
 * missing id.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class ItemAimAdjustViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adjustTitle;

  @NonNull
  public final AppCompatButton btnAdjustDown;

  @NonNull
  public final AppCompatButton btnAdjustUp;

  private ItemAimAdjustViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adjustTitle, @NonNull AppCompatButton btnAdjustDown,
      @NonNull AppCompatButton btnAdjustUp) {
    this.rootView = rootView;
    this.adjustTitle = adjustTitle;
    this.btnAdjustDown = btnAdjustDown;
    this.btnAdjustUp = btnAdjustUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAimAdjustViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemAimAdjustViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of the parent, while parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.item_aim_adjust_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAimAdjustViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    // The lookups run in the order title, down, up. Leaving the block early skips the constructor
    // call and goes straight to building the error.
    missingId: {
      id = R.id.adjust_title;
      TextView adjustTitle = rootView.findViewById(id);
      if (adjustTitle == null) {
        break missingId;
      }

      id = R.id.btn_adjust_down;
      AppCompatButton btnAdjustDown = rootView.findViewById(id);
      if (btnAdjustDown == null) {
        break missingId;
      }

      id = R.id.btn_adjust_up;
      AppCompatButton btnAdjustUp = rootView.findViewById(id);
      if (btnAdjustUp == null) {
        break missingId;
      }

      // All three views were found, so the binding can be built. The root cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ItemAimAdjustViewBinding((ConstraintLayout) rootView, adjustTitle, btnAdjustDown,
          btnAdjustUp);
    }
    // Turns the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
