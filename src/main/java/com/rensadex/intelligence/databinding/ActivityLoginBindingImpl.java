/*
 * Maps the login screen's views into fields of the binding, with no embedded layouts and no bound
 * variables. The public constructor fills a 21-slot array from the id table, and the private one
 * casts each slot to its view type and hands them to the superclass. A single flag bit tracks
 * whether a pass is due: invalidateAll sets it, hasPendingBindings reports it, and executeBindings
 * only clears it, because no view value is computed here. setVariable and onFieldChange store
 * nothing, so all later work on these views happens through the public fields.
 */
package com.rensadex.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layout is embedded in this screen, so the include table stays null.
        sIncludes = null;
        // Each id maps to a slot from 1 to 20; slot 0 is the root ConstraintLayout, which needs no
        // id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rensadex.intelligence.R.id.login_back, 1);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.login_title, 2);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.login_content, 3);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.agreement, 4);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.user_agree_checkbox, 5);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.agree_mask, 6);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.text_temp1, 7);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.text_user_agreement, 8);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.text_temp2, 9);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.text_privacy_policy, 10);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.login_group_tel, 11);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.login_tel_edit, 12);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.login_tel_button, 13);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.login_group_identify, 14);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.login_tv_contact, 15);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.otherlogin, 16);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.vleft, 17);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.tv_otherlogin, 18);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.vright, 19);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.img_login_wx, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots are the root plus the twenty id views; the private constructor reads every
        // index from 0 to 20, so this count must cover the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange always returns false.
        // The arguments follow the superclass constructor's parameter order, not slot order; for
        // example, the first argument comes from slot 6.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (com.rensadex.intelligence.ui.view.SureButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.king.view.splitedittext.SplitEditText) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            );
        // The root is taken from slot 0 and kept in its own field, since no public field refers to
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the only flag bit so hasPendingBindings is true until the first pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between an invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set and the value is ignored; this class holds no variables to
        // store it in.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to dispatch.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass writes nothing to any view; clearing the flag is its whole effect.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
