/*
 * Keeps the fragment_have_record views in step with the isConnecting value. The constructor maps
 * the inflated tree into a slot array, passes the slots to the parent's fields and schedules a
 * first bind. setIsConnecting and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits, then sets the visibility of deviceConnect
 * and deviceConnecting. Every read and write of mDirtyFlags happens while holding this object's
 * monitor.
 */
package com.rensadex.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public class FragmentHaveRecordBindingImpl extends FragmentHaveRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 9 are views found by id; slots 0 to 2 (the root, deviceConnect and
        // deviceConnecting) have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.op_hint, 3);
        sViewsWithIds.put(R.id.chair_type_sn, 4);
        sViewsWithIds.put(R.id.chair_state, 5);
        sViewsWithIds.put(R.id.device_img, 6);
        sViewsWithIds.put(R.id.blank, 7);
        sViewsWithIds.put(R.id.avl, 8);
        sViewsWithIds.put(R.id.tv_connecting, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHaveRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, matching the bindings indices 0 to 9 used in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHaveRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.wang.avi.AVLoadingIndicatorView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.deviceConnect.setTag(null);
        this.deviceConnecting.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first bind it schedules finds every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone is enough for executeBindings to
                // recompute, because its 0x3 mask covers this bit as well as the isConnecting bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter or from invalidateAll, means the views still show stale
            // values.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable; a
        // value that is not a Boolean makes the cast throw ClassCastException.
        if (10 == variableId) {
            setIsConnecting((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsConnecting(@Nullable java.lang.Boolean IsConnecting) {
        // The field is stored before the dirty bit and the rebind request, so the next
        // executeBindings reads the new value.
        this.mIsConnecting = IsConnecting;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observable fields whose changes could mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs after this point sets a
            // fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isConnecting = mIsConnecting;
        int isConnectingViewGONEViewVISIBLE = 0;
        int isConnectingViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                    // read isConnecting
                    boolean isConnectingBoolean = false;
                    // safeUnbox turns null into false, so before any value is set, deviceConnect
                    // is shown and deviceConnecting is hidden.
                    isConnectingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isConnecting);
                    if((dirtyFlags & 0x3L) != 0) {
                        if(isConnectingBoolean) {
                                dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read isConnecting ? View.GONE : View.VISIBLE
                    isConnectingViewGONEViewVISIBLE = (isConnectingBoolean) ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read isConnecting ? View.VISIBLE : View.GONE
                    isConnectingViewVISIBLEViewGONE = (isConnectingBoolean) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Example: after setIsConnecting(true), dirtyFlags is 0x1, so deviceConnect becomes GONE
        // and deviceConnecting VISIBLE; false or null gives the reverse, so the two views always
        // get opposite visibility.
        if ((dirtyFlags & 0x3L) != 0) {

            this.deviceConnect.setVisibility(isConnectingViewGONEViewVISIBLE);
            this.deviceConnecting.setVisibility(isConnectingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isConnecting
        flag 1 (0x2L): null
        flag 2 (0x4L), flag 4 (0x10L): isConnecting is false
        flag 3 (0x8L), flag 5 (0x20L): isConnecting is true
    flag mapping end*/
}
