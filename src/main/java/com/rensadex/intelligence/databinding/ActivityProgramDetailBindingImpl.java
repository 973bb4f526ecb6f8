/*
 * Implements the program-detail binding. It maps the root, the no_net_view include and the web
 * view into typed fields, and forwards invalidation, pending checks, the lifecycle owner and
 * rebinds to the nested no-network binding. setProgram stores the ProgramDetail without touching
 * mDirtyFlags, and executeBindings reads no variable: it clears the flags and runs the nested
 * binding. A setProgram call therefore changes only what getProgram returns.
 */
package com.rensadex.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensadex.intelligence.R;

public class ActivityProgramDetailBindingImpl extends ActivityProgramDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 is the no_net_view include attached to it, and 2 is the
        // web view found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"no_net_view"},
            new int[] {1},
            new int[] {R.layout.no_net_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wv_details, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityProgramDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 3-element array by these indices, and the constructor's casts must
        // match them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityProgramDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 watches the nested no-network binding.
        super(bindingComponent, root, 1
            , (com.rensadex.intelligence.databinding.NoNetViewBinding) bindings[1]
            , (com.rensadex.intelligence.ui.view.RWebView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering it here lets executeBindingsOn run its pending work from executeBindings.
        setContainedBinding(this.noNet);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; any non-zero value keeps hasPendingBindings true
                // until executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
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
        // Pending work in the nested binding also counts, so a caller checking only this binding
        // still sees it.
        if (noNet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the only variable id accepted; any other id returns false.
        if (29 == variableId) {
            setProgram((com.rensadex.intelligence.ui.mall.bean.ProgramDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProgram(@Nullable com.rensadex.intelligence.ui.mall.bean.ProgramDetail Program) {
        // Stores the value only. It sets no dirty bit and requests no rebind, so this call does
        // not refresh any view.
        this.mProgram = Program;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.noNet.setLifecycleOwner(lifecycleOwner);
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
        // Field id 0 sets the noNet bit 0x1 and returns true, which requests a rebind; other field
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because nothing here depends on which bits
            // were set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(noNet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noNet
        flag 1 (0x2L): program
        flag 2 (0x4L): null
    flag mapping end*/
}
