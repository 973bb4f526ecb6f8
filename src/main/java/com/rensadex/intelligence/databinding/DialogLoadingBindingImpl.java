/*
 * Concrete binding for the dialog_loading layout. It finds the root ConstraintLayout, a TextView
 * and a loading indicator view in an inflated tree and hands them to the DialogLoadingBinding
 * constructor. The layout has no variables or observed fields, so the binding cycle only sets and
 * clears one dirty bit. invalidateAll marks the bit, requestRebind schedules executeBindings, and
 * executeBindings clears the bit without touching any view.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public class DialogLoadingBindingImpl extends DialogLoadingBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 holds the root, so
        // the size 3 passed below covers the root plus these two ids.
        sViewsWithIds.put(R.id.loading, 1);
        sViewsWithIds.put(R.id.content, 2);
    }

    public DialogLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[1]
            );
        // Runs after the field initializer, so mDirtyFlags goes from all bits set to 1 within this
        // constructor. The root's tag is cleared before setRootTag records this binding on the
        // root view.
        this.dialog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A long write is not atomic in Java without synchronization, so the monitor keeps
        // hasPendingBindings from seeing a half-written value.
        synchronized(this) {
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
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count of 0 means no observable is watched, so there is never a change to
        // act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
