/*
 * Holds the ConstraintLayout root of the item_manual_view layout together with its button, image
 * and text view, so a caller can reach them without its own findViewById calls. inflate builds the
 * view tree and delegates to bind. bind resolves the three ids in a fixed order and throws a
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
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class ItemManualViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnManualItem;

  @NonNull
  public final ImageView imgManualItem;

  @NonNull
  public final TextView textManualItem;

  private ItemManualViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnManualItem, @NonNull ImageView imgManualItem,
      @NonNull TextView textManualItem) {
    this.rootView = rootView;
    this.btnManualItem = btnManualItem;
    this.imgManualItem = imgManualItem;
    this.textManualItem = textManualItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManualViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManualViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params because attach is false here. The manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_manual_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManualViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so breaking out leaves id naming the missing
    // view. With btn_manual_item present but img_manual_item absent, the message reports the
    // img_manual_item resource name.
    missingId: {
      id = R.id.btn_manual_item;
      AppCompatButton btnManualItem = rootView.findViewById(id);
      if (btnManualItem == null) {
        break missingId;
      }

      id = R.id.img_manual_item;
      ImageView imgManualItem = rootView.findViewById(id);
      if (imgManualItem == null) {
        break missingId;
      }

      id = R.id.text_manual_item;
      TextView textManualItem = rootView.findViewById(id);
      if (textManualItem == null) {
        break missingId;
      }

      // This line is reached only after all three lookups succeed. The root must be a
      // ConstraintLayout for the cast to hold.
      return new ItemManualViewBinding((ConstraintLayout) rootView, btnManualItem, imgManualItem,
          textManualItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
