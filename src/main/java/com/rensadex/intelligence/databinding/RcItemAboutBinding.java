/*
 * Wraps the rc_item_about layout, a ConstraintLayout root holding two TextViews, in a view
 * binding. Both inflate overloads inflate without attaching, add the view to the parent themselves
 * when asked, and then call bind. bind looks up each child by id and either builds the binding or
 * throws, naming the first id it could not find.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class RcItemAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rcAboutContent;

  @NonNull
  public final TextView rcAboutVersion;

  /**
   * The constructor is private, so bind is the only way to build a binding, and it has already
   * checked every field for null.
   */
  private RcItemAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView rcAboutContent,
      @NonNull TextView rcAboutVersion) {
    this.rootView = rootView;
    this.rcAboutContent = rcAboutContent;
    this.rcAboutVersion = rcAboutVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView lets the parent supply layout parameters while bind
    // still gets the layout's own root. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.rc_item_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RcItemAboutBinding.bind(root);
  }

  @NonNull
  public static RcItemAboutBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the missing view.
    int id;
    // A break leaves this labelled block and skips the return, which leads to the exception; when
    // both views are found, the return exits first.
    missingId: {
      id = R.id.rc_about_content;
      TextView rcAboutContent = rootView.findViewById(id);
      if (rcAboutContent == null) {
        break missingId;
      }

      id = R.id.rc_about_version;
      TextView rcAboutVersion = rootView.findViewById(id);
      if (rcAboutVersion == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new RcItemAboutBinding((ConstraintLayout) rootView, rcAboutContent, rcAboutVersion);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
