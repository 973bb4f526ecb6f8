/*
 * Concrete binding for activity_auto that pushes IncludeBean into the included title header and
 * turns the isWaitLoading flag into loadingView's visibility. Setters record dirty bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings takes and clears those
 * bits and derives the visibility only when the flag or a full invalidate is pending. It then
 * applies the changed values and runs the header's own bindings. The header is a contained child,
 * observed as local field 0 and kept in step for invalidation, pending checks and lifecycle owner.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public class ActivityAutoBindingImpl extends ActivityAutoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 root, 1 loadingView, 2 header, 3 RecyclerView, 4 indicator, 5 text.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Only the root holds an include: the title_include header goes to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"title_include"},
            new int[] {2},
            new int[] {R.layout.title_include});
        sViewsWithIds = new SparseIntArray();
        // These three views carry no expressions and are found by id; loadingView, slot 1, is not
        // in this id map.
        sViewsWithIds.put(R.id.rc_downloaded_program, 3);
        sViewsWithIds.put(R.id.avl, 4);
        sViewsWithIds.put(R.id.lt, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityAutoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 6-slot array once, and the private constructor casts by that fixed
        // slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAutoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its parameters as avl, include, loadingView, lt, RecyclerView,
        // which differs from the slot order, hence slots 4, 2, 1, 5, 3.
        super(bindingComponent, root, 1
            , (com.wang.avi.AVLoadingIndicatorView) bindings[4]
            , (com.rensadex.intelligence.databinding.TitleIncludeBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        setContainedBinding(this.include);
        // Clears the tag on loadingView, the one view besides the root whose state executeBindings
        // sets.
        this.loadingView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marks the root view with this binding.
        setRootTag(root);
        // Triggers the first full pass; with isWaitLoading still null, the overlay starts out
        // GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and lies within both masks in executeBindings, 0xa
                // and 0xc, so every binding is reapplied.
                mDirtyFlags = 0x8L;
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
        // Pending work in the header also makes this binding report pending.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8: includeBean, 20: isWaitLoading
        if (8 == variableId) {
            setIncludeBean((com.rensadex.intelligence.bean.IncludeBean) variable);
        }
        else if (20 == variableId) {
            setIsWaitLoading((java.lang.Boolean) variable);
        }
        else {
            // Ids other than 8 and 20 are not variables of this layout and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIncludeBean(@Nullable com.rensadex.intelligence.bean.IncludeBean IncludeBean) {
        this.mIncludeBean = IncludeBean;
        synchronized(this) {
            // Bit 0x2 is the bean; it is tested by mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setIsWaitLoading(@Nullable java.lang.Boolean IsWaitLoading) {
        this.mIsWaitLoading = IsWaitLoading;
        synchronized(this) {
            // Bit 0x4 is the wait flag; it is tested by mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the header observes LiveData with the same lifecycle.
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
                    // Bit 0x1 marks the header as changed; no mask in executeBindings includes it,
                    // and the header is rebound through executeBindingsOn on every pass.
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
            // Snapshot and clear under the lock; bits set during the pass stay for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensadex.intelligence.bean.IncludeBean includeBean = mIncludeBean;
        java.lang.Boolean isWaitLoading = mIsWaitLoading;
        int ivLoadingvISIBLEInVisiable = 0;
        boolean isWaitLoadingGetValue = false;

        // Mask 0xc is the wait-flag bit 0x4 or the full bit 0x8. For example, after
        // setIsWaitLoading(true) the flags are 0x4, so the visibility is recomputed.
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns null into false, so an unset flag never throws here.
            isWaitLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isWaitLoading);
            if((dirtyFlags & 0xcL) != 0) {
                if(isWaitLoadingGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // true gives View.VISIBLE, while false or null gives View.GONE, so the hidden overlay
            // takes no layout space.
            ivLoadingvISIBLEInVisiable = ((isWaitLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xa is the bean bit 0x2 or the full bit 0x8; a call to setIsWaitLoading alone (0x4)
        // leaves the header's bean untouched.
        if ((dirtyFlags & 0xaL) != 0) {
                this.include.setIncludeBean(includeBean);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // Uses the same mask as the computation above, so the value set here is always the
                // one just derived.
                this.loadingView.setVisibility(ivLoadingvISIBLEInVisiable);
        }
        // Runs the header's pending bindings last, after it may have received a new bean.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): includeBean
        flag 2 (0x4L): isWaitLoading
        flag 3 (0x8L): null
        flag 4 (0x10L): isWaitLoading ? View.VISIBLE : View.GONE
        flag 5 (0x20L): isWaitLoading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
