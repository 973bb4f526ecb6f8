/*
 * Concrete binding for item_opinion_history, which has no variables. The constructor maps the
 * layout's views into an array by index and passes them to the base class. A single dirty flag
 * records only whether a rebind is pending. invalidateAll sets that flag and schedules a rebind,
 * and executeBindings clears it because there is nothing to bind.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public class ItemOpinionHistoryBindingImpl extends ItemOpinionHistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;


    // Each value is the slot that view takes in the bindings array; slot 0 is left for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_record_type_msg, 1);
    sViewsWithIds.put(R.id.item_record_time, 2);
    sViewsWithIds.put(R.id.item_record_desc, 3);
    sViewsWithIds.put(R.id.item_record_read_status, 4);
    sViewsWithIds.put(R.id.item_record_status, 5);
  }

  /**
   * Starts with all bits set, and the constructor's invalidateAll then sets it to 0x1.
   */
  private long mDirtyFlags = -1L;
  public ItemOpinionHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots are the root plus the five id'd views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemOpinionHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable fields. Slots are read by the indexes in sViewsWithIds, so bindings[3] is
    // item_record_desc and bindings[0] is the root ConstraintLayout.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (View) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        );

    this.itemRecordView.setTag(null);
    // Tags the root so the binding can be found again from the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
