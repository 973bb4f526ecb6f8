/*
 * Holds typed references to the dialog_bottom_operate layout's TextView, View and RadioGroup under
 * a ConstraintLayout root. Both inflate overloads create the view tree and pass it to bind. bind
 * looks up the three ids in order and returns the binding only when every one is found.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class DialogBottomOperateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final View line;

  @NonNull
  public final RadioGroup rgOperate;

  private DialogBottomOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomTitle, @NonNull View line, @NonNull RadioGroup rgOperate) {
    this.rootView = rootView;
    this.bottomTitle = bottomTitle;
    this.line = line;
    this.rgOperate = rgOperate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here and attaching happens below. That step needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomOperateBinding bind(@NonNull View rootView) {
    int id;
    // If only rg_operate is missing, id already holds R.id.rg_operate when the break fires, so the
    // exception message names it.
    missingId: {
      id = R.id.bottom_title;
      TextView bottomTitle = rootView.findViewById(R.id.bottom_title);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.rg_operate;
      RadioGroup rgOperate = rootView.findViewById(R.id.rg_operate);
      if (rgOperate == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogBottomOperateBinding((ConstraintLayout) rootView, bottomTitle, line,
          rgOperate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
