/*
 * Concrete binding for the upgrade-test layout. A static table gives fifteen view ids the slots 1
 * to 15. The public constructor has mapBindings fill a 16-slot array from the inflated tree, and
 * the private constructor casts each slot into the parent class's typed fields. The layout
 * declares no variables and no observed fields. Its dirty-flag methods therefore track only one
 * invalidate-all bit, which executeBindings clears without touching any view.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public class ActivityUpgradeTestBindingImpl extends ActivityUpgradeTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so every mapped slot holds a plain view.
        sIncludes = null;
        // These slot numbers are the indices the private constructor reads back. For example,
        // R.id.check goes into slot 2 and returns as the Button passed first. Slot 0 is kept for
        // the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.f1, 1);
        sViewsWithIds.put(R.id.check, 2);
        sViewsWithIds.put(R.id.check_t, 3);
        sViewsWithIds.put(R.id.f2, 4);
        sViewsWithIds.put(R.id.enter, 5);
        sViewsWithIds.put(R.id.enter_t2, 6);
        sViewsWithIds.put(R.id.f3, 7);
        sViewsWithIds.put(R.id.enter_or_finish, 8);
        sViewsWithIds.put(R.id.enter_t, 9);
        sViewsWithIds.put(R.id.f4, 10);
        sViewsWithIds.put(R.id.get_boot, 11);
        sViewsWithIds.put(R.id.get_boot_t, 12);
        sViewsWithIds.put(R.id.f5, 13);
        sViewsWithIds.put(R.id.get_boot1, 14);
        sViewsWithIds.put(R.id.get_boot_t1, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUpgradeTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root at slot 0 plus the fifteen mapped ids in slots 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityUpgradeTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields exist. The casts follow the parent
        // constructor's parameter order, not slot order: slot 6 is passed after slots 8 and 9.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's own tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending from the start, so hasPendingBindings reports true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this layout defines; see the flag mapping at the end of the
                // class.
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
        // Returns true for every id, although nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, the pass only clears the pending flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
