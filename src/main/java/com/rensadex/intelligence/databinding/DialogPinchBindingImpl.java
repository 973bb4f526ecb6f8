/*
 * Renders the isTriggered variable into the dialog_pinch views: the title text, the state text and
 * the visibility of the confirm button. A long of dirty flags records pending work. setIsTriggered
 * sets bit 0x1 and invalidateAll sets bit 0x2, and both request a rebind. executeBindings later
 * takes and clears the flags under the lock and, if either bit was set, recomputes and applies all
 * three view values. setVariable accepts only variable id 19 and routes it to setIsTriggered.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rensadex.intelligence.R;

public class DialogPinchBindingImpl extends DialogPinchBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that have an id but no expression bound to them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // img is the only view found by id; mapBindings fills slots 0 to 3 from the layout's
        // binding tags.
        sViewsWithIds.put(R.id.img, 4);
    }

    public DialogPinchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, read by the casts below: root 0, title 1, state 2, bottomSure 3, img 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogPinchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the tags that were used to locate these views, leaving the tags free for other
        // uses.
        this.bottomSure.setTag(null);
        this.dialog.setTag(null);
        this.state.setTag(null);
        this.title.setTag(null);
        // Records this binding on the root so that a later bind() on the same view can find it.
        setRootTag(root);
        // Called last, once every field is assigned, so the first executeBindings pass renders the
        // null (untriggered) state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in, which drops a pending 0x1; executeBindings
                // tests both bits through the mask 0x3, so the views come out the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, from a set or an invalidate until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 19 is accepted, the same id that setIsTriggered notifies; any other id returns
        // false and stores nothing.
        if (19 == variableId) {
            setIsTriggered((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsTriggered(@Nullable java.lang.Boolean IsTriggered) {
        // Written before the flag is raised, so an executeBindings pass that sees 0x1 also reads
        // the new value.
        this.mIsTriggered = IsTriggered;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding about the change, then schedules
        // executeBindings.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a set that arrives
            // during this pass raises a fresh flag and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isTriggered = mIsTriggered;
        java.lang.String titleText = null;
        int bottomSureVisibility = 0;
        java.lang.String stateText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // safeUnbox turns null into false, so an unset variable renders as untriggered.
                boolean isTriggeredUnboxed = ViewDataBinding.safeUnbox(isTriggered);
            if ((dirtyFlags & 0x3L) != 0) {
                if(isTriggeredUnboxed) {
                        // Bits 0x4 to 0x80 record which side of each conditional was taken; they
                        // go only into the local copy and nothing later in this method reads them.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // Example: TRUE selects the first title and state strings and hides bottomSure
                // (GONE); FALSE or null selects the second strings and shows it (VISIBLE).
                titleText = ((isTriggeredUnboxed) ? ("异物感应") : ("异物已移除"));
                // the confirm button is hidden while a foreign object is detected
                bottomSureVisibility = ((isTriggeredUnboxed) ? (View.GONE) : (View.VISIBLE));
                stateText = ((isTriggeredUnboxed) ? ("按摩椅附近存在异物，请注意安全！") : ("请继续按摩"));
        }
        // Views are written only when bit 0x1 or 0x2 was set; a pass with no flags set leaves them
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            this.bottomSure.setVisibility(bottomSureVisibility);
            TextViewBindingAdapter.setText(this.state, stateText);
            TextViewBindingAdapter.setText(this.title, titleText);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
