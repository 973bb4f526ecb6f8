/*
 * Concrete binding for the order layout. It maps three slots: the root in slot 0, the included
 * no_net_view in slot 1 and the web view in slot 2. The included NoNetViewBinding is registered as
 * observed local field 0. invalidateAll, hasPendingBindings and setLifecycleOwner forward to it,
 * and executeBindings clears this binding's flags before running the child's pending pass. The one
 * variable, an IncludeBean routed by id 8, is stored but triggers nothing.
 */
package com.rensadex.intelligence.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;

public class ActivityOrderBindingImpl extends ActivityOrderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 3 is the slot count. The include tagged "no_net_view" sits inside the root (index 0) and
        // lands in slot 1, while the web view is found by id and placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"no_net_view"},
            new int[] {1},
            new int[] {R.layout.no_net_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wv_order, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed child binding, netError, which is taken from slot 1.
        super(bindingComponent, root, 1
            , (com.rensadex.intelligence.databinding.NoNetViewBinding) bindings[1]
            , (com.rensadex.intelligence.ui.view.RWebView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the include as local field 0, so its reported changes reach onChangeNetError.
        setContainedBinding(this.netError);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks pending work. The child is invalidated as well, so the
                // next pass refreshes the no-network view.
                mDirtyFlags = 0x4L;
        }
        netError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending child work counts as pending here, so flushing this binding also flushes the
        // child.
        if (netError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setIncludeBean((com.rensadex.intelligence.bean.IncludeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIncludeBean(@Nullable IncludeBean IncludeBean) {
        // No dirty bit is set and no rebind is requested. The stored bean is only returned by
        // getIncludeBean.
        this.mIncludeBean = IncludeBean;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the child binding follows the same lifecycle.
        netError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNetError((com.rensadex.intelligence.databinding.NoNetViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and reports a change. executeBindings reads no bits, so the bit
     * only keeps hasPendingBindings true until the next pass.
     */
    private boolean onChangeNetError(com.rensadex.intelligence.databinding.NoNetViewBinding NetError, int fieldId) {
        switch (fieldId) {
            case 0: {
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
        // No view expressions belong to this layout, so the pass only clears the flags and then
        // lets the child execute its own bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(netError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): netError
    flag mapping end*/
}
