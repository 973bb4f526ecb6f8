/*
 * Implements the more-attitude-adjust binding by mapping the layout's views into an array and
 * passing them to the base constructor in field order. The static table gives each view id a slot,
 * with slot 0 being the root; the array size of 17 covers slots 0 through 16. The layout has no
 * variables or observable fields, so rebinding only clears a dirty flag. invalidateAll sets the
 * flag, requestRebind schedules executeBindings, and executeBindings resets the flag to zero.
 */
package com.rensadex.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public class DialogBottomMoreAttitudeAdjustBindingImpl extends DialogBottomMoreAttitudeAdjustBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array that mapBindings returns. For
        // example, R.id.aai1 lands in slot 4, which the constructor passes as the base aai1
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_title, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.gravity_view, 3);
        sViewsWithIds.put(R.id.aai1, 4);
        sViewsWithIds.put(R.id.gravity_group, 5);
        sViewsWithIds.put(R.id.cl_rocking_chair, 6);
        sViewsWithIds.put(R.id.btn_rocking_chair, 7);
        sViewsWithIds.put(R.id.img_rocking_chair, 8);
        sViewsWithIds.put(R.id.text_rocking_chair, 9);
        sViewsWithIds.put(R.id.line2, 10);
        sViewsWithIds.put(R.id.aai2, 11);
        sViewsWithIds.put(R.id.aai2_divider, 12);
        sViewsWithIds.put(R.id.aai2_tip, 13);
        sViewsWithIds.put(R.id.adjust_part, 14);
        sViewsWithIds.put(R.id.adjust_side, 15);
        sViewsWithIds.put(R.id.adjust_group, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogBottomMoreAttitudeAdjustBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 must be larger than the highest slot used, which is 16. sIncludes is null, so
        // mapBindings has no included layouts to resolve.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogBottomMoreAttitudeAdjustBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count. The views that follow go in the base constructor's
        // parameter order, not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on root, so a later lookup of the binding for that view
        // can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L replaces the all-ones starting value. Any non-zero value makes
                // hasPendingBindings return true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing the bindings only marks the
            // binding clean.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
