/*
 * Keeps four image views in a grid item in step with four nullable Boolean variables, showing each
 * view as VISIBLE when its value is true and INVISIBLE when it is false or null. Each setter
 * stores its value, ORs its own bit into mDirtyFlags under the object lock, announces the change
 * and asks for a rebind. executeBindings later takes a snapshot of the flags, clears them, and
 * updates only the views whose bit or the full-refresh bit 0x10 is set. The constructor ends with
 * invalidateAll, so the first pass sets every view.
 */
package com.rensadex.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public class GvItemProgammerBindingImpl extends GvItemProgammerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon goes to slot 5 and the name to slot 6, after slots 0 to 4, which the
        // constructor reads as the root and the four image views of the 7-slot array.
        sViewsWithIds.put(R.id.programmer_icon, 5);
        sViewsWithIds.put(R.id.programmer_name, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public GvItemProgammerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 7-slot array, which the private
        // constructor then unpacks slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GvItemProgammerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are declared, and the icon and name views found by id in slots 5
        // and 6 are handed to the superclass, which holds them.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // Tags the root with this binding so that the binding can later be found again from the
        // view.
        setRootTag(root);
        // Sets only bit 0x10, which every mask in executeBindings includes, so the first pass
        // writes all four visibilities. Since all variables are still null at that point, each
        // image starts INVISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags, so any pending single-variable bits are
                // replaced by 0x10, which already covers all four views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use, so a bit set on
        // another thread is seen. Any set bit, including 0x10, means a pass is still due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller can tell the variable is not part of this
        // layout. A non-Boolean value for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (9 == variableId) {
            setIsCarefullyChosen((Boolean) variable);
        }
        else if (16 == variableId) {
            setIsManualCombination((Boolean) variable);
        }
        else if (13 == variableId) {
            setIsHeartChoose((Boolean) variable);
        }
        else if (15 == variableId) {
            setIsManualChosen((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCarefullyChosen(@Nullable Boolean IsCarefullyChosen) {
        this.mIsCarefullyChosen = IsCarefullyChosen;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setIsManualCombination(@Nullable Boolean IsManualCombination) {
        this.mIsManualCombination = IsManualCombination;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setIsHeartChoose(@Nullable Boolean IsHeartChoose) {
        this.mIsHeartChoose = IsHeartChoose;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setIsManualChosen(@Nullable Boolean IsManualChosen) {
        this.mIsManualChosen = IsManualChosen;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and zeroing the field under the lock means a setter that runs during
        // this pass sets a fresh bit and schedules another pass, instead of having its bit wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read into a local once, so the computed visibility and the later write to
        // the view both use the same value.
        java.lang.Boolean isCarefullyChosen = mIsCarefullyChosen;
        int isCarefullyChosenVisibility = 0;
        java.lang.Boolean isManualCombination = mIsManualCombination;
        int isManualCombinationVisibility = 0;
        java.lang.Boolean isHeartChoose = mIsHeartChoose;
        int isHeartChooseVisibility = 0;
        java.lang.Boolean isManualChosen = mIsManualChosen;
        int isManualChosenVisibility = 0;

        // Mask 0x11 combines this variable's own bit 0x1 with the full-refresh bit 0x10. The next
        // three blocks pair 0x2, 0x4 and 0x8 with 0x10 in the same way.
        if ((dirtyFlags & 0x11L) != 0) {
                // a null value counts as false
                boolean isCarefullyChosenUnboxed = ViewDataBinding.safeUnbox(isCarefullyChosen);
                // INVISIBLE rather than GONE keeps the image's space in the layout, so hiding one
                // marker does not shift the others.
                isCarefullyChosenVisibility = ((isCarefullyChosenUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                if((dirtyFlags & 0x11L) != 0) {
                    if(isCarefullyChosenUnboxed) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
                boolean isManualCombinationUnboxed = ViewDataBinding.safeUnbox(isManualCombination);
                isManualCombinationVisibility = ((isManualCombinationUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                if((dirtyFlags & 0x12L) != 0) {
                    if(isManualCombinationUnboxed) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                boolean isHeartChooseUnboxed = ViewDataBinding.safeUnbox(isHeartChoose);
                isHeartChooseVisibility = ((isHeartChooseUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                if((dirtyFlags & 0x14L) != 0) {
                    if(isHeartChooseUnboxed) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
                boolean isManualChosenUnboxed = ViewDataBinding.safeUnbox(isManualChosen);
                isManualChosenVisibility = ((isManualChosenUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                if((dirtyFlags & 0x18L) != 0) {
                    if(isManualChosenUnboxed) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }
        // The views are not in variable order: view 1 follows IsCarefullyChosen, view 2
        // IsManualChosen, view 3 IsManualCombination and view 4 IsHeartChoose.
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView1.setVisibility(isCarefullyChosenVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView2.setVisibility(isManualChosenVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView3.setVisibility(isManualCombinationVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView4.setVisibility(isHeartChooseVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IsCarefullyChosen
        flag 1 (0x2L): IsManualCombination
        flag 2 (0x4L): IsHeartChoose
        flag 3 (0x8L): IsManualChosen
        flag 4 (0x10L): null
        flag 5 (0x20L): IsManualCombination false
        flag 6 (0x40L): IsManualCombination true
        flag 7 (0x80L): IsManualChosen false
        flag 8 (0x100L): IsManualChosen true
        flag 9 (0x200L): IsHeartChoose false
        flag 10 (0x400L): IsHeartChoose true
        flag 11 (0x800L): IsCarefullyChosen false
        flag 12 (0x1000L): IsCarefullyChosen true
    flag mapping end*/
}
