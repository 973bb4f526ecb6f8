/*
 * Exposes the views of the dialog_bottom_time_adjust layout as typed fields: a content container,
 * a title and a line view. inflate creates the tree and forwards its root to bind, which finds
 * each child by id and throws on the first absent one. Any binding that bind returns therefore
 * holds three non-null children plus the ConstraintLayout root used by getRoot.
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

public final class DialogBottomTimeAdjustBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContent;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final View line;

  private DialogBottomTimeAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContent, @NonNull TextView bottomTitle, @NonNull View line) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.bottomTitle = bottomTitle;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomTimeAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomTimeAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and adding the view is done by the branch below. A null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_bottom_time_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomTimeAdjustBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookup order decides the error. For example, if only bottom_title and line exist, the
      // message names bottom_content.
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

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException once all three children have been found.
      return new DialogBottomTimeAdjustBinding((ConstraintLayout) rootView, bottomContent,
          bottomTitle, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
