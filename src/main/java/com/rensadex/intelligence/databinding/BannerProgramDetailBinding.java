/*
 * Holds the views of the banner_program_detail layout: two nested ConstraintLayouts, two icons, a
 * guideline and three text views, under a ConstraintLayout root. Data moves one way, from inflate
 * to bind to the private constructor. inflate creates the hierarchy unattached and can append it
 * to a parent. bind looks up all eight children by id and fails fast with the resource name of the
 * first one it cannot find. The result is an immutable set of view references.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class BannerProgramDetailBinding implements ViewBinding {
  /**
   * The layout's root, kept privately and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProgramText;

  @NonNull
  public final ConstraintLayout clRunProgram;

  @NonNull
  public final ImageView ivProgramDetailIcon;

  @NonNull
  public final ImageView ivRunIcon;

  /**
   * A Guideline is a required view like any other, so a layout without line4 fails binding.
   */
  @NonNull
  public final Guideline line4;

  @NonNull
  public final TextView tvProgramDetailDescription;

  @NonNull
  public final TextView tvProgramDetailTag;

  @NonNull
  public final TextView tvProgramDetailTitle;

  /**
   * Private so that instances only come from bind, after all eight lookups have succeeded.
   */
  private BannerProgramDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProgramText, @NonNull ConstraintLayout clRunProgram,
      @NonNull ImageView ivProgramDetailIcon, @NonNull ImageView ivRunIcon,
      @NonNull Guideline line4, @NonNull TextView tvProgramDetailDescription,
      @NonNull TextView tvProgramDetailTag, @NonNull TextView tvProgramDetailTitle) {
    this.rootView = rootView;
    this.clProgramText = clProgramText;
    this.clRunProgram = clRunProgram;
    this.ivProgramDetailIcon = ivProgramDetailIcon;
    this.ivRunIcon = ivRunIcon;
    this.line4 = line4;
    this.tvProgramDetailDescription = tvProgramDetailDescription;
    this.tvProgramDetailTag = tvProgramDetailTag;
    this.tvProgramDetailTitle = tvProgramDetailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerProgramDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerProgramDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view manually, so bind gets the banner's own root;
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.banner_program_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerProgramDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // The eight lookups run in declaration order, and the first null breaks out, so only the first
    // missing view is reported even if several are absent.
    missingId: {
      id = R.id.cl_program_text;
      ConstraintLayout clProgramText = rootView.findViewById(id);
      if (clProgramText == null) {
        break missingId;
      }

      id = R.id.cl_run_program;
      ConstraintLayout clRunProgram = rootView.findViewById(id);
      if (clRunProgram == null) {
        break missingId;
      }

      id = R.id.iv_program_detail_icon;
      ImageView ivProgramDetailIcon = rootView.findViewById(id);
      if (ivProgramDetailIcon == null) {
        break missingId;
      }

      id = R.id.iv_run_icon;
      ImageView ivRunIcon = rootView.findViewById(id);
      if (ivRunIcon == null) {
        break missingId;
      }

      // The lookup is typed as Guideline; a view with this id but another type fails at the
      // implicit cast instead of breaking out.
      id = R.id.line4;
      Guideline line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.tv_program_detail_description;
      TextView tvProgramDetailDescription = rootView.findViewById(id);
      if (tvProgramDetailDescription == null) {
        break missingId;
      }

      id = R.id.tv_program_detail_tag;
      TextView tvProgramDetailTag = rootView.findViewById(id);
      if (tvProgramDetailTag == null) {
        break missingId;
      }

      id = R.id.tv_program_detail_title;
      TextView tvProgramDetailTitle = rootView.findViewById(id);
      if (tvProgramDetailTitle == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new BannerProgramDetailBinding((ConstraintLayout) rootView, clProgramText, clRunProgram,
          ivProgramDetailIcon, ivRunIcon, line4, tvProgramDetailDescription, tvProgramDetailTag,
          tvProgramDetailTitle);
    }
    // Reached only by a break, so id is the id of the missing view; it is reported by resource
    // name in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
