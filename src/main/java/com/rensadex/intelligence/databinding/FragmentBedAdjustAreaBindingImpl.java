/*
 * Locates sixteen views and casts them into the parent's fields. There are no variables or
 * expressions, so a rebind only clears pending state. The constructor maps the views, clears the
 * root tag and calls invalidateAll, which sets bit 0x1. hasPendingBindings then reports true until
 * executeBindings zeroes the bits.
 */
package com.rensadex.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public class FragmentBedAdjustAreaBindingImpl extends FragmentBedAdjustAreaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_adjust_volume, 1);
        sViewsWithIds.put(R.id.tv_adjust_volume, 2);
        sViewsWithIds.put(R.id.gpv_volume, 3);
        sViewsWithIds.put(R.id.v_adjust_volume_mask, 4);
        sViewsWithIds.put(R.id.cl_adjust_vibrate, 5);
        sViewsWithIds.put(R.id.tv_adjust_vibrate_part, 6);
        sViewsWithIds.put(R.id.vp_vibrate_part, 7);
        sViewsWithIds.put(R.id.v_vibrate_divider, 8);
        sViewsWithIds.put(R.id.tv_adjust_vibrate_gear, 9);
        sViewsWithIds.put(R.id.gpv_vibrate, 10);
        sViewsWithIds.put(R.id.v_adjust_vibrate_mask, 11);
        sViewsWithIds.put(R.id.cl_adjust_duration, 12);
        sViewsWithIds.put(R.id.tv_adjust_duration, 13);
        sViewsWithIds.put(R.id.ll_massage_duration, 14);
        sViewsWithIds.put(R.id.v_adjust_duration_mask, 15);
    }

    public FragmentBedAdjustAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at slot 0 plus the fifteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentBedAdjustAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot that sViewsWithIds gave its id; for example R.id.gpv_volume
        // maps to 3, and bindings[3] is passed as gpvVolume.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.rensadex.intelligence.ui.view.GearPositionView) bindings[10]
            , (com.rensadex.intelligence.ui.view.GearPositionView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        // Only the root needs its tag cleared, since every other view was located by id.
        this.clAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag; it records that a first pass is still due, even though
                // there is nothing to apply.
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
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change starts a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is set on any view; clearing the bits under the lock is what makes
            // hasPendingBindings turn false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced by 0x1 in the constructor before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
