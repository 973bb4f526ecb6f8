/*
 * Wraps the item_floating layout, whose root view is the ImageView itself, using plain
 * ViewBinding. bind casts the root without any id lookup, so rootView and ivFloatingx always refer
 * to the same view.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class ItemFloatingBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivFloatingx;

  private ItemFloatingBinding(@NonNull ImageView rootView, @NonNull ImageView ivFloatingx) {
    this.rootView = rootView;
    this.ivFloatingx = ivFloatingx;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the returned view is the ImageView root; addView
    // attaches it only on request.
    View root = inflater.inflate(R.layout.item_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatingBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass through the casts and only fail later, so it is rejected
    // here with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ImageView throws ClassCastException here.
    ImageView ivFloatingx = (ImageView) rootView;

    return new ItemFloatingBinding((ImageView) rootView, ivFloatingx);
  }
}
