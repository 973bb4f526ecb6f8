/*
 * Holds typed references for the rc_item_program_category layout: a RecyclerView, a TextView and a
 * LinearLayout under a ConstraintLayout root. inflate creates the views and passes the root to
 * bind, which looks up each child by id in that order. bind throws a NullPointerException naming
 * the first id it cannot find, so it never returns a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class RcItemProgramCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the RecyclerView widget is exposed; no adapter or layout manager is set up here.
   */
  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TextView series;

  @NonNull
  public final LinearLayout seriesView;

  private RcItemProgramCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCategory, @NonNull TextView series,
      @NonNull LinearLayout seriesView) {
    this.rootView = rootView;
    this.rvCategory = rvCategory;
    this.series = series;
    this.seriesView = seriesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemProgramCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemProgramCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; with attachToParent true the parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.rc_item_program_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemProgramCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it identifies the missing view among
    // rv_category, series and series_view.
    missingId: {
      id = R.id.rv_category;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.series;
      TextView series = rootView.findViewById(id);
      if (series == null) {
        break missingId;
      }

      id = R.id.series_view;
      LinearLayout seriesView = rootView.findViewById(id);
      if (seriesView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new RcItemProgramCategoryBinding((ConstraintLayout) rootView, rvCategory, series,
          seriesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
