/*
 * Turns the method value into the visibility of two panels. Method 1 shows method1View, method 2
 * shows method2View, and any other value, null included, hides both. setMethod or setVariable
 * stores the value, raises a dirty bit and requests a rebind. executeBindings later snapshots and
 * clears the bits under the instance lock and applies visibility only when bit 0x1 or 0x2 is set.
 * invalidateAll forces that path by raising 0x2, and the constructor calls it, so the first pass
 * always sets both visibilities.
 */
package com.rensadex.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public class FragmentAssistBindingImpl extends FragmentAssistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.l1, 3);
        sViewsWithIds.put(R.id.edit_dt, 4);
        sViewsWithIds.put(R.id.view_2_1, 5);
        sViewsWithIds.put(R.id.identify_view, 6);
        sViewsWithIds.put(R.id.next, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAssistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot for each mapped view, numbered 0 through
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAssistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must agree with sViewsWithIds; for example R.id.edit_dt maps to slot 4, and
        // bindings[4] is passed as editDt, so a mismatch would cast the wrong view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (com.rensadex.intelligence.ui.view.IdentifyView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and the two panels after mapping, leaving those tags free
        // for other use.
        this.mboundView0.setTag(null);
        this.method1View.setTag(null);
        this.method2View.setTag(null);
        setRootTag(root);
        // Field initializers have already run at this point, so this replaces the all-ones start
        // value of mDirtyFlags with 0x2 before the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask tested in executeBindings, so the next pass
                // reapplies both visibilities even if method never changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the generated id of the "method" variable
        if (24 == variableId) {
            // The cast throws ClassCastException for a non-Integer; null passes through and later
            // hides both panels.
            setMethod((Integer) variable);
        }
        else {
            // An unknown id is reported back as not handled rather than rejected.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMethod(@Nullable Integer Method) {
        // The value is stored before the dirty bit is raised, so a pass that sees bit 0x1 also
        // sees the new value.
        this.mMethod = Method;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields and no field change can
        // start a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the bits under the lock means a setMethod that arrives during
            // the pass raises fresh bits for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxMethod = 0;
        boolean boolean0Boolean0 = false;
        // Read once, outside the lock; safeUnbox turns null into 0, so null acts like any value
        // other than 1 or 2. Example: a method of 2 makes boolean2 true, which gives method1View
        // GONE and method2View VISIBLE.
        java.lang.Integer method = mMethod;
        int method1ViewVisibility = 0;
        boolean boolean2 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(method)
                    androidxDatabindingViewDataBindingSafeUnboxMethod = androidx.databinding.ViewDataBinding.safeUnbox(method);
                // read androidx.databinding.ViewDataBinding.safeUnbox(method) == 1
                boolean0Boolean0 = (androidxDatabindingViewDataBindingSafeUnboxMethod) == (1);
                // read androidx.databinding.ViewDataBinding.safeUnbox(method) == 2
                boolean2 = (androidxDatabindingViewDataBindingSafeUnboxMethod) == (2);
            if((dirtyFlags & 0x3L) != 0) {
                if(boolean0Boolean0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(boolean2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read boolean0Boolean0 ? View.VISIBLE : View.GONE
            method1ViewVisibility = ((boolean0Boolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read boolean2 ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxMethod = ((boolean2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // At this point the reused unboxed variable holds method2View's visibility, not the method
        // number.
        if ((dirtyFlags & 0x3L) != 0) {

            this.method1View.setVisibility(method1ViewVisibility);
            this.method2View.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMethod);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2, and
     * executeBindings resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): method
        flag 1 (0x2L): null
        flag 2 (0x4L): androidx.databinding.ViewDataBinding.safeUnbox(method) == 1 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(method) == 1 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(method) == 2 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(method) == 2 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
