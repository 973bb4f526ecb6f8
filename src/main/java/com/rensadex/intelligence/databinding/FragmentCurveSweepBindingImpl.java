/*
 * Implements the curve sweep binding. A static table maps each layout view id to a slot in a
 * twelve-element array, mapBindings fills that array from the inflated tree, and the private
 * constructor casts each slot into the parent's typed fields. One long of dirty flags, always read
 * and written under synchronized(this), tracks whether a rebind is pending. invalidateAll sets it
 * and schedules a rebind, and executeBindings clears it without writing anything to the views.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rensadex.intelligence.R;

public class FragmentCurveSweepBindingImpl extends FragmentCurveSweepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is absent from this table because mapBindings puts the root view there. Slots 1
        // to 11 hold the views listed here, so the array size of 12 passed below must stay one
        // more than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.stop_icon, 2);
        sViewsWithIds.put(R.id.btn_stop, 3);
        sViewsWithIds.put(androidx.media.R.id.title, 4);
        sViewsWithIds.put(R.id.auto_check_title, 5);
        sViewsWithIds.put(R.id.check_progress_title, 6);
        sViewsWithIds.put(R.id.check_bg, 7);
        sViewsWithIds.put(R.id.fl_movement_walk, 8);
        sViewsWithIds.put(2131296484, 9);
        sViewsWithIds.put(R.id.btn_shoulder_adjust_down, 10);
        sViewsWithIds.put(R.id.btn_done, 11);
    }

    /**
     * Starts at -1 so every bit reads as dirty, which makes hasPendingBindings true from
     * construction onward.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentCurveSweepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns the views indexed by the slots
        // registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentCurveSweepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false. Each cast must match the view class at that slot;
        // for example, slot 9 becomes btnAdjustUp as an AppCompatButton.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (AppCompatButton) bindings[9]
            , (MaterialButton) bindings[11]
            , (AppCompatButton) bindings[10]
            , (AppCompatImageButton) bindings[3]
            , (ImageView) bindings[7]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so later
        // lookups on this root find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag this class uses, then requests the rebind outside the lock.
                mDirtyFlags = 0x2L;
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

    /**
     * Variable id 1 is routed to setCheckState and reported as handled. Any other id returns
     * false, so a caller can tell the variable does not belong to this layout. A non-Integer value
     * for id 1 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the generated variable id of checkState
        if (1 == variableId) {
            setCheckState((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckState(@Nullable Integer CheckState) {
        // Only stores the value. It neither sets mDirtyFlags nor requests a rebind.
        this.mCheckState = CheckState;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every flag under the lock. No view is written here, so a rebind only ends the
            // pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
