/*
 * Binds the item_aim_strength_gear_view layout, which has an add button, a reduce button and a
 * text view showing the gear, all under a ConstraintLayout root. inflate produces a detached root,
 * optionally adds it to the parent, and hands it to bind. bind searches the root's view tree for
 * each id in turn and stops at the first id that is not found.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class ItemAimStrengthGearViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAdjustAdd;

  @NonNull
  public final AppCompatButton btnAdjustReduce;

  @NonNull
  public final TextView tvGearShow;

  private ItemAimStrengthGearViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAdjustAdd, @NonNull AppCompatButton btnAdjustReduce,
      @NonNull TextView tvGearShow) {
    this.rootView = rootView;
    this.btnAdjustAdd = btnAdjustAdd;
    this.btnAdjustReduce = btnAdjustReduce;
    this.tvGearShow = tvGearShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAimStrengthGearViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no layout params from a container are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAimStrengthGearViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the result is the layout's own root, which is what bind
    // expects to search.
    View root = inflater.inflate(R.layout.item_aim_strength_gear_view, parent, false);
    // With attachToParent true and a null parent, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAimStrengthGearViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    // The checks run in the order add, reduce, gear text. The first null result breaks out of the
    // block, so only that one id is reported even if others are also absent.
    missingId: {
      id = R.id.btn_adjust_add;
      AppCompatButton btnAdjustAdd = rootView.findViewById(id);
      if (btnAdjustAdd == null) {
        break missingId;
      }

      id = R.id.btn_adjust_reduce;
      AppCompatButton btnAdjustReduce = rootView.findViewById(id);
      if (btnAdjustReduce == null) {
        break missingId;
      }

      id = R.id.tv_gear_show;
      TextView tvGearShow = rootView.findViewById(id);
      if (tvGearShow == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout, and any other type
      // throws ClassCastException.
      return new ItemAimStrengthGearViewBinding((ConstraintLayout) rootView, btnAdjustAdd,
          btnAdjustReduce, tvGearShow);
    }
    // getResourceName gives the readable name of the id that failed, and the NullPointerException
    // carries it in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
