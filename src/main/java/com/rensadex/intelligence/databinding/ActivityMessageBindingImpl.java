/*
 * Concrete binding for the activity_message layout that maps seven slots: root at 0, the title
 * include at 1, iv_message_empty at 2, cl_tmp at 3, iv_message_icon at 4, tv_message_title at 5
 * and tv_message_type at 6. It passes them to ActivityMessageBinding in that parent's argument
 * order and links the include. After that it keeps the title's IncludeBean current through the
 * dirty bits in mDirtyFlags. Setters and include changes set bits, and executeBindings clears
 * them, forwards the bean when bit 0x2 or 0x4 is set, and always flushes the include.
 */
package com.rensadex.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityMessageBindingImpl extends ActivityMessageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots, as passed to mapBindings; title_include is nested in the root view and
        // stored at slot 1.
        androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0, 
            new String[] {"title_include"},
            new int[] {1},
            new int[] {com.rensadex.intelligence.R.layout.title_include});
        sIncludes = includes;
        // Id-to-slot table; the slot numbers here must agree with the bindings indexes read in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rensadex.intelligence.R.id.iv_message_empty, 2);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.cl_tmp, 3);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.iv_message_icon, 4);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.tv_message_title, 5);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.tv_message_type, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the seven-slot array used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order rather than slot order: slot 3, cl_tmp,
        // comes first and the include in slot 1 second. One observed slot is reserved, number 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.rensadex.intelligence.databinding.TitleIncludeBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Makes this binding the container of the title binding, so requests from it are handled
        // here.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's lookup tag after mapping.
        this.mboundView0.setTag(null);
        // Lets a later bind on this root return this same binding.
        setRootTag(root);
        // Triggers the first pass so the title gets the current bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x4 alone; the next pass sees 0x4 & 0x6 as nonzero and
                // forwards the bean.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the title as well, so both layouts rebind on the same pass.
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
        // Also true when only the title has work queued.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 8 is the only variable accepted; other ids return false, and a non-IncludeBean value
        // fails the cast.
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
        // Write precedes the dirty bit so the pass that clears 0x2 sees this value.
        this.mIncludeBean = IncludeBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 8 hear of the change before the rebind is queued.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title follows the same lifecycle owner.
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
        // Taking and zeroing the flags under the lock keeps bits set by concurrent setters for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensadex.intelligence.bean.IncludeBean includeBean = mIncludeBean;
        // E.g. flags 0x3 (include and bean) give 0x3 & 0x6 = 0x2, so the bean is forwarded; flags
        // of 0x1 alone skip this.
        if ((dirtyFlags & 0x6L) != 0) {
            this.include.setIncludeBean(includeBean);
        }
        // Unconditional, so the title always applies its pending bindings here.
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
