/*
 * Collects a root ConstraintLayout and twelve child views — two nested ConstraintLayouts, nine
 * TextViews and a plain View — by id and hands them to the parent binding. Nothing is bound to
 * data, so the only logic is dirty-flag bookkeeping. The constructor sets the flag through
 * invalidateAll. executeBindings clears it under the instance lock, and hasPendingBindings reads
 * it the same way.
 */
package com.rensadex.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensadex.intelligence.R;

public class FragmentBedDataAreaBindingImpl extends FragmentBedDataAreaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 12 go to these ids in the order listed; slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_data_left, 1);
        sViewsWithIds.put(R.id.tv_data_right, 2);
        sViewsWithIds.put(R.id.v_divider, 3);
        sViewsWithIds.put(R.id.cl_sleep_report, 4);
        sViewsWithIds.put(R.id.tv_sleep_report, 5);
        sViewsWithIds.put(R.id.tv_sleep_report_time, 6);
        sViewsWithIds.put(R.id.tv_sleep_score, 7);
        sViewsWithIds.put(R.id.tv_sleep_score_tip, 8);
        sViewsWithIds.put(R.id.tv_sleep_duration, 9);
        sViewsWithIds.put(R.id.tv_sleep_duration_tip, 10);
        sViewsWithIds.put(R.id.cl_real_data, 11);
        sViewsWithIds.put(R.id.tv_real_time_data, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBedDataAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots = the root + 12 ids. The highest index used, 12 for tv_real_time_data, must
        // stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentBedDataAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, which is alphabetical by id name, not
        // by slot. cl_real_data from slot 11 comes first, and v_divider from slot 3 comes last as
        // a plain View.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers ran after super returned and set every flag bit; this call leaves
        // only 0x1 and requests a rebind.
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
        // Reads the flag under the same lock that executeBindings and invalidateAll use. A 64-bit
        // write is not guaranteed atomic without it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing a value; no field here holds a variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false and never schedules a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags is the whole pass: with no bound expressions, no view is touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
