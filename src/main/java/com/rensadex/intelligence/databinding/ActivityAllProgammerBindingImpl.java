/*
 * Concrete binding that maps activity_all_progammer's view tree into fields and pushes IncludeBean
 * into the included title_include binding. Pending work is tracked as bits in mDirtyFlags. Setters
 * and child change callbacks set bits under the object lock and request a rebind. executeBindings
 * later snapshots and clears the bits and applies only the affected updates. The included binding
 * is registered as a contained child, so its invalidation, pending state, lifecycle owner and
 * execution follow this binding's.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public class ActivityAllProgammerBindingImpl extends ActivityAllProgammerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root ConstraintLayout, 1 the included title header, 2 the
        // RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include hangs off slot 0, the root: the title_include layout lands in slot 1 as its
        // own binding.
        sIncludes.setIncludes(0, 
            new String[] {"title_include"},
            new int[] {1},
            new int[] {R.layout.title_include});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView carries no binding expressions, so it is found by its id and placed in
        // slot 2.
        sViewsWithIds.put(R.id.rc_auto_program, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityAllProgammerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 3-element array in the slot order
        // fixed by sIncludes and sViewsWithIds, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAllProgammerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.rensadex.intelligence.databinding.TitleIncludeBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Registering the child lets this binding observe it as local field 0 and run its bindings
        // from executeBindings.
        setContainedBinding(this.include);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so setRootTag can mark the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces the first pass, so the bean, null at first, is pushed to the header once
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit; executeBindings tests mask 0x6, so a full invalidate
                // still pushes the bean to the header.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, so executePendingBindings does not skip
        // a dirty child.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8: includeBean
        if (8 == variableId) {
            setIncludeBean((com.rensadex.intelligence.bean.IncludeBean) variable);
        }
        else {
            // Any id other than 8 is unknown to this layout; returning false tells the caller the
            // variable was not applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIncludeBean(@Nullable com.rensadex.intelligence.bean.IncludeBean IncludeBean) {
        this.mIncludeBean = IncludeBean;
        synchronized(this) {
            // Bit 0x2 marks the bean dirty; the lock keeps this from racing with executeBindings
            // reading and clearing the flags.
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding are told that property 8 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so LiveData in the header is observed with the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.rensadex.intelligence.databinding.TitleIncludeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.rensadex.intelligence.databinding.TitleIncludeBinding Include, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x1 records that the header changed; executeBindings tests only 0x6, and
                    // the header is rebound through executeBindingsOn in every pass.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by a setter during this pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensadex.intelligence.bean.IncludeBean includeBean = mIncludeBean;

        // 0x6 covers the bean bit 0x2 and the full-invalidate bit 0x4. For example, after
        // setIncludeBean the flags are 0x2, and 0x2 & 0x6 = 0x2, so the bean is passed on.
        if ((dirtyFlags & 0x6L) != 0) {
                this.include.setIncludeBean(includeBean);
        }
        // Runs the header's own pending bindings after it has received the new bean, in the same
        // pass.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): includeBean
        flag 2 (0x4L): null
    flag mapping end*/
}
