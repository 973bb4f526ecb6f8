/*
 * Binds the item_long_air_child_view layout to one object that holds its LinearLayout root plus a
 * button, an image and a text view found by id. Both inflate overloads end in bind, which checks
 * each required view in turn and fails with the resource name of the first one absent. getRoot
 * returns the root so it can be placed in a parent or list.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class ItemLongAirChildViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAirOption;

  @NonNull
  public final ImageView imgAirOption;

  @NonNull
  public final TextView textAirOption;

  private ItemLongAirChildViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAirOption, @NonNull ImageView imgAirOption,
      @NonNull TextView textAirOption) {
    this.rootView = rootView;
    this.btnAirOption = btnAirOption;
    this.imgAirOption = imgAirOption;
    this.textAirOption = textAirOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLongAirChildViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLongAirChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params from
    // parent. Attaching is then done by hand below, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_long_air_child_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLongAirChildViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break from the labeled block leaves it naming the view
    // that was not found. For example, if img_air_option is absent, id is R.id.img_air_option and
    // the message names that resource.
    missingId: {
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

      // The cast requires the root itself to be a LinearLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new ItemLongAirChildViewBinding((LinearLayout) rootView, btnAirOption, imgAirOption,
          textAirOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
