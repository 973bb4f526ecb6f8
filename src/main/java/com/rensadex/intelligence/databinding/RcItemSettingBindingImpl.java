/*
 * Fills the rc_item_setting binding from an inflated tree and tracks whether a rebind is pending.
 * The public constructor asks mapBindings to gather the views into a seven-slot array, placing
 * each view by its id through sViewsWithIds. The private constructor then passes those slots to
 * the parent's fields. A single dirty flag, guarded by the instance lock, is set by invalidateAll,
 * tested by hasPendingBindings and cleared by executeBindings, which binds no expressions.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public class RcItemSettingBindingImpl extends RcItemSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // these six ids plus the root give the array size of 7 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_title, 1);
        sViewsWithIds.put(R.id.setting_new, 2);
        sViewsWithIds.put(R.id.setting_content, 3);
        sViewsWithIds.put(R.id.setting_more, 4);
        sViewsWithIds.put(R.id.setting_switch, 5);
        sViewsWithIds.put(R.id.divider_line, 6);
    }

    public RcItemSettingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns 7 slots. For example, the view with
        // R.id.setting_switch lands at index 5, and the root ConstraintLayout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RcItemSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes must match sViewsWithIds. bindings[6] is divider_line and bindings[1] is
        // setting_title, and each cast throws if the view has another type.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Switch) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's plain tag once mapping has used it. setRootTag then records this
        // binding on the root view.
        this.settingAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only dirty bit this binding uses. requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every variable id as set.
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
            // Clearing the flag is the whole binding step, so hasPendingBindings returns false
            // after it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
