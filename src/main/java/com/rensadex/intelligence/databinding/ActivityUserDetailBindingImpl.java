/*
 * Concrete binding for the user detail layout; it forwards an IncludeBean into the included title
 * layout. Static tables put the included title_include at slot 1 and fifteen view ids at slots 2
 * to 16. mapBindings fills a 17-slot array, and the private constructor casts the slots into the
 * parent's fields, then registers the include as a contained binding. setIncludeBean,
 * invalidateAll and changes reported by the include each set bits in mDirtyFlags. executeBindings
 * snapshots and clears those bits under the lock, passes the bean to the include when bit 0x2 or
 * 0x4 is set, and then runs the include's pending bindings.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;

public class ActivityUserDetailBindingImpl extends ActivityUserDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 matches the array size mapBindings is given. setIncludes(0, ...) declares the include
        // as a child of the root at index 0. Its tag is "title_include", and it goes into slot 1
        // inflated from R.layout.title_include.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"title_include"},
            new int[] {1},
            new int[] {R.layout.title_include});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_detail_avatar, 2);
        sViewsWithIds.put(R.id.user_detail_avatar_mask, 3);
        sViewsWithIds.put(R.id.iv_dress, 4);
        sViewsWithIds.put(R.id.avatar_mask, 5);
        sViewsWithIds.put(R.id.rc_user_detail_item, 6);
        sViewsWithIds.put(R.id.ll_otherBind, 7);
        sViewsWithIds.put(R.id.tv_account_manager, 8);
        sViewsWithIds.put(R.id.cl_wx_bind, 9);
        sViewsWithIds.put(R.id.tv_wxbind, 10);
        sViewsWithIds.put(R.id.bind_item_content, 11);
        sViewsWithIds.put(R.id.detail_bind_more, 12);
        sViewsWithIds.put(R.id.cl_account_safe, 13);
        sViewsWithIds.put(R.id.tv_account_safe, 14);
        sViewsWithIds.put(R.id.account_safe_more, 15);
        sViewsWithIds.put(R.id.user_detail_logout, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUserDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityUserDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, the include, as local field 0, which matches case 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (TitleIncludeBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[16]
            );
        // Registers the include as contained in this binding, so its rebinds are driven through
        // this one.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, which also makes the first pass push the bean to the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes the 0x6 test in executeBindings, so a full invalidation re-sends the
                // bean.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so its own views are re-evaluated on the next pass.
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
        // Work pending in the include counts as pending for this binding.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the same id setIncludeBean passes to notifyPropertyChanged. Any other id stores
        // nothing and returns false.
        if (8 == variableId) {
            setIncludeBean((IncludeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIncludeBean(@Nullable IncludeBean IncludeBean) {
        // Null is accepted and is forwarded to the include like any other value.
        this.mIncludeBean = IncludeBean;
        synchronized(this) {
            // ORed in, so bits already pending, such as 0x4, survive.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is observed; every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((TitleIncludeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(TitleIncludeBinding Include, int fieldId) {
        // Only fieldId 0 sets bit 0x1. That bit lies outside the 0x6 mask, so it does not re-send
        // the bean; the include still runs through executeBindingsOn.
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
            // Snapshot and clear happen together under the lock, so a bit set during the pass
            // stays for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IncludeBean includeBean = mIncludeBean;
        // After only setIncludeBean, dirtyFlags is 0x2, and 0x2 & 0x6 is 0x2, so the bean is
        // pushed. After only an include change, 0x1 & 0x6 is 0, so it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.include.setIncludeBean(includeBean);
        }
        // Runs the include's pending bindings whatever the flags were.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Include
        flag 1 (0x2L): includeBean
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
