/*
 * Binds the button_select layout, whose ConstraintLayout root also serves as the `buttonSelectAll`
 * field, plus an ImageView tag and a TextView title. inflate adds the root to a parent only on
 * request and then calls bind. bind searches for the two child ids and throws a
 * NullPointerException naming the first one missing.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class ButtonSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself here rather than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout buttonSelectAll;

  @NonNull
  public final ImageView buttonSelectTag;

  @NonNull
  public final TextView buttonSelectTitle;

  private ButtonSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonSelectAll, @NonNull ImageView buttonSelectTag,
      @NonNull TextView buttonSelectTitle) {
    this.rootView = rootView;
    this.buttonSelectAll = buttonSelectAll;
    this.buttonSelectTag = buttonSelectTag;
    this.buttonSelectTitle = buttonSelectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; addView attaches it only when
    // asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.button_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the `buttonSelectAll` view, so no lookup or null check is needed for it. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout buttonSelectAll = (ConstraintLayout) rootView;

      // Only the two children are searched, and `id` is left at whichever lookup failed.
      id = R.id.button_select_tag;
      ImageView buttonSelectTag = rootView.findViewById(R.id.button_select_tag);
      if (buttonSelectTag == null) {
        break missingId;
      }

      id = R.id.button_select_title;
      TextView buttonSelectTitle = rootView.findViewById(R.id.button_select_title);
      if (buttonSelectTitle == null) {
        break missingId;
      }

      return new ButtonSelectBinding((ConstraintLayout) rootView, buttonSelectAll, buttonSelectTag,
          buttonSelectTitle);
    }
    // For example, if button_select_title is missing, the tag lookup succeeds, `id` stays at
    // R.id.button_select_title, and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
