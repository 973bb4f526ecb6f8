/*
 * Concrete binding that maps activity_accoun_acncel's views into a twelve-slot array and passes
 * them to the abstract parent. It pushes includeBean into the included title binding and writes
 * name into an unnamed TextView. Slot 0 is the root, slot 1 that TextView, slot 2 the include, and
 * slots 3 to 11 the views with ids. Dirty bits are 0x1 for the include, 0x2 includeBean, 0x4 name
 * and 0x8 full invalidation. Setters set bits and request a rebind, and executeBindings clears
 * them under the lock, then applies only the parts they select.
 */
package com.rensadex.intelligence.databinding;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityAccounAcncelBindingImpl extends ActivityAccounAcncelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots, the same count mapBindings uses below. Root slot 0 contains the
        // title_include layout at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"title_include"},
            new int[] {2},
            new int[] {com.rensadex.intelligence.R.layout.title_include});
        // View id to slot index. Each index must match a cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.step_hint_view, 4);
        sViewsWithIds.put(R.id.next, 5);
        sViewsWithIds.put(R.id.completed_view, 6);
        sViewsWithIds.put(R.id.cancel_content, 7);
        sViewsWithIds.put(R.id.identify_view, 8);
        sViewsWithIds.put(R.id.completed, 9);
        sViewsWithIds.put(R.id.step_confirm_view, 10);
        sViewsWithIds.put(R.id.confirm, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityAccounAcncelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The argument 1 means one observed local field, the include, which onFieldChange handles as
     * field 0.
     */
    private ActivityAccounAcncelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (com.rensadex.intelligence.ui.view.IdentifyView) bindings[8]
            , (com.rensadex.intelligence.databinding.TitleIncludeBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Registers the include as a contained child binding before anything is bound.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the only bound view without an id. It gets no public field and receives name
        // in executeBindings.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The field initializer set every bit, and this call narrows them to 0x8, which selects
        // both the include and the text update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending bits are replaced by 0x8, meaning rebind
                // everything.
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
        else if (BR.name == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIncludeBean(@Nullable com.rensadex.intelligence.bean.IncludeBean IncludeBean) {
        this.mIncludeBean = IncludeBean;
        synchronized(this) {
            // 0x2 falls inside mask 0xa but not 0xc, so only the include is updated.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.includeBean);
        super.requestRebind();
    }

    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            // 0x4 falls inside mask 0xc but not 0xa. After setName("x") alone, 0x4 & 0xa is 0 and
            // 0x4 & 0xc is 4, so only the text is set.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner, so the include observes with the same lifecycle.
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
        // Only a whole-object change (BR._all) marks the include dirty. Bit 0x1 requests a rebind,
        // but no mask below tests it.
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
        // Snapshot and clear under the lock, so a setter running meanwhile marks a fresh bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensadex.intelligence.bean.IncludeBean includeBean = mIncludeBean;
        java.lang.String name = mName;

        // 0xa is includeBean (0x2) or full invalidation (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            this.include.setIncludeBean(includeBean);
        }
        // 0xc is name (0x4) or full invalidation (0x8). A null name is passed through to the
        // TextView as is.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        // Runs whatever the flags, so the include applies its own pending changes in the same
        // pass.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): includeBean
        flag 2 (0x4L): name
        flag 3 (0x8L): null
    flag mapping end*/
}
