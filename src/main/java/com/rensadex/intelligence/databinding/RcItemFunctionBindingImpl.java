/*
 * Turns one nullable Integer, type, into the visibility of five views in a list-row layout.
 * setType, or setVariable with id 35, stores the value, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings later takes the bits under the object lock,
 * clears them, and recomputes all five visibilities from type whenever either bit is set. The
 * views in slots 6 to 8 are only held as references and are never changed here.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public class RcItemFunctionBindingImpl extends RcItemFunctionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids for slots 6, 7 and 8 of the binding array, which must match the casts passed to the
        // super constructor; mapBindings fills slots 0 to 5 from the views' binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.function_title, 6);
        sViewsWithIds.put(R.id.iv_tips, 7);
        sViewsWithIds.put(R.id.v_switch_mask, 8);
    }

    public RcItemFunctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a nine-entry array indexed by slot, so changing the count or a slot
        // number without changing the casts gives a wrong cast or a null field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RcItemFunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Switch) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            );
        // Slots 0 to 5 were located through these tags, so the tags are cleared once the typed
        // references are held.
        this.functionActionClick.setTag(null);
        this.functionActionSwitch.setTag(null);
        this.functionIcon.setTag(null);
        this.itemAction.setTag(null);
        this.mineItemAll.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings applies visibilities even if setType is never called,
        // with a null type treated as 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, which is harmless because 0x2 alone
                // triggers the same full recompute.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 35 is accepted; any other id returns false and changes nothing, and a value that
        // is not an Integer throws ClassCastException.
        if (35 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a setType that lands after this point sets a
        // fresh bit for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer type = mType;
        boolean typeInt0 = false;
        boolean typeInt1 = false;
        boolean typeInt3 = false;
        int typeInt3ViewGONEViewVISIBLE = 0;
        int typeInt3ViewVISIBLEViewGONE = 0;
        int typeInt1ViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // read type == 0
                typeInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(type)) == (0);
                // read type == 3
                typeInt3 = (androidx.databinding.ViewDataBinding.safeUnbox(type)) == (3);
                // read type == 1
                typeInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(type)) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(typeInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(typeInt3) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(typeInt1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // With type 3, functionIcon is GONE and tvContent VISIBLE; with type 1,
                // functionIcon is VISIBLE, tvContent GONE and the switch VISIBLE.
                typeInt3ViewGONEViewVISIBLE = ((typeInt3) ? (View.GONE) : (View.VISIBLE));
                typeInt3ViewVISIBLEViewGONE = ((typeInt3) ? (View.VISIBLE) : (View.GONE));
                typeInt1ViewVISIBLEViewGONE = ((typeInt1) ? (View.VISIBLE) : (View.GONE));
        }

        int functionActionClick = 0;
        if ((dirtyFlags & 0x3L) != 0) {

                // read type == 0 || type == 3
                boolean typeInt0TypeInt3 = typeInt0 ? true : typeInt3;
            if((dirtyFlags & 0x3L) != 0) {
                if(typeInt0TypeInt3) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // Shared by functionActionClick and itemAction: VISIBLE for type 0, 3 or null,
                // GONE for anything else, such as 1 or 2.
                functionActionClick = ((typeInt0TypeInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.functionActionClick.setVisibility(functionActionClick);
            this.functionActionSwitch.setVisibility(typeInt1ViewVISIBLEViewGONE);
            this.functionIcon.setVisibility(typeInt3ViewGONEViewVISIBLE);
            this.itemAction.setVisibility(functionActionClick);
            this.tvContent.setVisibility(typeInt3ViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set so pending bindings are reported from creation; the constructor's
     * invalidateAll then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
