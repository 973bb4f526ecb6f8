/*
 * Connects the license center screen's views to fields and passes an IncludeBean down to one
 * embedded title layout. The public constructor maps the inflated view tree into a seven-slot
 * array, and the private one reads the slots and then calls invalidateAll so the first pass runs.
 * Setters and the embedded layout's change callback set bits in mDirtyFlags under the object lock.
 * executeBindings takes and clears those bits, then forwards the bean only when the bean bit or
 * the full-refresh bit is set. Invalidation, pending checks and the lifecycle owner all reach the
 * embedded binding as well.
 */
package com.rensadex.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLicenseCenterBindingImpl extends ActivityLicenseCenterBinding  {

    /**
     * Describes the one embedded layout: under the root in slot 0, a title_include layout fills
     * slot 1. The size 7 matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"title_include"},
            new int[] {1},
            new int[] {com.rensadex.intelligence.R.layout.title_include});
        // Maps view ids that carry no binding expression to fixed slots 2 through 6, which the
        // private constructor later casts by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rensadex.intelligence.R.id.tv_record_number_title, 2);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.tv_record_number_content, 3);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.iv_warn_right, 4);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.v_record_number_reaction, 5);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.v_divider, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLicenseCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 7 slots from the two static tables, so
        // slot numbers here must agree with the indices read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLicenseCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the embedded title binding is field 0,
        // which is why onFieldChange handles only localFieldId 0.
        super(bindingComponent, root, 1
            , (com.rensadex.intelligence.databinding.TitleIncludeBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            );
        // Registering the embedded binding routes its change events into onFieldChange.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Assigning rather than OR-ing drops other pending
                // bits, but 0x4 alone already passes the 0x6 mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The embedded binding is invalidated too, so its own views refresh on the same pass.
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
        // Work waiting in the embedded binding also counts as pending, even when this binding's
        // own flags are clear.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the variable id for includeBean. Any other id returns false, so the caller learns
        // the variable does not belong here.
        if (8 == variableId) {
            setIncludeBean((com.rensadex.intelligence.bean.IncludeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIncludeBean(@Nullable com.rensadex.intelligence.bean.IncludeBean IncludeBean) {
        this.mIncludeBean = IncludeBean;
        synchronized(this) {
            // Bit 0x2 marks the bean as changed; executeBindings tests it through mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        // Schedules executeBindings for later rather than running it now.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
            // Only a change of all the embedded binding's properties sets bit 0x1. Other field ids
            // return false and request nothing.
            case com.rensadex.intelligence.BR._all: {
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
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so a setter that runs during the
        // pass sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensadex.intelligence.bean.IncludeBean includeBean = mIncludeBean;
        // Example: after only setIncludeBean, flags are 0x2, and 0x2 & 0x6 is nonzero, so the bean
        // is forwarded. After only a BR._all change from the embedded layout, flags are 0x1 and
        // the bean is not sent again.
        if ((dirtyFlags & 0x6L) != 0) {

            include.setIncludeBean(includeBean);
        }
        // The embedded binding's pending work runs on every pass, after it has received the bean.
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
