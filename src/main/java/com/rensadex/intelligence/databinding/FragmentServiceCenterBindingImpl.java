/*
 * Concrete binding for fragment_service_center, whose root holds an included no_net_view layout
 * and a web view. Construction fills a three-slot bindings array, gives the included layout's
 * binding to the parent as noNet and registers it as a contained child. Invalidation, pending
 * checks, the lifecycle owner and the binding pass are all passed on to noNet. The single observed
 * field, local id 0, is that child: a whole-object change it reports sets dirty bit 0, so this
 * binding also has work pending.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.BR;
import com.rensadex.intelligence.R;

public class FragmentServiceCenterBindingImpl extends FragmentServiceCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Declares that the root in slot 0 includes no_net_view, whose binding goes into slot 1.
        // The web view takes slot 2, giving the three slots used by IncludedLayouts and
        // mapBindings.
        sIncludes.setIncludes(0, 
            new String[] {"no_net_view"},
            new int[] {1},
            new int[] {com.rensadex.intelligence.R.layout.no_net_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.r_wv_comm, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentServiceCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentServiceCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, which onFieldChange treats as the included
        // noNet binding.
        super(bindingComponent, root, 1
            , (com.rensadex.intelligence.databinding.NoNetViewBinding) bindings[1]
            , (com.rensadex.intelligence.ui.view.RWebView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links noNet as a child so that its change notifications reach onFieldChange under local
        // id 0.
        setContainedBinding(this.noNet);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-rebind flag. The child is invalidated as well, so both
                // bindings refresh in the same pass.
                mDirtyFlags = 0x2L;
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
        // Reports pending work if either this binding or the included one has any. A caller
        // waiting for the screen to settle therefore also waits for noNet.
        if (noNet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes the same lifecycle as this one.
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
        switch (fieldId) {
            // BR._all means the child changed as a whole. Setting bit 0 (for example, flags 0x0
            // become 0x1) makes hasPendingBindings true until executeBindings clears it.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the child runs. If the child reports a change during its own
        // pass, bit 0 is set again afterwards rather than being wiped.
        executeBindingsOn(noNet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noNet
        flag 1 (0x2L): null
    flag mapping end*/
}
