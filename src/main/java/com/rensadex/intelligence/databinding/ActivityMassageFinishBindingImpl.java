/*
 * Concrete binding for activity_massage_finish that maps the inflated views into four slots: root
 * at 0, title include at 1, ll_sleep at 2 and tv_sleep_attention at 3. It links the include and
 * keeps the title's IncludeBean up to date. State lives in mDirtyFlags, which is guarded by the
 * instance lock. Setters and include changes set bits there, and executeBindings takes the bits,
 * forwards the bean when bit 0x2 or 0x4 is set, and then flushes the include.
 */
package com.rensadex.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityMassageFinishBindingImpl extends ActivityMassageFinishBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots, matching the count given to mapBindings; title_include lives under the root
        // (slot 0) and is put in slot 1.
        androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, 
            new String[] {"title_include"},
            new int[] {1},
            new int[] {com.rensadex.intelligence.R.layout.title_include});
        sIncludes = includes;
        // Id-to-slot table used by mapBindings; ll_sleep at 2 and tv_sleep_attention at 3 match
        // the casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rensadex.intelligence.R.id.ll_sleep, 2);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.tv_sleep_attention, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMassageFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the four-slot array in one walk over root, then hands off to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMassageFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be the include binding and slots 2 and 3 the LinearLayout and TextView, or
        // these casts fail.
        super(bindingComponent, root, 1
            , (com.rensadex.intelligence.databinding.TitleIncludeBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Registers this binding as the include's container, so the title's rebind requests are
        // handled here.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the lookup tag from the root once mapping is finished.
        this.mboundView0.setTag(null);
        // Associates root with this binding so bind on that view finds it again.
        setRootTag(root);
        // The first pass then pushes the bean, null if unset, into the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x4, discarding the other bits; 0x4 is enough to trigger the bean
                // hand-off in executeBindings.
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
        // Pending work inside the title also makes this binding report pending.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 8 is handled; any other id yields false with no side effects.
        boolean variableSet = true;
        // 8 is the id of the includeBean variable
        if (8 == variableId) {
            setIncludeBean((com.rensadex.intelligence.bean.IncludeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIncludeBean(@Nullable com.rensadex.intelligence.bean.IncludeBean IncludeBean) {
        // Stored before flagging so the next pass reads the updated bean.
        this.mIncludeBean = IncludeBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title binding on the same lifecycle owner.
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
        // 0 means all properties changed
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
        long dirtyFlags = 0;
        // Flags are taken and cleared atomically, so bits set concurrently survive for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensadex.intelligence.bean.IncludeBean includeBean = mIncludeBean;
        // Example: flags 0x4 after invalidateAll give 0x4 & 0x6 = 0x4, so the bean is forwarded;
        // flags of 0x1 give zero and skip it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.include.setIncludeBean(includeBean);
        }
        // Always executed so the include applies its own pending bindings.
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
