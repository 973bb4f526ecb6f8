/*
 * Implements the device-unconnect binding. A static table gives each view id a slot in a
 * twelve-element array, mapBindings fills that array from the inflated tree, and the private
 * constructor casts the slots into the parent's typed fields. A single dirty-flag long, guarded by
 * synchronized(this), records whether a rebind is pending. invalidateAll sets it and requests a
 * rebind, and executeBindings clears it without writing to any view.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.rensadex.intelligence.R;

public class FragmentDeviceUnconnectBindingImpl extends FragmentDeviceUnconnectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 are listed here, and slot 0 is left for the root, which mapBindings places
        // there. The array size of 12 passed below must therefore exceed the highest slot by one.
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.report, 2);
        sViewsWithIds.put(R.id.iv_sign_in, 3);
        sViewsWithIds.put(R.id.tv_sign_fraction, 4);
        sViewsWithIds.put(R.id.btn_sign_in, 5);
        sViewsWithIds.put(R.id.unconnect_my_device, 6);
        sViewsWithIds.put(R.id.unconnect_device_list, 7);
        sViewsWithIds.put(R.id.btn_unconnect, 8);
        sViewsWithIds.put(R.id.unconnect_reminder, 9);
        sViewsWithIds.put(R.id.card_vp, 10);
        sViewsWithIds.put(R.id.iv, 11);
    }

    /**
     * Starts at -1 so every bit reads as dirty, and hasPendingBindings is true from construction.
     */
    private long mDirtyFlags = -1;

    public FragmentDeviceUnconnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentDeviceUnconnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, so onFieldChange always
        // returns false. The slot order differs from the argument order; for example, slot 0, the
        // root, becomes fmParent, and slot 2 becomes report as a MaterialButton.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (Button) bindings[8]
            , (ViewPager2) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[3]
            , (MaterialButton) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            );
        // Clears the root's tag before setRootTag stores this binding on the root, so later
        // lookups on this root return this instance.
        this.fmParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag this class uses, then requests the rebind after the lock is
                // released.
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
    protected void executeBindings() {
        synchronized(this) {
            // Clears all flags under the lock. No view is written, so a rebind only ends the
            // pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
