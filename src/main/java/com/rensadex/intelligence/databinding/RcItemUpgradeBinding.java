/*
 * Binds the rc_item_upgrade layout through view binding rather than data binding. inflate builds
 * the tree and hands it to bind, which looks up each required child by id and returns a binding
 * whose fields point at those views. The root must be a ConstraintLayout, and it serves both as
 * getRoot() and as addressItemAll. A missing child stops the lookups and raises a
 * NullPointerException that names the id resource of that child.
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

import com.google.android.material.button.MaterialButton;
import com.rensadex.intelligence.R;

public final class RcItemUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton action;

  @NonNull
  public final ConstraintLayout addressItemAll;

  @NonNull
  public final TextView isGD;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView version;

  private RcItemUpgradeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton action,
      @NonNull ConstraintLayout addressItemAll, @NonNull TextView isGD, @NonNull TextView name,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.action = action;
    this.addressItemAll = addressItemAll;
    this.isGD = isGD;
    this.name = name;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind runs before any attach, while parent still
    // supplies layout params. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.rc_item_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemUpgradeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.action;
      MaterialButton action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      // addressItemAll is the root itself rather than a child, so no lookup can fail here. The
      // cast throws ClassCastException if the layout's root is another type.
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

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // Lookups run in the order action, isGD, name, version, so only the first missing view is
      // ever reported.
      return new RcItemUpgradeBinding((ConstraintLayout) rootView, action, addressItemAll, isGD,
          name, version);
    }
    // id still holds the id whose lookup failed. For example, if action and isGD are found but
    // name is not, the message ends with the resource name of R.id.name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
