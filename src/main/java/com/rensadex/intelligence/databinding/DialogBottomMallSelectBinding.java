/*
 * Binds the dialog_bottom_mall_select layout: a ConstraintLayout root holding a FrameLayout and a
 * TextView. inflate creates the views and hands them to bind. bind resolves both ids and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class DialogBottomMallSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomMallContent;

  @NonNull
  public final TextView bottomMallTitle;

  private DialogBottomMallSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomMallContent, @NonNull TextView bottomMallTitle) {
    this.rootView = rootView;
    this.bottomMallContent = bottomMallContent;
    this.bottomMallTitle = bottomMallTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomMallSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomMallSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here and the root is not attached. Passing true for
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_bottom_mall_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomMallSelectBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If bottom_mall_content is missing, the error names it and
    // bottom_mall_title is never searched.
    missingId: {
      id = R.id.bottom_mall_content;
      FrameLayout bottomMallContent = rootView.findViewById(R.id.bottom_mall_content);
      if (bottomMallContent == null) {
        break missingId;
      }

      id = R.id.bottom_mall_title;
      TextView bottomMallTitle = rootView.findViewById(R.id.bottom_mall_title);
      if (bottomMallTitle == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout; any other root fails this cast.
      return new DialogBottomMallSelectBinding((ConstraintLayout) rootView, bottomMallContent,
          bottomMallTitle);
    }
    // getResourceName turns the int id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
