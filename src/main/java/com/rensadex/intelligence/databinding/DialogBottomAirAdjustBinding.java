/*
 * Holds the root and eleven required child views of the dialog_bottom_air_adjust layout as typed,
 * final fields. inflate creates the view tree and always finishes in bind. bind resolves each
 * child by id in a fixed order. It then either builds the binding or throws, naming the first id
 * it could not find. Once built, the binding never changes which views it refers to.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

/**
 * 空气调整
 */
@SuppressWarnings("unused")
public final class DialogBottomAirAdjustBinding implements ViewBinding {
  /**
   * The inflated root. bind casts it from the view it is given, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout airOptionView;

  @NonNull
  public final TextView airTitle;

  @NonNull
  public final ConstraintLayout airView;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final ConstraintLayout demo;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RadioGroup rollerGroup;

  @NonNull
  public final LinearLayout rollerSimpleGroup;

  @NonNull
  public final TextView rollerTitle;

  @NonNull
  public final ConstraintLayout rollerView;

  private DialogBottomAirAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout airOptionView, @NonNull TextView airTitle,
      @NonNull ConstraintLayout airView, @NonNull TextView bottomTitle,
      @NonNull ConstraintLayout demo, @NonNull View line1, @NonNull View line2,
      @NonNull RadioGroup rollerGroup, @NonNull LinearLayout rollerSimpleGroup,
      @NonNull TextView rollerTitle, @NonNull ConstraintLayout rollerView) {
    this.rootView = rootView;
    this.airOptionView = airOptionView;
    this.airTitle = airTitle;
    this.airView = airView;
    this.bottomTitle = bottomTitle;
    this.demo = demo;
    this.line1 = line1;
    this.line2 = line2;
    this.rollerGroup = rollerGroup;
    this.rollerSimpleGroup = rollerSimpleGroup;
    this.rollerTitle = rollerTitle;
    this.rollerView = rollerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomAirAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomAirAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself. The addView below attaches it
    // only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_bottom_air_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomAirAdjustBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Because id is reassigned just before each lookup, after a break it holds exactly the id
      // that failed. For example, if air_title is absent, the error names air_title even when
      // roller_view is missing too.
      id = R.id.air_option_view;
      LinearLayout airOptionView = rootView.findViewById(id);
      if (airOptionView == null) {
        break missingId;
      }

      id = R.id.air_title;
      TextView airTitle = rootView.findViewById(id);
      if (airTitle == null) {
        break missingId;
      }

      id = R.id.air_view;
      ConstraintLayout airView = rootView.findViewById(id);
      if (airView == null) {
        break missingId;
      }

      id = R.id.bottom_title;
      TextView bottomTitle = rootView.findViewById(id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.demo;
      ConstraintLayout demo = rootView.findViewById(id);
      if (demo == null) {
        break missingId;
      }

      id = R.id.line1;
      // A plain View lookup accepts any view type. Typed lookups such as RadioGroup at
      // roller_group rely on the layout declaring that type, or the assignment throws
      // ClassCastException.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.roller_group;
      RadioGroup rollerGroup = rootView.findViewById(id);
      if (rollerGroup == null) {
        break missingId;
      }

      id = R.id.roller_simple_group;
      LinearLayout rollerSimpleGroup = rootView.findViewById(id);
      if (rollerSimpleGroup == null) {
        break missingId;
      }

      id = R.id.roller_title;
      TextView rollerTitle = rootView.findViewById(id);
      if (rollerTitle == null) {
        break missingId;
      }

      id = R.id.roller_view;
      ConstraintLayout rollerView = rootView.findViewById(id);
      if (rollerView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view. The cast requires the passed root to
      // be a ConstraintLayout.
      return new DialogBottomAirAdjustBinding((ConstraintLayout) rootView, airOptionView, airTitle,
          airView, bottomTitle, demo, line1, line2, rollerGroup, rollerSimpleGroup, rollerTitle,
          rollerView);
    }
    // getResourceName turns the failing integer id into its package:type/name form. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
