/*
 * View binding, with no data binding, for the gv_filter_image layout, whose root is a
 * SquareRelativeLayout holding two ImageViews and a duration TextView. inflate creates the view
 * tree and then passes it to bind. bind looks up each child by id in a fixed order and throws on
 * the first one it cannot find.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.widget.SquareRelativeLayout;
import com.rensadex.intelligence.R;

public final class GvFilterImageBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView fiv;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvDuration;

  private GvFilterImageBinding(@NonNull SquareRelativeLayout rootView, @NonNull ImageView fiv,
      @NonNull ImageView ivDel, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.fiv = fiv;
    this.ivDel = ivDel;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GvFilterImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GvFilterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand afterwards. If attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.gv_filter_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GvFilterImageBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path,
    // with id still holding the view that was not found.
    missingId: {
      id = R.id.fiv;
      ImageView fiv = rootView.findViewById(id);
      if (fiv == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a SquareRelativeLayout.
      return new GvFilterImageBinding((SquareRelativeLayout) rootView, fiv, ivDel, tvDuration);
    }
    // getResourceName turns the missing id into its resource name, so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
