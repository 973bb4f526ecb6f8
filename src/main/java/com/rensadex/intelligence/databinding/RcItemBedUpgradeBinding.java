/*
 * Wraps the rc_item_bed_upgrade layout in a view binding that exposes five TextViews and the
 * ConstraintLayout root. Both inflate overloads inflate without attaching, add the view to the
 * parent when asked, and then call bind. bind checks the ids in order and stops at the first
 * missing one, throwing a NullPointerException that names it; otherwise it returns the binding.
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

public final class RcItemBedUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  /**
   * This is the same object as rootView, because bind fills it from the root rather than by id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout addressItemAll;

  @NonNull
  public final TextView isGD;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView newTip;

  @NonNull
  public final TextView version;

  /**
   * The constructor is private; bind is its only caller and passes only non-null views.
   */
  private RcItemBedUpgradeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
      @NonNull ConstraintLayout addressItemAll, @NonNull TextView isGD, @NonNull TextView name,
      @NonNull TextView newTip, @NonNull TextView version) {
    this.rootView = rootView;
    this.action = action;
    this.addressItemAll = addressItemAll;
    this.isGD = isGD;
    this.name = name;
    this.newTip = newTip;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemBedUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemBedUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that root is the layout's root; addView then attaches it
    // only on request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_bed_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RcItemBedUpgradeBinding.bind(root);
  }

  @NonNull
  public static RcItemBedUpgradeBinding bind(@NonNull View rootView) {
    // id holds the id of the most recent lookup, which the exception path turns into a name.
    int id;
    missingId: {
      // The lookup order is action, isGD, name, new_tip, version; if several are missing, only the
      // first is reported.
      id = R.id.action;
      TextView action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      // The root itself is used here, so there is no null check; a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout addressItemAll = (ConstraintLayout) rootView;

      id = R.id.isGD;
      TextView isGD = rootView.findViewById(id);
      if (isGD == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.new_tip;
      TextView newTip = rootView.findViewById(id);
      if (newTip == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // The root is passed as both rootView and addressItemAll, so the two fields are the same
      // view.
      return new RcItemBedUpgradeBinding((ConstraintLayout) rootView, action, addressItemAll, isGD,
          name, newTip, version);
    }
    // Only a break reaches this code; the message carries the full resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
