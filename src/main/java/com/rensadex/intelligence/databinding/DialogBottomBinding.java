/*
 * Wraps the dialog_bottom layout, whose root is itself the only bound view. bind does no child
 * lookup. It casts the given view to RelativeLayout and stores that same object both as the root
 * and as dialogBottomAll.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

/**
 * 底部调节弹框
 */
@SuppressWarnings("unused")
public final class DialogBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogBottomAll;

  private DialogBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogBottomAll) {
    this.rootView = rootView;
    this.dialogBottomAll = dialogBottomAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself. addView attaches it only on request, and needs
    // a non-null parent then.
    View root = inflater.inflate(R.layout.dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomBinding bind(@NonNull View rootView) {
    // Checked explicitly despite @NonNull, so a null view fails with a NullPointerException naming
    // rootView rather than later inside the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as dialogBottomAll, so a root that is not a RelativeLayout throws
    // ClassCastException here.
    RelativeLayout dialogBottomAll = (RelativeLayout) rootView;

    return new DialogBottomBinding((RelativeLayout) rootView, dialogBottomAll);
  }
}
