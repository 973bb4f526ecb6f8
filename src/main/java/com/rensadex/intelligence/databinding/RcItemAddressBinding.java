/*
 * Wraps the rc_item_address layout in a view binding with five required children and the
 * ConstraintLayout root. inflate always inflates without attaching, adds the view to the parent
 * only when asked, and then hands the root to bind. bind looks up the children by id in a fixed
 * order, stopping at the first one missing. It then throws a NullPointerException naming that id;
 * if all are found it returns an immutable binding.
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

public final class RcItemAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressItemAddress;

  /**
   * This is the same object as rootView: bind takes it from the root instead of searching by id.
   */
  @NonNull
  public final ConstraintLayout addressItemAll;

  @NonNull
  public final TextView addressItemDefault;

  @NonNull
  public final ImageView addressItemEdit;

  @NonNull
  public final TextView addressItemTel;

  @NonNull
  public final TextView addressItemUserName;

  /**
   * The constructor is private; bind is the only caller and passes only non-null views.
   */
  private RcItemAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressItemAddress, @NonNull ConstraintLayout addressItemAll,
      @NonNull TextView addressItemDefault, @NonNull ImageView addressItemEdit,
      @NonNull TextView addressItemTel, @NonNull TextView addressItemUserName) {
    this.rootView = rootView;
    this.addressItemAddress = addressItemAddress;
    this.addressItemAll = addressItemAll;
    this.addressItemDefault = addressItemDefault;
    this.addressItemEdit = addressItemEdit;
    this.addressItemTel = addressItemTel;
    this.addressItemUserName = addressItemUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so root stays the layout's own root and can be
    // passed to bind. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.rc_item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RcItemAddressBinding.bind(root);
  }

  @NonNull
  public static RcItemAddressBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on a break it holds the id of the missing view.
    int id;
    missingId: {
      // The lookups run in a fixed order: address, default, edit, tel, user name. If several views
      // are absent, only the first is reported.
      id = R.id.address_item_address;
      TextView addressItemAddress = rootView.findViewById(id);
      if (addressItemAddress == null) {
        break missingId;
      }

      // No null check is needed because this is the root itself. A root of any other type fails
      // with ClassCastException.
      ConstraintLayout addressItemAll = (ConstraintLayout) rootView;

      id = R.id.address_item_default;
      TextView addressItemDefault = rootView.findViewById(id);
      if (addressItemDefault == null) {
        break missingId;
      }

      id = R.id.address_item_edit;
      ImageView addressItemEdit = rootView.findViewById(id);
      if (addressItemEdit == null) {
        break missingId;
      }

      id = R.id.address_item_tel;
      TextView addressItemTel = rootView.findViewById(id);
      if (addressItemTel == null) {
        break missingId;
      }

      id = R.id.address_item_user_name;
      TextView addressItemUserName = rootView.findViewById(id);
      if (addressItemUserName == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as addressItemAll, so both fields point to the
      // same layout.
      return new RcItemAddressBinding((ConstraintLayout) rootView, addressItemAddress,
          addressItemAll, addressItemDefault, addressItemEdit, addressItemTel, addressItemUserName);
    }
    // This is reached only through a break, and the exception message carries the full resource
    // name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
