/*
 * Turns an inflated fragment_bed_oprate view tree into a FragmentBedOprateBinding by finding each
 * view that has an ID and passing it to the superclass constructor. A static table maps view IDs
 * to slots in a 34-entry array. mapBindings walks the tree and fills that array, and slot 0 holds
 * the root ConstraintLayout. Rebind state lives in mDirtyFlags, guarded by the instance lock:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and executeBindings
 * clears it.
 */
package com.rensadex.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensadex.intelligence.R;

public class FragmentBedOprateBindingImpl extends FragmentBedOprateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are R.id values and values are array slots; slot 0 is absent because the constructor
     * reads it as the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the indices the constructor reads: gl_gradient goes to slot 1,
        // and bindings[1] is cast to Guideline and becomes glGradient. Moving an ID to another
        // slot would hand the superclass the wrong view or a failed cast.
        sViewsWithIds.put(R.id.gl_gradient, 1);
        sViewsWithIds.put(R.id.cl_head_view, 2);
        sViewsWithIds.put(R.id.device_con_banner, 3);
        sViewsWithIds.put(R.id.device_switch, 4);
        sViewsWithIds.put(R.id.device_con_title, 5);
        sViewsWithIds.put(R.id.con_setting, 6);
        sViewsWithIds.put(R.id.con_enjoy, 7);
        sViewsWithIds.put(R.id.no_net_mask, 8);
        sViewsWithIds.put(R.id.iv_wifi_state, 9);
        sViewsWithIds.put(R.id.iv_running_pro_icon, 10);
        sViewsWithIds.put(R.id.tv_running_pro_title, 11);
        sViewsWithIds.put(R.id.tv_running_pro_tag, 12);
        sViewsWithIds.put(R.id.iv_no_time_state, 13);
        sViewsWithIds.put(R.id.cl_play_time, 14);
        sViewsWithIds.put(R.id.iv_running_state, 15);
        sViewsWithIds.put(R.id.tv_run_time, 16);
        sViewsWithIds.put(R.id.cl_program, 17);
        sViewsWithIds.put(R.id.tv_intelligence_mode, 18);
        sViewsWithIds.put(R.id.iv_intelligence_mode, 19);
        sViewsWithIds.put(R.id.v_hot_intelligence_mode, 20);
        sViewsWithIds.put(R.id.tv_music_mode, 21);
        sViewsWithIds.put(R.id.iv_music_mode, 22);
        sViewsWithIds.put(R.id.v_hot_music_mode, 23);
        sViewsWithIds.put(R.id.all_ap, 24);
        sViewsWithIds.put(R.id.btn_all_ap, 25);
        sViewsWithIds.put(R.id.fl_auto_pro, 26);
        sViewsWithIds.put(R.id.v_program_mask, 27);
        sViewsWithIds.put(R.id.cl_manual_mode, 28);
        sViewsWithIds.put(R.id.tv_manual, 29);
        sViewsWithIds.put(R.id.iv_arrow, 30);
        sViewsWithIds.put(R.id.v_manual_mode_mask, 31);
        sViewsWithIds.put(R.id.fl_adjust_area, 32);
        sViewsWithIds.put(R.id.fl_bed_data_area, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBedOprateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the array size: slot 0 for the root plus slots 1 to 33 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentBedOprateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since no observable variable needs its changes tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[24]
            , (android.widget.Button) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[27]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root so later
        // lookups on that view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass, which resets the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released; requestRebind schedules executeBindings instead of
        // running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value, until
            // executeBindings resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable ID and stores nothing, since this binding holds no variables;
        // returning true reports the ID as handled.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so clearing the flags is the whole pass;
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
