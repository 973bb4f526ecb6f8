/*
 * Wraps the rc_item_auto_program layout in a view binding with six required children: two text
 * views, three image views and an inner ConstraintLayout. Both inflate overloads inflate without
 * attaching, add the view to the parent only on request, and then call bind. bind looks up each id
 * in a fixed order and stops at the first one missing. It then throws a NullPointerException
 * naming that id; if all are found it returns the binding.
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

public final class RcItemAutoProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView apDesc;

  @NonNull
  public final ImageView apIcon;

  @NonNull
  public final TextView apName;

  @NonNull
  public final ImageView imgHeardChoose;

  @NonNull
  public final ImageView ivHeartChoose;

  /**
   * Unlike the "All" fields of the other item bindings, this one is found by id rather than being
   * the root itself, so it can be a child container.
   */
  @NonNull
  public final ConstraintLayout mallItemAll;

  /**
   * The constructor is private; bind passes only views it has already checked for null.
   */
  private RcItemAutoProgramBinding(@NonNull ConstraintLayout rootView, @NonNull TextView apDesc,
      @NonNull ImageView apIcon, @NonNull TextView apName, @NonNull ImageView imgHeardChoose,
      @NonNull ImageView ivHeartChoose, @NonNull ConstraintLayout mallItemAll) {
    this.rootView = rootView;
    this.apDesc = apDesc;
    this.apIcon = apIcon;
    this.apName = apName;
    this.imgHeardChoose = imgHeardChoose;
    this.ivHeartChoose = ivHeartChoose;
    this.mallItemAll = mallItemAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemAutoProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemAutoProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps root as the inflated layout root for bind. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.rc_item_auto_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RcItemAutoProgramBinding.bind(root);
  }

  @NonNull
  public static RcItemAutoProgramBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so after a break id names the view that was missing.
    int id;
    missingId: {
      // The lookup order is desc, icon, name, img_heard_choose, iv_heart_choose, mall_item_all. If
      // several ids are missing, the first one in this order is reported.
      id = R.id.ap_desc;
      TextView apDesc = rootView.findViewById(id);
      if (apDesc == null) {
        break missingId;
      }

      id = R.id.ap_icon;
      ImageView apIcon = rootView.findViewById(id);
      if (apIcon == null) {
        break missingId;
      }

      id = R.id.ap_name;
      TextView apName = rootView.findViewById(id);
      if (apName == null) {
        break missingId;
      }

      // img_heard_choose and iv_heart_choose are separate ids, and both must be in the layout.
      id = R.id.img_heard_choose;
      ImageView imgHeardChoose = rootView.findViewById(id);
      if (imgHeardChoose == null) {
        break missingId;
      }

      id = R.id.iv_heart_choose;
      ImageView ivHeartChoose = rootView.findViewById(id);
      if (ivHeartChoose == null) {
        break missingId;
      }

      id = R.id.mall_item_all;
      // findViewById searches the root and its descendants, so this id may be on the root or on a
      // nested layout.
      ConstraintLayout mallItemAll = rootView.findViewById(id);
      if (mallItemAll == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups succeed, so a root of
      // another type throws ClassCastException at this point.
      return new RcItemAutoProgramBinding((ConstraintLayout) rootView, apDesc, apIcon, apName,
          imgHeardChoose, ivHeartChoose, mallItemAll);
    }
    // Only a break reaches here; getResourceName produces the readable id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
