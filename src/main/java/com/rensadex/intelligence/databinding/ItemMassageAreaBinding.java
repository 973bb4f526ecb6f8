/*
 * Binds the item_massage_area layout: a RelativeLayout root containing an AppCompatButton with id
 * acb_item_massage_area, the same id that ItemManualChildSkillBinding looks up. Inflation funnels
 * into bind, which returns the binding when the button exists and throws otherwise.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class ItemMassageAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton acbItemMassageArea;

  private ItemMassageAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton acbItemMassageArea) {
    this.rootView = rootView;
    this.acbItemMassageArea = acbItemMassageArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMassageAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMassageAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root its layout params. The root joins parent
    // only when attachToParent is true, and that case requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_massage_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMassageAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      AppCompatButton acbItemMassageArea = rootView.findViewById(R.id.acb_item_massage_area);
      if (acbItemMassageArea == null) {
        id = R.id.acb_item_massage_area;
        break missingId;
      }
      // The root is cast to RelativeLayout, so binding a root of another type fails with a
      // ClassCastException rather than the missing-view error.
      return new ItemMassageAreaBinding((RelativeLayout) rootView, acbItemMassageArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
