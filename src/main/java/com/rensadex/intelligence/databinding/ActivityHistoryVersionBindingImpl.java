/*
 * Concrete binding for activity_history_version that feeds an IncludeBean to the nested title
 * binding and holds the rc_about list. Three dirty bits track state: 0x1 for a change inside the
 * include, 0x2 for a new bean, and 0x4 for a full invalidation. executeBindings clears them under
 * the lock, pushes the bean when 0x2 or 0x4 is set, and then always flushes the include. The
 * include is registered as local field 0 so that its notifications come back through
 * onFieldChange.
 */
package com.rensadex.intelligence.databinding;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityHistoryVersionBindingImpl extends ActivityHistoryVersionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three slots hold the root at 0, the title_include at 1, and the list at 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Declares that the title_include sits inside the slot-0 view and is bound into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"title_include"},
            new int[] {1},
            new int[] {com.rensadex.intelligence.R.layout.title_include});
        sViewsWithIds = new android.util.SparseIntArray();
        // The list is found by id and stored in slot 2, where the private constructor casts it to
        // RecyclerView.
        sViewsWithIds.put(R.id.rc_about, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityHistoryVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityHistoryVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the slot that the include occupies as case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.rensadex.intelligence.databinding.TitleIncludeBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Without this registration, the include's changes would not mark bit 0x1 here.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Trace: after invalidateAll, dirtyFlags is 0x4, and 0x4 & 0x6 = 0x4, so the first
                // pass hands mIncludeBean to the include even when it is still null.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so hasPendingBindings covers both bindings.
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
        // Pending work inside the include counts as pending here, because executeBindings flushes
        // it.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.includeBean is accepted; any other id returns false to signal it is not a
        // variable of this layout.
        if (BR.includeBean == variableId) {
            setIncludeBean((com.rensadex.intelligence.bean.IncludeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIncludeBean(@Nullable com.rensadex.intelligence.bean.IncludeBean IncludeBean) {
        // The field is assigned before the flag is set, so a pass that the flag triggers reads the
        // new bean.
        this.mIncludeBean = IncludeBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear about the change before the rebind is requested.
        notifyPropertyChanged(BR.includeBean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down keeps the nested binding observing under the same lifecycle.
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
        // Only a whole-object change (BR._all) sets bit 0x1; other field ids return false and
        // change nothing.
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
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed together under the lock, so a change that arrives
            // mid-pass sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        com.rensadex.intelligence.bean.IncludeBean includeBean = mIncludeBean;

        // 0x6 is 0x2 | 0x4, so bit 0x1 alone (dirtyFlags 0x1, and 0x1 & 0x6 = 0) skips re-pushing
        // the bean.
        if ((dirtyFlags & 0x6L) != 0) {
            this.include.setIncludeBean(includeBean);
        }
        // This always runs, so the include applies its own pending changes in the same pass.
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
