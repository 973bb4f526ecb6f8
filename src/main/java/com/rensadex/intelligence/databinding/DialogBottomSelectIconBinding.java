/*
 * Exposes the views of the dialog_bottom_select_icon layout as typed fields. inflate builds the
 * view tree and passes its root to bind, which requires both the bottom_content container and the
 * bottom_title text before it builds a binding. The root given to bind becomes getRoot's result
 * and must be a ConstraintLayout.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class DialogBottomSelectIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContent;

  @NonNull
  public final TextView bottomTitle;

  private DialogBottomSelectIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContent, @NonNull TextView bottomTitle) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.bottomTitle = bottomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSelectIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSelectIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that adding the view is controlled only by attachToParent.
    // The parent still supplies layout params, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_bottom_select_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSelectIconBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // bottom_content is checked first, so when both views are absent the error names
      // bottom_content.
      id = R.id.bottom_content;
      LinearLayout bottomContent = rootView.findViewById(id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.bottom_title;
      TextView bottomTitle = rootView.findViewById(id);
      if (bottomTitle == null) {
        break missingId;
      }

      // The cast runs only after both children are found, so a root that is not a ConstraintLayout
      // fails with a ClassCastException rather than the missing-view error.
      return new DialogBottomSelectIconBinding((ConstraintLayout) rootView, bottomContent,
          bottomTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
