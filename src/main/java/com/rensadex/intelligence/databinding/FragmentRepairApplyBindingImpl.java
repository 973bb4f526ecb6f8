/*
 * Implements the fragment_repair_apply binding for a layout with no variables or expressions. The
 * constructor maps 17 views into an array once, casts them into the typed fields and marks the
 * binding dirty. Because nothing is bound, executeBindings only clears the dirty mask, setVariable
 * stores nothing and onFieldChange reports no change. hasPendingBindings is therefore true only
 * between invalidateAll and the next pass.
 */
package com.rensadex.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRepairApplyBindingImpl extends FragmentRepairApplyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Every view except the root in slot 0 is located by its id
        // through this table, using slots 1 to 16.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rensadex.intelligence.R.id.repair_apply_button, 1);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.apply_wrap, 2);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.repair_device_title, 3);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.repair_device_select, 4);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.repair_device_name, 5);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.view, 6);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.repair_repair_model, 7);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.rc_repair_apply, 8);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.view1, 9);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.repair_problem_des_title, 10);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.repair_problem_des, 11);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.repair_phone, 12);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.repair_ll_name, 13);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.repair_name_edit, 14);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.repair_ll_phone, 15);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.repair_phone_edit, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRepairApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: slot 0 for the root plus the 16 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentRepairApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because there is nothing to observe. The casts follow the slot
        // numbers from the static block; for example, repairApplyButton comes from slot 1.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.rensadex.intelligence.ui.view.SureButton) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is the only view located by tag, and its tag is cleared once it is mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; once set, hasPendingBindings returns true until
                // executeBindings clears it.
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
        // No variables are declared, so the argument is ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (the count is 0), so no id matches.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so clearing the mask under the lock is the whole
        // pass. After that, hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
