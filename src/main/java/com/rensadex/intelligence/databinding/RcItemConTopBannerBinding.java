/*
 * Wraps the rc_item_con_top_banner layout, a ConstraintLayout root with one required
 * AppCompatImageView, in a view binding. Both inflate overloads inflate without attaching, add the
 * view to the parent when asked, and then call bind. bind returns the binding if the image is
 * found and otherwise throws a NullPointerException naming its id.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class RcItemConTopBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView topBannerBg;

  /**
   * The constructor is private; bind creates instances only after the image lookup has succeeded.
   */
  private RcItemConTopBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView topBannerBg) {
    this.rootView = rootView;
    this.topBannerBg = topBannerBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemConTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemConTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets bind receive the layout's own root. attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_con_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RcItemConTopBannerBinding.bind(root);
  }

  @NonNull
  public static RcItemConTopBannerBinding bind(@NonNull View rootView) {
    // With only one lookup, id is always top_banner_bg whenever the exception path runs.
    int id;
    missingId: {
      id = R.id.top_banner_bg;
      AppCompatImageView topBannerBg = rootView.findViewById(id);
      if (topBannerBg == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new RcItemConTopBannerBinding((ConstraintLayout) rootView, topBannerBg);
    }
    // This runs only when the banner image is missing, and the numeric id is turned into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
