/*
 * Wraps the rc_item_sales_problem layout, whose root is a single TextView exposed both as the root
 * and as rcItemProblem. inflate creates that view and bind wraps it without searching for any
 * child.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class RcItemSalesProblemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView rcItemProblem;

  private RcItemSalesProblemBinding(@NonNull TextView rootView, @NonNull TextView rcItemProblem) {
    this.rootView = rootView;
    this.rcItemProblem = rcItemProblem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemSalesProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemSalesProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_item_sales_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemSalesProblemBinding bind(@NonNull View rootView) {
    // There are no findViewById calls that could fail first, so a null root is rejected here
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root; a root that is not a TextView throws ClassCastException.
    TextView rcItemProblem = (TextView) rootView;

    return new RcItemSalesProblemBinding((TextView) rootView, rcItemProblem);
  }
}
