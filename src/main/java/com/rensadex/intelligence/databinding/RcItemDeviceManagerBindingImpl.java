/*
 * Fills the view fields of RcItemDeviceManagerBinding for an inflated rc_item_device_manager row.
 * mapBindings walks the view tree, putting the root in slot 0 and each id listed in sViewsWithIds
 * in its own slot. The private constructor casts those slots in the order the parent constructor
 * expects. Construction requests a single rebind, and because no variables are bound,
 * executeBindings has nothing to write and just clears mDirtyFlags.
 */
package com.rensadex.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensadex.intelligence.R;

public class RcItemDeviceManagerBindingImpl extends RcItemDeviceManagerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slots must line up with the casts below, which do not follow field order: slot 5
        // becomes ivDeviceState and slot 3 becomes llDeviceState.
        sViewsWithIds.put(R.id.device_img, 1);
        sViewsWithIds.put(androidx.media.R.id.title, 2);
        sViewsWithIds.put(R.id.ll_device_state, 3);
        sViewsWithIds.put(R.id.tv_device_state, 4);
        sViewsWithIds.put(R.id.iv_device_state, 5);
    }

    private long mDirtyFlags = -1L;



    public RcItemDeviceManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RcItemDeviceManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout.setTag(null);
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
        // Returns true from construction until executeBindings runs, because invalidateAll leaves
        // 0x1 in mDirtyFlags.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
