/*
 * Binds a chair-operation fragment layout. mapBindings collects 63 view slots, the typed views go
 * to the parent constructor, and four variables drive one title and several visibilities: a
 * device, two Boolean switches and a chair state. Each setter stores its value, sets a bit in
 * mDirtyFlags under the instance lock and requests a rebind. Changes to the state's four LiveData
 * values reach onFieldChange and set their own bits. executeBindings takes and clears those bits,
 * recomputes only the values whose bits are set, and applies them to six views. The LiveData are
 * read as a short-circuit OR, so each later one is read and observed only when all earlier ones
 * are false.
 */
package com.rensadex.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensadex.intelligence.R;

public class FragmentChairOperateBindingImpl extends FragmentChairOperateBinding {

    /**
     * Null because no included-layout bindings are collected for this layout, so mapBindings gets
     * no include information.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array built by mapBindings; 62 is the highest
     * slot, hence 63 slots. Slots 0 to 6 are not listed because they belong to the root,
     * mboundView3 and the five views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 7);
        sViewsWithIds.put(R.id.head_bg, 8);
        sViewsWithIds.put(R.id.chair_con_banner, 9);
        sViewsWithIds.put(R.id.device_switch, 10);
        sViewsWithIds.put(R.id.chair_user_name, 11);
        sViewsWithIds.put(R.id.con_setting, 12);
        sViewsWithIds.put(R.id.con_enjoy, 13);
        sViewsWithIds.put(R.id.no_net_mask, 14);
        sViewsWithIds.put(R.id.state_view, 15);
        sViewsWithIds.put(R.id.running_programmer_icon, 16);
        sViewsWithIds.put(R.id.running_programmer_name, 17);
        sViewsWithIds.put(R.id.rv_combination_icon, 18);
        sViewsWithIds.put(R.id.img_heard_choose, 19);
        sViewsWithIds.put(R.id.guideline1, 20);
        sViewsWithIds.put(R.id.uid, 21);
        sViewsWithIds.put(R.id.report, 22);
        sViewsWithIds.put(R.id.play_or_pause, 23);
        sViewsWithIds.put(R.id.adjust_time, 24);
        sViewsWithIds.put(R.id.auto_view, 25);
        sViewsWithIds.put(R.id.i, 26);
        sViewsWithIds.put(R.id.all_ap, 27);
        sViewsWithIds.put(R.id.btn_all_ap, 28);
        sViewsWithIds.put(R.id.auto_programmer_vp, 29);
        sViewsWithIds.put(R.id.indicator_view, 30);
        sViewsWithIds.put(R.id.auto_indicator, 31);
        sViewsWithIds.put(R.id.combination_i, 32);
        sViewsWithIds.put(R.id.combination_name, 33);
        sViewsWithIds.put(R.id.btn_combination_intro, 34);
        sViewsWithIds.put(R.id.combination_all_ap, 35);
        sViewsWithIds.put(R.id.btn_combination_all_ap, 36);
        sViewsWithIds.put(R.id.combination_programmer_vp, 37);
        sViewsWithIds.put(R.id.combination_indicator_view, 38);
        sViewsWithIds.put(R.id.combination_indicator, 39);
        sViewsWithIds.put(R.id.adjust_area, 40);
        sViewsWithIds.put(R.id.adjust_group, 41);
        sViewsWithIds.put(R.id.scroll_option, 42);
        sViewsWithIds.put(R.id.adjust_group2, 43);
        sViewsWithIds.put(R.id.mine_manual_item, 44);
        sViewsWithIds.put(R.id.item_mine, 45);
        sViewsWithIds.put(R.id.function_icon, 46);
        sViewsWithIds.put(R.id.tv_mine_title, 47);
        sViewsWithIds.put(R.id.item_manual, 48);
        sViewsWithIds.put(R.id.img_manual, 49);
        sViewsWithIds.put(R.id.tv_manual_title, 50);
        sViewsWithIds.put(R.id.other_view, 51);
        sViewsWithIds.put(R.id.rc_other_fun, 52);
        sViewsWithIds.put(R.id.rl_rocking_chair, 53);
        sViewsWithIds.put(R.id.iv_rock, 54);
        sViewsWithIds.put(R.id.rocking_chair_switch, 55);
        sViewsWithIds.put(R.id.rl_bg_music, 56);
        sViewsWithIds.put(R.id.iv_bg_music, 57);
        sViewsWithIds.put(R.id.tv_bg_music, 58);
        sViewsWithIds.put(R.id.iv_plus, 59);
        sViewsWithIds.put(R.id.tv_num, 60);
        sViewsWithIds.put(R.id.tv_tips, 61);
        sViewsWithIds.put(R.id.endview, 62);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Id-less container at slot 3, held here so executeBindings can set its visibility together
     * with apProgram.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    /**
     * Public entry point: mapBindings walks root and fills a 63-slot array using sIncludes and
     * sViewsWithIds, and the private constructor then casts each slot.
     */
    public FragmentChairOperateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    private FragmentChairOperateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, matching registration slots 0 to 3 used for
        // the state LiveData values in executeBindings and onFieldChange. Each cast assumes the
        // view at that slot has the listed type; a layout mismatch fails here with
        // ClassCastException.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (com.youth.banner.indicator.RectangleIndicator) bindings[31]
            , (androidx.viewpager2.widget.ViewPager2) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[32]
            , (com.youth.banner.indicator.RectangleIndicator) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.TextView) bindings[33]
            , (androidx.viewpager2.widget.ViewPager2) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.view.View) bindings[62]
            , (android.widget.ImageView) bindings[46]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.Switch) bindings[55]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.HorizontalScrollView) bindings[42]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            );
        // Clears the tags mapBindings used to locate these bound views.
        this.apProgram.setTag(null);
        this.btnProPlay.setTag(null);
        this.chairConTitle.setTag(null);
        this.combinationView.setTag(null);
        this.llStarting.setTag(null);
        // Root and slot-3 containers are kept in this class, not the parent; only mboundView3 is
        // written later.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding as the root's tag so it can be looked up from the view, then
        // invalidateAll schedules the first full evaluation so every bound view gets an initial
        // value.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them; 0x100 is in every mask
                // executeBindings tests (0x110, 0x120, 0x140, 0x18f), so the next pass recomputes
                // every value and re-registers the state LiveData.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, whether it came from a setter, a LiveData change or
        // invalidateAll; executeBindings resets the flags to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id to its typed setter; each id equals the one that setter passes to
     * notifyPropertyChanged. A value of the wrong type fails on the cast, and an unknown id
     * changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setDevice((com.rensadex.module.device.base.BaseDevice) variable);
        }
        else if (33 == variableId) {
            setShowPlay((java.lang.Boolean) variable);
        }
        else if (31 == variableId) {
            setShowCombination((java.lang.Boolean) variable);
        }
        else if (34 == variableId) {
            setState((com.rensadex.module.device.ChairState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its bit under the lock, notify
     * listeners of the property, then request a rebind so executeBindings runs later. Setting
     * device sets 0x10, which only the title branch (mask 0x110) tests.
     */
    @Override
    public void setDevice(@Nullable com.rensadex.module.device.base.BaseDevice Device) {
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Sets 0x20, tested only by mask 0x120, which drives btnProPlay and llStarting.
     */
    @Override
    public void setShowPlay(@Nullable Boolean ShowPlay) {
        this.mShowPlay = ShowPlay;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    /**
     * Sets 0x40, tested only by mask 0x140, which drives combinationView.
     */
    @Override
    public void setShowCombination(@Nullable Boolean ShowCombination) {
        this.mShowCombination = ShowCombination;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Sets 0x80, part of mask 0x18f, so the next pass reads the LiveData values from the new state
     * and moves the observed registrations to them.
     */
    @Override
    public void setState(@Nullable com.rensadex.module.device.ChairState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Called when a LiveData registered through updateLiveDataRegistration changes. localFieldId
     * is that registration slot: 0 heat, 1 auto open, 2 manual open, 3 air on. Any other slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStateIsHeat((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeStateIsAutoOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeStateIsManualOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeStateIsAirOn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks a change. It ORs the slot's bit (0x1 here; 0x2, 0x4 and 0x8 in the next
     * three methods) and returns true, so the base class treats the binding as dirty and schedules
     * a rebind.
     */
    private boolean onChangeStateIsHeat(androidx.lifecycle.MutableLiveData<java.lang.Boolean> StateIsHeat, int fieldId) {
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
    private boolean onChangeStateIsAutoOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> StateIsAutoOpen, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStateIsManualOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> StateIsManualOpen, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStateIsAirOn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> StateIsAirOn, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Snapshots and zeroes mDirtyFlags under the lock. A setter or LiveData change arriving during
     * this pass therefore sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The four variables are copied to locals once, so the whole pass works from one
        // consistent set even if a setter runs meanwhile.
        com.rensadex.module.device.base.BaseDevice device = mDevice;
        java.lang.Boolean showPlay = mShowPlay;
        java.lang.Boolean showCombination = mShowCombination;
        com.rensadex.module.device.ChairState state = mState;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> stateIsAirOn = null;
        int stateIsAirOnGetValueViewGONEViewVISIBLE = 0;
        java.lang.String deviceTitle = null;
        int showPlayViewGONEViewVISIBLE = 0;
        int showPlayViewVISIBLEViewGONE = 0;
        int showCombinationViewVISIBLEViewGONE = 0;
        int stateIsAirOnViewGONEViewVISIBLE = 0;
        boolean stateIsHeatGetValueHeatStateIsManualOpenGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> stateIsAutoOpen = null;
        boolean stateIsAutoOpenGetValue1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> stateIsHeat = null;
        boolean stateIsHeatGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> stateIsManualOpen = null;
        boolean stateIsAutoOpenGetValue = false;
        boolean Heat = false;

        // Runs when device or invalidate-all is set. A null device leaves deviceTitle null, and
        // that null is still passed to setText below.
        if ((dirtyFlags & 0x110L) != 0) {



                if (device != null) {
                    // read device.title
                    deviceTitle = device.getTitle();
                }
        }
        // safeUnbox turns a null showPlay into false. With showPlay null, btnProPlay is VISIBLE
        // and llStarting is GONE; with true it is the reverse, so exactly one of the two is shown.
        if ((dirtyFlags & 0x120L) != 0) {



                // read safeUnbox(showPlay)
                boolean showPlayBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showPlay);
            // Records the chosen branch in the local copy only; these bits are never written back
            // to mDirtyFlags.
            if((dirtyFlags & 0x120L) != 0) {
                if(showPlayBoolean) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
            }


                // read safeUnbox(showPlay) ? View.GONE : View.VISIBLE
                showPlayViewGONEViewVISIBLE = (showPlayBoolean) ? android.view.View.GONE : android.view.View.VISIBLE;
                // read safeUnbox(showPlay) ? View.VISIBLE : View.GONE
                showPlayViewVISIBLEViewGONE = (showPlayBoolean) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // A null showCombination unboxes to false and hides combinationView; only an explicit true
        // shows it.
        if ((dirtyFlags & 0x140L) != 0) {



                // read safeUnbox(showCombination)
                boolean showCombinationBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showCombination);
            if((dirtyFlags & 0x140L) != 0) {
                if(showCombinationBoolean) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read safeUnbox(showCombination) ? View.VISIBLE : View.GONE
                showCombinationViewVISIBLEViewGONE = (showCombinationBoolean) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Starts a short-circuit OR over the state LiveData values, in the order auto open, manual
        // open, heat, air on. Each later value is read and registered only when a false-branch bit
        // recorded earlier allows it. For example, when auto open is true, the other three are not
        // read and their registrations are not updated in this pass. A null state yields null
        // LiveData, which safeUnbox treats as false.
        if ((dirtyFlags & 0x18fL) != 0) {



                // read state != null ? state.isAutoOpen() : null
                stateIsAutoOpen = (state != null) ? state.isAutoOpen() : null;

            // Slot 1 now observes the state's auto-open LiveData (null when state is null);
            // onFieldChange case 1 handles its changes.
            updateLiveDataRegistration(1, stateIsAutoOpen);


                // read safeUnbox(state.isAutoOpen().getValue())
                stateIsAutoOpenGetValue = androidx.databinding.ViewDataBinding.safeUnbox(stateIsAutoOpen != null ? stateIsAutoOpen.getValue() : null);
            if((dirtyFlags & 0x18fL) != 0) {
                if(stateIsAutoOpenGetValue) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        // 0x200000 is set just above only when auto open is false, so manual open is read and
        // observed in slot 2 only then. Otherwise its local stays false and auto open alone
        // decides the OR.
        if ((dirtyFlags & 0x200000L) != 0) {



                // read state != null ? state.isManualOpen() : null
                stateIsManualOpen = (state != null) ? state.isManualOpen() : null;

            updateLiveDataRegistration(2, stateIsManualOpen);


                // read safeUnbox(state.isManualOpen().getValue())
                stateIsHeatGetValueHeatStateIsManualOpenGetValue = androidx.databinding.ViewDataBinding.safeUnbox(stateIsManualOpen != null ? stateIsManualOpen.getValue() : null);
        }
        // Combines auto open and manual open; a false result sets 0x200, which gates the heat read
        // next.
        if ((dirtyFlags & 0x18fL) != 0) {



                // read (safeUnbox(state.isAutoOpen().getValue())) || (safeUnbox(state.isManualOpen().getValue()))
                stateIsAutoOpenGetValue1 = ((stateIsAutoOpenGetValue) || (stateIsHeatGetValueHeatStateIsManualOpenGetValue));
            if((dirtyFlags & 0x18fL) != 0) {
                if(stateIsAutoOpenGetValue1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Heat is read and observed in slot 0 only when neither auto open nor manual open is true.
        if ((dirtyFlags & 0x200L) != 0) {



                // read state != null ? state.isHeat() : null
                stateIsHeat = (state != null) ? state.isHeat() : null;

            updateLiveDataRegistration(0, stateIsHeat);


                // read safeUnbox(state.isHeat().getValue())
                stateIsHeatGetValue = androidx.databinding.ViewDataBinding.safeUnbox(stateIsHeat != null ? stateIsHeat.getValue() : null);
        }
        // Adds heat to the OR; a false result sets 0x8000, the only case in which air on is read.
        if ((dirtyFlags & 0x18fL) != 0) {



                // read (((safeUnbox(state.isAutoOpen().getValue())) || (safeUnbox(state.isManualOpen().getValue())))) || (safeUnbox(state.isHeat().getValue()))
                stateIsAutoOpenGetValue1 = ((stateIsAutoOpenGetValue1) || (stateIsHeatGetValue));
            if((dirtyFlags & 0x18fL) != 0) {
                if(stateIsAutoOpenGetValue1) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // Air on is observed in slot 3 and read into the local named Heat, which still holds false
        // at this point.
        if ((dirtyFlags & 0x8000L) != 0) {



                // read state != null ? state.isAirOn() : null
                stateIsAirOn = (state != null) ? state.isAirOn() : null;

            updateLiveDataRegistration(3, stateIsAirOn);


                // read safeUnbox(state.isAirOn().getValue())
                Heat = androidx.databinding.ViewDataBinding.safeUnbox(stateIsAirOn != null ? stateIsAirOn.getValue() : null);
        }
        // Takes the final OR of all four values. Worked example: auto open false and manual open
        // false let heat be read; heat is true, so 0x10000 is set instead of 0x8000 and air on is
        // skipped. Heat then becomes true and both computed visibilities are GONE; all four false
        // gives VISIBLE.
        if ((dirtyFlags & 0x18fL) != 0) {



                // read (((((safeUnbox(state.isAutoOpen().getValue())) || (safeUnbox(state.isManualOpen().getValue())))) || (safeUnbox(state.isHeat().getValue())))) || (safeUnbox(state.isAirOn().getValue()))
                Heat = ((stateIsAutoOpenGetValue1) || (Heat));
            if((dirtyFlags & 0x18fL) != 0) {
                if(Heat) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read (autoOpen || manualOpen || heat || airOn) ? View.GONE : View.VISIBLE
                stateIsAirOnGetValueViewGONEViewVISIBLE = (Heat) ? android.view.View.GONE : android.view.View.VISIBLE;
                // read (autoOpen || manualOpen || heat || airOn) ? View.GONE : View.VISIBLE
                stateIsAirOnViewGONEViewVISIBLE = (Heat) ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // apProgram and mboundView3 get the same visibility, since both values come from the same
        // OR.
        if ((dirtyFlags & 0x18fL) != 0) {

                this.apProgram.setVisibility(stateIsAirOnGetValueViewGONEViewVISIBLE);
                this.mboundView3.setVisibility(stateIsAirOnViewGONEViewVISIBLE);
        }
        // Applied only when showPlay or invalidate-all is set; other passes leave these two views
        // unchanged.
        if ((dirtyFlags & 0x120L) != 0) {

            this.btnProPlay.setVisibility(showPlayViewGONEViewVISIBLE);
            this.llStarting.setVisibility(showPlayViewVISIBLEViewGONE);
        }
        // Applied only when device or invalidate-all is set, so a state change alone does not
        // touch the title.
        if ((dirtyFlags & 0x110L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chairConTitle, deviceTitle);
        }
        // Applied only when showCombination or invalidate-all is set.
        if ((dirtyFlags & 0x140L) != 0) {

            this.combinationView.setVisibility(showCombinationViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        0x1L: state.isHeat()
        0x2L: state.isAutoOpen()
        0x4L: state.isManualOpen()
        0x8L: state.isAirOn()
        0x10L: device
        0x20L: showPlay
        0x40L: showCombination
        0x80L: state
        0x100L: invalidate all
    */
}
