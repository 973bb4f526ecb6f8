/*
 * Exposes the views of the dialog_bottom_title_more layout as typed fields: the category_ll
 * container, the nsv_list scroll view and the v_top image. inflate produces the tree and hands its
 * root to bind, which locates each child by id and either throws, naming the first id it cannot
 * find, or returns a binding around the ConstraintLayout root. getRoot returns that same root.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class DialogBottomTitleMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout categoryLl;

  @NonNull
  public final NestedScrollView nsvList;

  @NonNull
  public final ImageView vTop;

  private DialogBottomTitleMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout categoryLl, @NonNull NestedScrollView nsvList, @NonNull ImageView vTop) {
    this.rootView = rootView;
    this.categoryLl = categoryLl;
    this.nsvList = nsvList;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomTitleMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomTitleMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params here. Adding the view is left to the
    // attachToParent branch, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_title_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomTitleMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.category_ll;
      LinearLayout categoryLl = rootView.findViewById(id);
      if (categoryLl == null) {
        break missingId;
      }

      id = R.id.nsv_list;
      // findViewById searches the whole subtree under the root, so these views may sit at any
      // depth. For example, if nsv_list is missing but category_ll is present, the error names
      // nsv_list.
      NestedScrollView nsvList = rootView.findViewById(id);
      if (nsvList == null) {
        break missingId;
      }

      id = R.id.v_top;
      ImageView vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout. Otherwise a ClassCastException is thrown
      // after every child lookup has succeeded.
      return new DialogBottomTitleMoreBinding((ConstraintLayout) rootView, categoryLl, nsvList,
          vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
