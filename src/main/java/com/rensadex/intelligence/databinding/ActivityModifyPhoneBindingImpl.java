/*
 * Concrete binding for the modify-phone layout: a static table assigns six view ids to slots 1 to
 * 6 of a seven-entry bindings array, with slot 0 holding the root ConstraintLayout, and the
 * constructor fills that array through mapBindings before handing the typed views to the abstract
 * parent. Its only variable is a User, which setVariable routes by id 36 and setUser stores
 * without marking anything dirty. mDirtyFlags carries the pending state: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package com.rensadex.intelligence.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.rensadex.intelligence.R;

public class ActivityModifyPhoneBindingImpl extends ActivityModifyPhoneBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each number is the slot in the bindings array where mapBindings puts the view with that
        // id, and it must match the index cast in the private constructor (for example, slot 5
        // becomes the IdentifyView).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_back, 1);
        sViewsWithIds.put(R.id.login_title, 2);
        sViewsWithIds.put(R.id.login_content, 3);
        sViewsWithIds.put(R.id.login_tel_edit, 4);
        sViewsWithIds.put(R.id.identify_view, 5);
        sViewsWithIds.put(R.id.login_tel_button, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityModifyPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the array size: the root in slot 0 plus the six id'd views in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityModifyPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as local field count means this binding observes no child objects, which is
        // why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (com.rensadex.intelligence.ui.view.IdentifyView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.rensadex.intelligence.ui.view.SureButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // runs and zeroes it.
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
        // 36 is the variable id this binding accepts for the User, and any other id returns false
        // so the caller knows the variable does not belong to this layout.
        if (36 == variableId) {
            setUser((com.rensadex.intelligence.bean.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.rensadex.intelligence.bean.User User) {
        // Setting the user sets no dirty bit and requests no rebind, and executeBindings reads no
        // variables, so a new User changes nothing on screen.
        this.mUser = User;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
