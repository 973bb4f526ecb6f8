/*
 * Exposes the views of the dialog_bottom_pulsee_adjust layout as typed fields. Both inflate
 * overloads build the view tree and pass its root to bind, which looks up each required child by
 * id, so any binding it returns holds five non-null views. If a child is missing, bind throws
 * instead of returning a partial binding. getRoot hands back the same root that bind received,
 * which must be a ConstraintLayout because bind casts it.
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

public final class DialogBottomPulseeAdjustBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final TextView cd;

  @NonNull
  public final AppCompatButton decrease;

  @NonNull
  public final AppCompatButton increase;

  @NonNull
  public final View line;

  private DialogBottomPulseeAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomTitle, @NonNull TextView cd, @NonNull AppCompatButton decrease,
      @NonNull AppCompatButton increase, @NonNull View line) {
    this.rootView = rootView;
    this.bottomTitle = bottomTitle;
    this.cd = cd;
    this.decrease = decrease;
    this.increase = increase;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomPulseeAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomPulseeAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the root's layout params can be resolved against it;
    // attachToRoot stays false, and attaching is done separately by addView. A non-null parent is
    // therefore required when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_pulsee_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomPulseeAdjustBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in field order, so if both bottom_title and cd are absent, the exception names
      // bottom_title. The label and the later local, both called missingId, live in separate
      // namespaces and do not clash.
      id = R.id.bottom_title;
      TextView bottomTitle = rootView.findViewById(id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.cd;
      TextView cd = rootView.findViewById(id);
      if (cd == null) {
        break missingId;
      }

      id = R.id.decrease;
      AppCompatButton decrease = rootView.findViewById(id);
      if (decrease == null) {
        break missingId;
      }

      id = R.id.increase;
      AppCompatButton increase = rootView.findViewById(id);
      if (increase == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      return new DialogBottomPulseeAdjustBinding((ConstraintLayout) rootView, bottomTitle, cd,
          decrease, increase, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
