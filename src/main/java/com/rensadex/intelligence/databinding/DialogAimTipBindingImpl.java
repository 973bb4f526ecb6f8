/*
 * Concrete binding for dialog_aim_tip, built from an already inflated root. The public constructor
 * has mapBindings walk the tree into a 12-slot array, using sViewsWithIds to place each view that
 * has an id at a fixed index. The private constructor then hands those slots to the base class
 * fields. The layout declares no variables or observed fields, so the invalidateAll,
 * hasPendingBindings and executeBindings cycle only sets and clears a flag.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

@SuppressWarnings("unused")
public class DialogAimTipBindingImpl extends DialogAimTipBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is kept for the layout root, so ids start at 1. Each index here must match the
    // bindings[...] read in the private constructor. For example, v_back is put at 1, and
    // bindings[1] becomes vBack.
    sViewsWithIds.put(R.id.v_back, 1);
    sViewsWithIds.put(R.id.iv_tips, 2);
    sViewsWithIds.put(R.id.iv_title, 3);
    sViewsWithIds.put(R.id.tv_content, 4);
    sViewsWithIds.put(R.id.iv_not_longer_tip, 5);
    sViewsWithIds.put(R.id.tv_not_longer_tip, 6);
    sViewsWithIds.put(R.id.v_hot_no_remind, 7);
    sViewsWithIds.put(R.id.cl_click_area, 8);
    sViewsWithIds.put(R.id.tv_cancel, 9);
    sViewsWithIds.put(R.id.tv_confirm, 10);
    sViewsWithIds.put(R.id.v_bottom, 11);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public DialogAimTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots: the root at 0 plus the eleven ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private DialogAimTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[7]
        );
    // Slot 0 is the layout root, so that layout must have a ConstraintLayout root or this cast
    // fails.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on the root view so the binding can be found from the view
    // later.
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag writes happen under the instance lock because a scheduled rebind can read or clear
        // them later.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so every id is reported as accepted and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change can request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to write into the views, so clearing the flags is the whole pass. After
      // it, hasPendingBindings returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
  /**
   * All bits are set so the binding reads as pending from the moment this initializer runs, which
   * is after super() returns. The constructor then narrows the flags to 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
