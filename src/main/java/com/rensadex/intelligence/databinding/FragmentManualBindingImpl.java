/*
 * Implements the manual fragment binding with one live expression: mOnManual decides whether the
 * LinearLayoutCompat at slot 1 is VISIBLE or GONE. Views are found through an id-to-slot table and
 * cast into the parent's fields, with no includes and no observed fields. setOnManual marks bit
 * 0x2 and requests a rebind, invalidateAll marks bit 0x4, and executeBindings applies the
 * visibility when either bit is set. setMode only stores its value, and executeBindings reads
 * nothing from it.
 */
package com.rensadex.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentManualBindingImpl extends FragmentManualBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        // The id table fills slots 2 to 25 for views that have an id but no expression; slots 0
        // and 1 are the root and the visibility-bound container, which are found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_skill, 2);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_skill_title, 3);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_skill_sc, 4);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_list_view, 5);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.llc_manual_child_skill, 6);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.tv_manual_child_skill_title, 7);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.rv_child_skill, 8);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_part, 9);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_part_title, 10);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_part_title_divider, 11);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_part_title_tip, 12);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.rv_massage_area, 13);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.adjust_view, 14);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.btn_adjust_up, 15);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.btn_adjust_down, 16);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_3d, 17);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_3d_title, 18);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_3d_group, 19);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_speed, 20);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_speed_title, 21);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_speed_group, 22);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_range, 23);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.manual_range_title, 24);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.range_option_group, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The container whose visibility follows onManual; it has no field in the parent class, so it
     * is held here.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

    /**
     * mapBindings fills 26 slots: slots 0 and 1 from tags, and slots 2 to 25 from the id table.
     */
    public FragmentManualBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Passes a local field count of 0 because nothing observable is tracked. The constructor
     * clears the tags on the two tagged views and ends with invalidateAll, so the first pass sets
     * the visibility.
     */
    private FragmentManualBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (android.widget.RadioGroup) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RadioGroup) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 is the full-rebind bit; executeBindings masks with 0x6, so it covers this bit
     * alongside onManual's 0x2.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 25 goes to setMode and id 2 to setOnManual; any other id returns false. A value of the
     * wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setMode((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setOnManual((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value without touching mDirtyFlags or calling requestRebind, so a new mode alone
     * schedules no rebind.
     */
    @Override
    public void setMode(@Nullable java.lang.Integer Mode) {
        this.mMode = Mode;
    }
    /**
     * Bit 0x2 marks onManual dirty; notifyPropertyChanged uses id 2, the same id that setVariable
     * routes here.
     */
    @Override
    public void setOnManual(@Nullable java.lang.Boolean OnManual) {
        this.mOnManual = OnManual;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Always returns false: the local field count is 0, so no fields are observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and zeroing the flags under the lock lets a setter that runs during binding land its
     * bits in the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // onManual
        java.lang.Boolean onManual = mOnManual;
        // onManual == true ? View.VISIBLE : View.GONE
        int onManualTrueViewVISIBLEViewGONE = 0;

        // Mask 0x6 means onManual changed or a full rebind. Boolean.TRUE gives VISIBLE, while
        // Boolean.FALSE or null gives GONE.
        if ((dirtyFlags & 0x6L) != 0) {

            // read onManual == true, a null value counts as false
            boolean onManualTrue = safeUnbox(onManual);
            if ((dirtyFlags & 0x6L) != 0) {
                if (onManualTrue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read onManual == true ? View.VISIBLE : View.GONE
                onManualTrueViewVISIBLEViewGONE = ((onManualTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Uses the same mask, so visibility is rewritten only when onManual changed or everything
        // was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setVisibility(onManualTrueViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
