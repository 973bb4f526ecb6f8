/*
 * Exposes the views of the dialog_bottom_single_select layout as typed fields: cancel and sure
 * texts, a content container, a title and a divider. inflate builds the tree and forwards the root
 * to bind, which finds each of the five children by id, throws on the first one missing, and
 * otherwise wraps them with the root. Callers reach the views only through this binding's final
 * fields and getRoot.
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

public final class DialogBottomSingleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomCancel;

  @NonNull
  public final LinearLayout bottomContent;

  @NonNull
  public final TextView bottomSure;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final View vDivider;

  private DialogBottomSingleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomCancel, @NonNull LinearLayout bottomContent,
      @NonNull TextView bottomSure, @NonNull TextView bottomTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.bottomCancel = bottomCancel;
    this.bottomContent = bottomContent;
    this.bottomSure = bottomSure;
    this.bottomTitle = bottomTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent's layout params apply to the root while the
    // attach step stays under attachToParent. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_bottom_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSingleSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The checks follow alphabetical field order. For example, with both bottom_sure and
      // v_divider absent, the first failure is bottom_sure, and only its resource name appears in
      // the message.
      id = R.id.bottom_cancel;
      TextView bottomCancel = rootView.findViewById(id);
      if (bottomCancel == null) {
        break missingId;
      }

      id = R.id.bottom_content;
      LinearLayout bottomContent = rootView.findViewById(id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.bottom_sure;
      TextView bottomSure = rootView.findViewById(id);
      if (bottomSure == null) {
        break missingId;
      }

      id = R.id.bottom_title;
      TextView bottomTitle = rootView.findViewById(id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The root itself is not looked up by id. It is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException only after all five children have been found.
      return new DialogBottomSingleSelectBinding((ConstraintLayout) rootView, bottomCancel,
          bottomContent, bottomSure, bottomTitle, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
