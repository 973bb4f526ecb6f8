/*
 * Maps a MassageTimeBean onto the massage-time card. It decides whether the device panel or the
 * no-device panel shows, whether the bed or the chair detail panel shows, the model and duration
 * text, the device-manager label, and whether that touch area is clickable. The constructor finds
 * the views through mapBindings, clears their binding tags and calls invalidateAll. Setters and
 * invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings later reads and
 * clears those bits under the object lock, reads the bean and pushes the results to the views.
 * Changes made inside the bean are not observed, so new values appear only after
 * setMassageTimeBean or invalidateAll.
 */
package com.rensadex.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensadex.intelligence.R;

public class LayoutMassageTimeIncludeBindingImpl extends LayoutMassageTimeIncludeBinding {

    /**
     * Null because the layout has no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bound attributes get fixed slots 10 to 25 in the bindings
        // array. Slots 0 to 9 hold the root and the views whose attributes are bound.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_add_device, 10);
        sViewsWithIds.put(R.id.iv_device_icon, 11);
        sViewsWithIds.put(R.id.tv_massage_time_title, 12);
        sViewsWithIds.put(R.id.iv_massage_time_arrow, 13);
        sViewsWithIds.put(R.id.tv_mouth_tip, 14);
        sViewsWithIds.put(R.id.v_hot_massage_time, 15);
        sViewsWithIds.put(R.id.tv_sleep_report, 16);
        sViewsWithIds.put(R.id.tv_sleep_report_time, 17);
        sViewsWithIds.put(R.id.iv_arrow, 18);
        sViewsWithIds.put(R.id.tv_data_left, 19);
        sViewsWithIds.put(R.id.tv_data_right, 20);
        sViewsWithIds.put(R.id.tv_sleep_score, 21);
        sViewsWithIds.put(R.id.tv_sleep_score_tip, 22);
        sViewsWithIds.put(R.id.v_divider, 23);
        sViewsWithIds.put(R.id.tv_sleep_duration, 24);
        sViewsWithIds.put(R.id.tv_sleep_duration_tip, 25);
    }
    /**
     * Image view with no id in the layout, so the parent class has no public field for it. It is
     * kept only so it can follow the have-device visibility.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;

    public LayoutMassageTimeIncludeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the bindings array: one slot for each index from 0 to 25 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private LayoutMassageTimeIncludeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means nothing inside the bean is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[15]
            );
        // mapBindings found these views through their layout tags, and the tags are cleared once
        // they have been read.
        this.clBedDetail.setTag(null);
        this.clChairDetail.setTag(null);
        this.clHaveDevice.setTag(null);
        this.clMassageTimeCard.setTag(null);
        this.clNoDevice.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvDeviceManager.setTag(null);
        this.tvDeviceTitle.setTag(null);
        this.tvMassageTimeVal.setTag(null);
        this.vHotDeviceManager.setTag(null);
        // Tags the root view so the binding can later be found again from it.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. executeBindings tests it with the mask 0x3, so it
                // counts the same as a bean change and every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending. This includes the all-ones starting
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the binding id of the massageTimeBean variable
        if (23 == variableId) {
            // The cast throws a ClassCastException if variable is not a MassageTimeBean.
            setMassageTimeBean((com.rensadex.intelligence.ui.mine.bean.MassageTimeBean) variable);
        }
        else {
            // An unknown id changes nothing and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMassageTimeBean(@Nullable com.rensadex.intelligence.ui.mine.bean.MassageTimeBean MassageTimeBean) {
        // The field is written before the lock is taken. It is the dirty bit that makes the next
        // pass read the new value.
        this.mMassageTimeBean = MassageTimeBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's own massageTimeBean property, then schedules
        // executeBindings.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any id because this binding registers no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step. A setter that runs during this pass
            // sets bits that a later pass will handle.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensadex.intelligence.ui.mine.bean.MassageTimeBean massageTimeBean = mMassageTimeBean;
        boolean massageTimeBeanNull = false;
        boolean massageTimeBeanNotNull = false;
        boolean massageTimeBeanDevice_typeInt0 = false;
        boolean massageTimeBeanDevice_typeInt2 = false;
        boolean massageTimeBeanMassage_stateInt1 = false;
        boolean massageTimeBeanFlagInt1 = false;
        boolean massageTimeBeanFlagInt0 = false;
        boolean deviceManagerClickable = false;
        java.lang.String stringMassageTimeBeanDuration = null;
        java.lang.String massageTimeBeanModel = null;
        java.lang.String deviceManagerText = null;
        int noDeviceVisibility = 0;
        int haveDeviceVisibility = 0;
        int bedDetailVisibility = 0;
        int chairDetailVisibility = 0;

        // The local dirty flags decide which bean properties are read below
        if ((dirtyFlags & 0x3L) != 0) {
            // The bits 0x4/0x8 and 0x20000/0x10000 are set only in this local copy. They decide
            // which of the later blocks read the bean.
            massageTimeBeanNull = massageTimeBean == null;
            massageTimeBeanNotNull = massageTimeBean != null;
            if (massageTimeBeanNull) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
            if (massageTimeBeanNotNull) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }

            // With a null bean, duration and device type stay 0 and model stays null. The duration
            // text then becomes "0" and the title text is cleared.
            int massageTimeBeanDuration = 0;
            int massageTimeBeanDevice_type = 0;
            if (massageTimeBean != null) {
                massageTimeBeanDuration = massageTimeBean.getDuration();
                massageTimeBeanModel = massageTimeBean.getModel();
                massageTimeBeanDevice_type = massageTimeBean.getDevice_type();
            }
            stringMassageTimeBeanDuration = java.lang.String.valueOf(massageTimeBeanDuration);

            // Device type 0 sets bit 0x200 and type 2 sets 0x80. Any other type sets 0x100 and
            // 0x40 instead.
            massageTimeBeanDevice_typeInt0 = (massageTimeBeanDevice_type) == (0);
            massageTimeBeanDevice_typeInt2 = (massageTimeBeanDevice_type) == (2);
            if (massageTimeBeanDevice_typeInt0) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
            if (massageTimeBeanDevice_typeInt2) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
        }

        // Massage state is read only for device type 0 or 2 (mask 0x280); for any other type it
        // stays false. A null bean counts as type 0, but it reads a state of 0, so the chair panel
        // stays hidden.
        if ((dirtyFlags & 0x280L) != 0) {
            int massageTimeBeanMassage_state = massageTimeBean != null ? massageTimeBean.getMassage_state() : 0;
            massageTimeBeanMassage_stateInt1 = (massageTimeBeanMassage_state) == (1);
        }

        // Flag is read only when the bean is non-null (bit 0x20000 or 0x4). flagInt1 and flagInt0
        // also require those bits, so both stay false for a null bean.
        if ((dirtyFlags & 0x20004L) != 0) {
            int massageTimeBeanFlag = massageTimeBean != null ? massageTimeBean.getFlag() : 0;
            massageTimeBeanFlagInt1 = (dirtyFlags & 0x20000L) != 0 && massageTimeBeanFlag == 1;
            massageTimeBeanFlagInt0 = (dirtyFlags & 0x4L) != 0 && massageTimeBeanFlag == 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: device_type 2, massage_state 1, flag 1 and duration 35 give noDevice false,
            // showBedDetail true, showChairDetail false and clickable true. So the have-device and
            // bed panels show, the label is 设备管理 and the value reads "35". A flag of 2 is neither
            // 0 nor 1, so the have-device panel shows but the device-manager area is not
            // clickable.
            boolean noDevice = massageTimeBeanNull || massageTimeBeanFlagInt0;
            boolean showBedDetail = massageTimeBeanDevice_typeInt2 && massageTimeBeanMassage_stateInt1;
            boolean showChairDetail = massageTimeBeanDevice_typeInt0 && massageTimeBeanMassage_stateInt1;
            deviceManagerClickable = massageTimeBeanNotNull && massageTimeBeanFlagInt1;

            if (noDevice) {
                dirtyFlags |= 0x800L | 0x2000L | 0x8000L;
            }
            else {
                dirtyFlags |= 0x400L | 0x1000L | 0x4000L;
            }
            if (showBedDetail) {
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x40000L;
            }
            if (showChairDetail) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }

            // The first label is used when there is no device and the second one otherwise.
            deviceManagerText = ((noDevice) ? ("我的设备") : ("设备管理"));
            noDeviceVisibility = ((noDevice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            haveDeviceVisibility = ((noDevice) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            bedDetailVisibility = ((showBedDetail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            chairDetailVisibility = ((showChairDetail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    // Views are written only when the bean changed or all bindings were invalidated. A pass with
    // neither bit set leaves the views untouched.
    if ((dirtyFlags & 0x3L) != 0) {
        this.clBedDetail.setVisibility(bedDetailVisibility);
        this.clChairDetail.setVisibility(chairDetailVisibility);
        this.clHaveDevice.setVisibility(haveDeviceVisibility);
        this.clNoDevice.setVisibility(noDeviceVisibility);
        // The image without an id shows and hides together with the have-device panel.
        this.mboundView8.setVisibility(haveDeviceVisibility);
        // TextViewBindingAdapter.setText skips the update when the text has not changed.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceManager, deviceManagerText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceTitle, massageTimeBeanModel);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMassageTimeVal, stringMassageTimeBeanDuration);
        // Only clickability is set here; this class attaches no click listener.
        this.vHotDeviceManager.setClickable(deviceManagerClickable);
    }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
