/*
 * Binds a sixteen-slot layout to its views and passes an IncludeBean variable down to the nested
 * title_include binding inside the header container. mapBindings fills the slots once. The
 * constructor casts each slot into its typed field, then calls invalidateAll. Bean changes and
 * include changes set bits in mDirtyFlags. executeBindings consumes those bits under the instance
 * lock, sets the bean on the include only for bean or full invalidation, and always runs the
 * include's pending bindings.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public class ActivityUpgradeBindingImpl extends ActivityUpgradeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the header container, holds the title_include layout, whose binding goes into
        // slot 2. The size 16 covers slots 0 to 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"title_include"},
            new int[] {2},
            new int[] {R.layout.title_include});
        // Slots 3 to 15 hold views reached only by id. Each slot number must match the cast
        // applied to that index in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rc_upgrade, 3);
        sViewsWithIds.put(R.id.setting_close, 4);
        sViewsWithIds.put(R.id.progress_view, 5);
        sViewsWithIds.put(R.id.progress_title, 6);
        sViewsWithIds.put(R.id.progress_per, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.upgrade_hint, 9);
        sViewsWithIds.put(R.id.p_s, 10);
        sViewsWithIds.put(R.id.p, 11);
        sViewsWithIds.put(R.id.t, 12);
        sViewsWithIds.put(R.id.loading_view, 13);
        sViewsWithIds.put(R.id.lt, 14);
        sViewsWithIds.put(R.id.avl, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns a 16-element array in slot order. The count must match the IncludedLayouts size
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's alphabetical field order, not slot order. For example,
        // bindings[15] becomes avl and bindings[3] becomes rcUpgrade. Field count 1 reserves local
        // field 0 for the include.
        super(bindingComponent, root, 1
            , (com.wang.avi.AVLoadingIndicatorView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.rensadex.intelligence.databinding.TitleIncludeBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.rensadex.intelligence.ui.view.SureButton) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that mapBindings used to find the header and root, then registers the
        // include as a child binding.
        this.headView.setTag(null);
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found from that view again. invalidateAll
        // then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all earlier bits with 0x4 alone, which passes the 0x6 mask and makes
                // the next pass deliver the bean.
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
        // A pending pass inside the include keeps this binding pending as well.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8 is recognised. Any other id leaves the bean unchanged and returns false.
        if (8 == variableId) {
            setIncludeBean((com.rensadex.intelligence.bean.IncludeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIncludeBean(@Nullable com.rensadex.intelligence.bean.IncludeBean IncludeBean) {
        this.mIncludeBean = IncludeBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The flag bit 0x2 is set before listeners of id 8 are notified and a rebind is requested.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Also gives the lifecycle owner to the include, so the nested binding observes under the
        // same owner.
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
    /**
     * Field id 0 sets bit 0x1 and reports the change as handled. Other field ids return false.
     */
    private boolean onChangeInclude(com.rensadex.intelligence.databinding.TitleIncludeBinding Include, int fieldId) {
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
        // Example: after setIncludeBean and an include change, the flags are 0x3, and 0x3 & 0x6 =
        // 0x2, so the bean is pushed once. Zeroing inside the lock leaves bits set during the pass
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensadex.intelligence.bean.IncludeBean includeBean = mIncludeBean;
        if ((dirtyFlags & 0x6L) != 0) {

            this.include.setIncludeBean(includeBean);
        }
        // Not gated by the flags, so the include's own dirty state is flushed in every pass.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): includeBean
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
