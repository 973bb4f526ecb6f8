/*
 * Concrete binding for activity_h5. The constructor resolves three views into an array, hands the
 * web view and the nested noNet binding to the base class, and registers noNet so that its changes
 * reach this object. One long, mDirtyFlags, records what needs rebinding: invalidateAll and
 * onChangeNoNet set it and executeBindings clears it, always under the object lock. Because the
 * layout has no variables, only the nested binding ever causes work.
 */
package com.rensadex.intelligence.databinding;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityH5BindingImpl extends ActivityH5Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 3 matches the bindings array: slot 0 is the root, slot 1 the no_net_view
        // include, and slot 2 the web view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Declares that the view in slot 0 contains the no_net_view include, which is bound into
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"no_net_view"},
            new int[] {1},
            new int[] {com.rensadex.intelligence.R.layout.no_net_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // The web view is found by its id and stored in slot 2, which the private constructor
        // casts to RWebView.
        sViewsWithIds.put(R.id.h5_webview, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityH5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityH5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives one observed slot, and noNet is slot 0, which is why
        // onFieldChange switches on 0.
        super(bindingComponent, root, 1
            , (com.rensadex.intelligence.ui.view.RWebView) bindings[2]
            , (com.rensadex.intelligence.databinding.NoNetViewBinding) bindings[1]
            );
        // Without this registration, changes inside noNet would never call onFieldChange.
        setContainedBinding(this.noNet);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, because 0x2 already means rebind
                // everything.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so hasPendingBindings stays true until both
        // bindings have run.
        noNet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noNet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout has no variables, so the value is ignored and every id is reported as
            // handled.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noNet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoNet((com.rensadex.intelligence.databinding.NoNetViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoNet(com.rensadex.intelligence.databinding.NoNetViewBinding NoNet, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other field id
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are not tested here; every pass flushes noNet, whichever bit was set.
        executeBindingsOn(noNet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noNet
        flag 1 (0x2L): null
    flag mapping end*/
}
