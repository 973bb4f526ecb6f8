/*
 * Concrete binding for the dialog_notify_permission layout. mapBindings collects the root and six
 * identified views into an array, and the constructor passes them to DialogNotifyPermissionBinding
 * in its parameter order. With no variables or observed fields, rebinding only sets and clears a
 * dirty bit. invalidateAll sets it and schedules executeBindings, which clears it without writing
 * to any view.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public class DialogNotifyPermissionBindingImpl extends DialogNotifyPermissionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so these ids fill slots 1 to 6 and the array size is 7. For example,
        // btn_stop_ok lands in slot 6 and becomes the second view argument, btnStopOk.
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.result, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.btn_stop_cancel, 4);
        sViewsWithIds.put(R.id.view4, 5);
        sViewsWithIds.put(R.id.btn_stop_ok, 6);
    }

    public DialogNotifyPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogNotifyPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // At this point the field initializer has run, so mDirtyFlags is all ones until
        // invalidateAll sets it to 1. The root's tag is cleared, then setRootTag stores this
        // binding on the root view.
        this.dialog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit is bit 0. Setting it makes hasPendingBindings return true until
                // executeBindings resets the flags to 0.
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
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so no change ever needs a rebind.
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
