/*
 * Implements the part-price binding. It locates the layout's views by index, pushes the bindable
 * IncludeBean into the nested title binding, and tracks pending work in mDirtyFlags. Setters OR a
 * bit into mDirtyFlags and request a rebind; executeBindings later takes and clears the flags
 * under the lock and acts only on the bits it tests. The nested binding is invalidated, checked
 * for pending work and given the lifecycle owner together with this one, which keeps the two in
 * step.
 */
package com.rensadex.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensadex.intelligence.R;

public class ActivityPartPriceBindingImpl extends ActivityPartPriceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: index 0 is the root, 1 is the included title layout attached to the root,
        // and 2 to 8 are the views with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"title_include"},
            new int[] {1},
            new int[] {R.layout.title_include});
        // Maps each view id to its slot in the array that mapBindings fills; the private
        // constructor casts by these same indices, so the two must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.warranty_bg, 2);
        sViewsWithIds.put(R.id.include_top, 3);
        sViewsWithIds.put(R.id.linearLayoutCompat, 4);
        sViewsWithIds.put(R.id.price_device, 5);
        sViewsWithIds.put(R.id.price_device_more, 6);
        sViewsWithIds.put(R.id.res_hint, 7);
        sViewsWithIds.put(R.id.rc_part_price, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPartPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the 9-element array that the private
        // constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPartPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: slot 0 observes the included binding, and onFieldChange
        // handles it.
        super(bindingComponent, root, 1
            , (com.rensadex.intelligence.databinding.TitleIncludeBinding) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            );
        // Registering the contained binding lets executeBindingsOn and the lifecycle calls drive
        // it from this binding.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view; setRootTag then stores this
        // binding on the root so it can be retrieved from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It passes the 0x6 test in executeBindings, so the
                // bean is pushed to the include even if it was never set, in which case it is
                // null.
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
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the only variable id this binding accepts; any other id returns false, so callers
        // can tell that it was not handled.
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
            // Marks the includeBean bit so the next executeBindings passes the value on;
            // notifyPropertyChanged(8) then informs anyone observing this binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.include.setLifecycleOwner(lifecycleOwner);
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
        // Only field id 0 sets the include bit and returns true, which requests a rebind; other
        // field ids are ignored.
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
        synchronized(this) {
            // Reading and clearing happen in one locked step, so a bit set by a setter on another
            // thread either lands in this pass or stays for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensadex.intelligence.bean.IncludeBean includeBean = mIncludeBean;
        // 0x6 covers includeBean (0x2) and invalidate-all (0x4). After setIncludeBean the flags
        // are 0x2, and 0x2 & 0x6 = 0x2, so the bean is pushed. If only the include bit is set, 0x1
        // & 0x6 = 0, so the push is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                this.include.setIncludeBean(includeBean);
        }
        // Runs the nested binding's pending work even when nothing new was pushed to it.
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
