/*
 * Concrete binding for activity_massage_area that finds the views, links the included title layout
 * and keeps the title's IncludeBean current. The public constructor maps the inflated tree into a
 * 16-slot array: the root is at 0, the title include at 1 and the id'd views at 2 to 15. It passes
 * the slots to the parent constructor and then invalidates everything. setIncludeBean and
 * whole-object changes in the include set bits in mDirtyFlags under the instance lock.
 * executeBindings takes and clears those bits, passes the bean to the include when its bits are
 * set, and then runs the include's own bindings.
 */
package com.rensadex.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityMassageAreaBindingImpl extends ActivityMassageAreaBinding {

    static {
        // Size 16 matches the slot count given to mapBindings; title_include sits inside the root
        // view (slot 0) and is stored at slot 1.
        androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        includes.setIncludes(0, 
            new String[] {"title_include"},
            new int[] {1},
            new int[] {com.rensadex.intelligence.R.layout.title_include});
        sIncludes = includes;
    }
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot, e.g. tv_sure goes to slot 15 and is read back as
        // bindings[15] in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rensadex.intelligence.R.id.cl_massage_range_all, 2);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.iv_range_all, 3);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.tv_range_all, 4);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.v_range_all, 5);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.tv_area_check, 6);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.cl_massage_range_left, 7);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.iv_range_left, 8);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.tv_range_left, 9);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.v_range_left, 10);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.cl_massage_range_right, 11);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.iv_range_right, 12);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.tv_range_right, 13);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.v_range_right, 14);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.tv_sure, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * One pass of mapBindings fills the slot array before the private constructor sorts it into
     * fields.
     */
    public ActivityMassageAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMassageAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot, number 0, which
        // onFieldChange routes to the include.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.rensadex.intelligence.databinding.TitleIncludeBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            );
        // Makes this binding the container of the include, so rebind requests from the title are
        // handled through this binding.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, now that every slot has been
        // read.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind on the same view can return it.
        setRootTag(root);
        // Schedules the first binding pass, so the bean reaches the include even when it is never
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them, leaving only 0x4; because 0x6 contains
                // 0x4, the next pass pushes the current bean to the include.
                mDirtyFlags = 0x4L;
        }
        // The title is invalidated too, so both layouts rebind together.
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
        // A change pending only in the title still counts as pending for this layout.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 8 returns false and leaves state untouched; a value of the wrong type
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
        // The field is written before the flag, so a pass that sees the 0x2 bit also reads the new
        // bean.
        this.mIncludeBean = IncludeBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        // Queues the pass that clears the 0x2 bit in executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title binding observes with the same lifecycle as this one.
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
        // Reading and zeroing in one locked step means a setter running during the pass sets new
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensadex.intelligence.bean.IncludeBean includeBean = mIncludeBean;
        // 0x6 is the includeBean bit 0x2 plus the invalidate bit 0x4. After setIncludeBean the
        // flags are 0x2, 0x2 & 0x6 is nonzero, and the bean is passed on. Flags of only 0x1 skip
        // this step.
        if ((dirtyFlags & 0x6L) != 0) {
            this.include.setIncludeBean(includeBean);
        }
        // Runs whatever the flags are, so the include flushes its own pending changes.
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
