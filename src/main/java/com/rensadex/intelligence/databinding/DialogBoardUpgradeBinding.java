/*
 * Data-binding base for the dialog_board_upgrade layout, exposing one ConstraintLayout named
 * dialog. Its inflate and bind overloads substitute DataBindingUtil's default component when none
 * is given. They delegate to ViewDataBinding's inflateInternal or bind with this layout id and
 * cast the result to this type.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

/**
 * 硬件升级弹窗
 */
@SuppressWarnings("unused")
public abstract class DialogBoardUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dialog;

  /**
   * Subclasses pass the already resolved ConstraintLayout, which is stored as given.
   */
  protected DialogBoardUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialog = dialog;
  }

  @NonNull
  public static DialogBoardUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBoardUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is attached to root only when attachToRoot is true.
    return ViewDataBinding.<DialogBoardUpgradeBinding>inflateInternal(inflater, R.layout.dialog_board_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBoardUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBoardUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is returned detached and without parent layout params.
    return ViewDataBinding.<DialogBoardUpgradeBinding>inflateInternal(inflater, R.layout.dialog_board_upgrade, null, false, component);
  }

  public static DialogBoardUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBoardUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dialog_board_upgrade.
    return (DialogBoardUpgradeBinding)bind(component, view, R.layout.dialog_board_upgrade);
  }
}
