/*
 * Finds the title and the two adjust buttons of the item_adjust_view layout and holds them
 * together with their ConstraintLayout root. inflate creates the view and passes it to bind. bind
 * looks up each child by id in a fixed order and either builds the binding or throws, naming the
 * first id it could not find.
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

public final class ItemAdjustViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adjustTitle;

  @NonNull
  public final AppCompatButton btnAdjustDown;

  @NonNull
  public final AppCompatButton btnAdjustUp;

  private ItemAdjustViewBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemAdjustViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemAdjustViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root while still taking layout
    // params from parent. Inflating with true would return the parent instead, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.item_adjust_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdjustViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    // A failed lookup jumps past the return to the code after the block, with id still holding the
    // view that was missing.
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

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemAdjustViewBinding((ConstraintLayout) rootView, adjustTitle, btnAdjustDown,
          btnAdjustUp);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
