/*
 * Pushes two variables into the activity_setting views. includeBean is forwarded to the nested
 * title binding, and isFunctionLack sets the visibility of the id-less TextView in slot 1. The
 * setters and the include's change callback OR bits into mDirtyFlags under the instance lock and
 * call requestRebind. executeBindings later snapshots and clears those bits, applies only the
 * parts whose bits were set, then runs the include's own pass. Invalidation, pending checks and
 * the lifecycle owner are all passed on to the include.
 */
package com.rensadex.intelligence.databinding;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten slots: 0 is the root, 1 the TextView bound to isFunctionLack, 2 the title
        // include, and 3 to 9 the id-only views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The root (slot 0) contains one include, tagged title_include, which is inflated from
        // R.layout.title_include and stored at index 2.
        sIncludes.setIncludes(0, 
            new String[] {"title_include"},
            new int[] {2},
            new int[] {com.rensadex.intelligence.R.layout.title_include});
        // These views carry an id but no expression; mapBindings stores each at the index given
        // here so the constructor can cast it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_set, 3);
        sViewsWithIds.put(R.id.cl_aim, 4);
        sViewsWithIds.put(R.id.tv_aim_title, 5);
        sViewsWithIds.put(R.id.tv_aim_desc, 6);
        sViewsWithIds.put(R.id.rc_setting, 7);
        sViewsWithIds.put(R.id.setting_disconnect, 8);
        sViewsWithIds.put(R.id.v_mask, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because field 0 is the included title binding, watched
        // through onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.rensadex.intelligence.databinding.TitleIncludeBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            );
        // Registers the include as a child binding, so its changes reach onFieldChange with local
        // field id 0.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 has no id, so it is held privately and is changed only from executeBindings.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and both masks used in executeBindings (0xa and
                // 0xc) contain it, so every expression reruns after invalidation.
                mDirtyFlags = 0x8L;
        }
        // The nested binding is invalidated too, so its views refresh in the same pass.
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
        // Pending work in the include counts as pending here, because executeBindings drives it.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.includeBean == variableId) {
            setIncludeBean((com.rensadex.intelligence.bean.IncludeBean) variable);
        }
        else if (BR.isFunctionLack == variableId) {
            setIsFunctionLack((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids leave all state unchanged and return false, telling the caller that this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setIncludeBean(@Nullable com.rensadex.intelligence.bean.IncludeBean IncludeBean) {
        // The value is stored before its bit is raised, so a pass that sees bit 0x2 reads this
        // value.
        this.mIncludeBean = IncludeBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.includeBean);
        super.requestRebind();
    }

    public void setIsFunctionLack(@Nullable java.lang.Boolean IsFunctionLack) {
        this.mIsFunctionLack = IsFunctionLack;
        synchronized(this) {
            // Bit 0x4 marks isFunctionLack and is tested through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isFunctionLack);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that observable data in the title layout uses the same lifecycle owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field 0, the include, is observed; any other id returns false and requests
                // no rebind.
                return onChangeInclude((com.rensadex.intelligence.databinding.TitleIncludeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.rensadex.intelligence.databinding.TitleIncludeBinding Include, int fieldId) {
        // Only a whole-binding change (BR._all) raises bit 0x1; a change to a single property
        // returns false.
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
            // Snapshot, then zero, under the lock: a setter that runs during this pass raises
            // fresh bits and schedules another pass, rather than having its change wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local so all branches work from one snapshot.
        com.rensadex.intelligence.bean.IncludeBean includeBean = mIncludeBean;
        java.lang.Boolean isFunctionLack = mIsFunctionLack;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFunctionLack = false;
        int isFunctionLackViewVISIBLEViewGONE = 0;

        // 0xa is 0x2 | 0x8, so the bean is pushed when it changed or on a full refresh. For
        // example, after only setIncludeBean the flags are 0x2: 0x2 & 0xa is non-zero, so the
        // include is updated, while 0x2 & 0xc is 0, so visibility is left alone.
        if ((dirtyFlags & 0xaL) != 0) {
            this.include.setIncludeBean(includeBean);
        }

        // 0xc is 0x4 | 0x8. safeUnbox turns null into false, so a null or unset isFunctionLack
        // gives GONE and only TRUE gives VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isFunctionLack)
                androidxDatabindingViewDataBindingSafeUnboxIsFunctionLack = androidx.databinding.ViewDataBinding.safeUnbox(isFunctionLack);
                // read androidx.databinding.ViewDataBinding.safeUnbox(isFunctionLack) ? View.VISIBLE : View.GONE
                isFunctionLackViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsFunctionLack) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.mboundView1.setVisibility(isFunctionLackViewVISIBLEViewGONE);
        }
        // Runs the include's pending bindings synchronously, after its bean was set above, so the
        // title updates in this same pass.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): includeBean
        flag 2 (0x4L): isFunctionLack
        flag 3 (0x8L): null
    flag mapping end*/
}
