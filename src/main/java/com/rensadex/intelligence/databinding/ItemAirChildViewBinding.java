/*
 * Binds the item_air_child_view layout: a radio group for the strength choice, an option button,
 * an option image and an option label, all under a ConstraintLayout root. inflate creates the view
 * without attaching it, adds it to the parent only on request, and then calls bind. bind looks up
 * all four children by id and returns a binding only if every one is present. Otherwise it throws,
 * naming the first id that failed.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class ItemAirChildViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup airStrengthGroup;

  @NonNull
  public final AppCompatButton btnAirOption;

  @NonNull
  public final ImageView imgAirOption;

  @NonNull
  public final TextView textAirOption;

  private ItemAirChildViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup airStrengthGroup, @NonNull AppCompatButton btnAirOption,
      @NonNull ImageView imgAirOption, @NonNull TextView textAirOption) {
    this.rootView = rootView;
    this.airStrengthGroup = airStrengthGroup;
    this.btnAirOption = btnAirOption;
    this.imgAirOption = imgAirOption;
    this.textAirOption = textAirOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirChildViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because inflating with true
    // would return the parent rather than the new root.
    View root = inflater.inflate(R.layout.item_air_child_view, parent, false);
    // Calls addView on parent directly, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirChildViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    // The lookups run in the order radio group, button, image, text. The first missing view exits
    // the block with id still set to that view's id.
    missingId: {
      id = R.id.air_strength_group;
      RadioGroup airStrengthGroup = rootView.findViewById(id);
      if (airStrengthGroup == null) {
        break missingId;
      }

      id = R.id.btn_air_option;
      AppCompatButton btnAirOption = rootView.findViewById(id);
      if (btnAirOption == null) {
        break missingId;
      }

      id = R.id.img_air_option;
      ImageView imgAirOption = rootView.findViewById(id);
      if (imgAirOption == null) {
        break missingId;
      }

      id = R.id.text_air_option;
      TextView textAirOption = rootView.findViewById(id);
      if (textAirOption == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ItemAirChildViewBinding((ConstraintLayout) rootView, airStrengthGroup,
          btnAirOption, imgAirOption, textAirOption);
    }
    // Builds the exception message from the resource name of the missing id rather than the raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
