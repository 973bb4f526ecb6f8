/*
 * Binds the manual-control screen: the embedded title layout receives the IncludeBean, and a
 * container at slot 1 is shown or hidden by isOnManual. The constructors map a 27-slot view array,
 * pass the slots to the superclass and mark everything dirty. setIncludeBean and setIsOnManual set
 * flag bits under the object lock and schedule a rebind. The embedded layout's change callback
 * sets its own bit. executeBindings copies and clears the flags, then applies only the parts whose
 * bits are set. setMode stores its value without setting a flag or scheduling anything, so it
 * never changes a view here.
 */
package com.rensadex.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityManualBindingImpl extends ActivityManualBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 27 slots: root in 0, the id-less container in 1, the title include in 2 and id views in
        // 3 through 26.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"title_include"},
            new int[] {2},
            new int[] {com.rensadex.intelligence.R.layout.title_include});
        // Ids map to slots 3 through 26, read by index in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_skill, 3);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_skill_title, 4);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_skill_sc, 5);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_list_view, 6);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.llc_manual_child_skill, 7);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.tv_manual_child_skill_title, 8);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.rv_child_skill, 9);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_part, 10);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_part_title, 11);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_part_title_divider, 12);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_part_title_tip, 13);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.rv_massage_area, 14);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.adjust_view, 15);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.btn_adjust_up, 16);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.btn_adjust_down, 17);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_3d, 18);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_3d_title, 19);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_3d_group, 20);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_speed, 21);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_speed_title, 22);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_speed_group, 23);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_range, 24);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_range_title, 25);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.range_option_group, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container with no id, kept so executeBindings can set its visibility.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

    public ActivityManualBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 27 must cover slot 26, the highest index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityManualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed local field count; the embedded title binding is field 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (com.rensadex.intelligence.databinding.TitleIncludeBinding) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (android.widget.RadioGroup) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (android.widget.RadioGroup) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RadioGroup) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[8]
            );
        // Registering the embedded binding sends its change events to onFieldChange.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is reached only through this field, since it has no id and no public field.
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. It passes both the 0x18 and 0x12 masks, so the
                // first pass sets the bean and the visibility even if no setter ran.
                mDirtyFlags = 0x10L;
        }
        // The embedded binding is invalidated too, so its views refresh on the same pass.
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
        // Work waiting in the embedded binding counts as pending as well.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 8, 25 and 17 map to includeBean, mode and isOnManual; any other id returns
        // false.
        if (8 == variableId) {
            setIncludeBean((com.rensadex.intelligence.bean.IncludeBean) variable);
        }
        else if (25 == variableId) {
            setMode((java.lang.Integer) variable);
        }
        else if (17 == variableId) {
            setIsOnManual((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIncludeBean(@Nullable com.rensadex.intelligence.bean.IncludeBean IncludeBean) {
        this.mIncludeBean = IncludeBean;
        synchronized(this) {
            // Bit 0x2 marks the bean as changed, tested through mask 0x12.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setMode(@Nullable java.lang.Integer Mode) {
        // Only the field is written: no flag bit, no notification and no rebind, so a new mode is
        // visible only through getMode.
        this.mMode = Mode;
    }
    public void setIsOnManual(@Nullable java.lang.Boolean IsOnManual) {
        this.mIsOnManual = IsOnManual;
        synchronized(this) {
            // Bit 0x8 marks isOnManual as changed, tested through mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        // Schedules executeBindings rather than running it immediately.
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
            // Only a BR._all change of the embedded binding sets bit 0x1. The masks in
            // executeBindings leave it out, but executeBindingsOn(include) still runs on every
            // pass.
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
        // Copying and clearing under the lock means a setter racing with this pass sets new bits
        // for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensadex.intelligence.bean.IncludeBean includeBean = mIncludeBean;
        java.lang.Boolean isOnManual = mIsOnManual;
        int isOnManualViewVISIBLEViewGONE = 0;

        // Runs when isOnManual changed (0x8) or a full refresh is due (0x10).
        if ((dirtyFlags & 0x18L) != 0) {


                    // read isOnManual, null counts as false
                    boolean isOnManual1 = androidx.databinding.ViewDataBinding.safeUnbox(isOnManual);
                    // The bits 0x40 and 0x20 record the chosen branch only in the local copy,
                    // because mDirtyFlags was already cleared above.
                    if((dirtyFlags & 0x18L) != 0) {
                        if(isOnManual1) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read isOnManual ? View.VISIBLE : View.GONE
                    isOnManualViewVISIBLEViewGONE = ((isOnManual1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: setIncludeBean and then setIsOnManual(false) before one pass leave flags 0xA.
        // 0xA & 0x12 is 0x2, so the bean is forwarded, and 0xA & 0x18 is 0x8, so the container is
        // set to GONE.
        if ((dirtyFlags & 0x12L) != 0) {

            include.setIncludeBean(includeBean);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Visibility is written only when its bits are set, so a pass triggered only by the
            // bean leaves it unchanged.
            this.mboundView1.setVisibility(isOnManualViewVISIBLEViewGONE);
        }
        // The embedded binding's pending work runs after it has received the bean.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): includeBean
        flag 3 (0x8L): isOnManual
        flag 4 (0x10L): null
        flag 5 (0x20L): isOnManual ? View.VISIBLE : View.GONE
        flag 6 (0x40L): isOnManual ? View.VISIBLE : View.GONE
    flag mapping end*/
}
