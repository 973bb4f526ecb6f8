/*
 * Wires the dialog_resetting views into the base binding. It binds no variables and renders
 * nothing. mapBindings locates the five child views by id through sViewsWithIds and places the
 * root at slot 0. The dirty flag is kept only so that hasPendingBindings reports a pass as pending
 * until executeBindings clears it.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;
import com.wang.avi.AVLoadingIndicatorView;

public class DialogResettingBindingImpl extends DialogResettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other binding layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor: resetTitle 1, resetSub 2,
        // resetImg 3, loading 4, stop 5.
        sViewsWithIds.put(R.id.reset_title, 1);
        sViewsWithIds.put(R.id.reset_sub, 2);
        sViewsWithIds.put(R.id.reset_img, 3);
        sViewsWithIds.put(R.id.loading, 4);
        sViewsWithIds.put(R.id.stop, 5);
    }

    public DialogResettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogResettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 0: nothing is observed, so onFieldChange is never needed.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AVLoadingIndicatorView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (Button) bindings[5]
            );
        // Only the root's tag is cleared, because the other views are found by id rather than by
        // binding tag.
        this.dialog.setTag(null);
        setRootTag(root);
        // Raises the flag so the first pass runs and clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit that hasPendingBindings checks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any invalidate until the next executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and ignores the value, since this binding declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view values are computed or applied.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
