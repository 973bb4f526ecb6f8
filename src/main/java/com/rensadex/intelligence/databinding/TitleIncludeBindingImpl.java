/*
 * Binds an IncludeBean to a title bar layout. The bean's title goes into navTitle, and its back
 * image resource goes into an ImageView through a setSrc adapter. Clicks on the button are
 * forwarded to the bean's back method. Setters and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * pushes only the affected values to the views. Bit 0x1 means the bean changed, and bit 0x2 means
 * a full rebind, which is the only case that attaches the click listener.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.generated.callback.OnClickListener;

public class TitleIncludeBindingImpl extends TitleIncludeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public TitleIncludeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's four bound views into an array indexed 0 to 3; no
        // included layouts or ID-only views are requested.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TitleIncludeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are declared; index 3 is the title TextView and index 0 the
        // root ConstraintLayout, exposed as navTitle and wrap.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.navTitle.setTag(null);
        this.wrap.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Marks a full first bind, so the initial pass sets the text, the image and the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending bean bit, but 0x2 still falls inside
            // the 0x3 mask, so the bean values are re-read anyway.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8: includeBean variable id
        if (8 == variableId) {
            // Only variable id 8 is accepted; any other id returns false, so the caller knows this
            // binding does not hold that variable.
            setIncludeBean((com.rensadex.intelligence.bean.IncludeBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIncludeBean(@Nullable com.rensadex.intelligence.bean.IncludeBean IncludeBean) {
        this.mIncludeBean = IncludeBean;
        synchronized (this) {
            // Flag 0x1 on its own refreshes the title and image without reattaching the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensadex.intelligence.bean.IncludeBean includeBean = mIncludeBean;
        java.lang.String includeBeanTitle = null;
        int includeBeanBackImg = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the title stays null and the image resource stays 0, and both
                // are still written to the views.
                if (includeBean != null) {
                    // read includeBean.title
                    includeBeanTitle = includeBean.getTitle();
                    // read includeBean.backImg
                    includeBeanBackImg = includeBean.getBackImg();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.rensadex.module.ui.binding.BindingAdapterKt.setSrc(this.mboundView1, includeBeanBackImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navTitle, includeBeanTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: the constructor sets the flags to 2, and 2 & 0x2 is nonzero, so the
            // listener is set; a later setIncludeBean gives 1 & 0x2 = 0, so this step is skipped.
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // includeBean != null
        boolean includeBeanJavaLangObjectNull = false;
        // includeBean
        com.rensadex.intelligence.bean.IncludeBean includeBean = mIncludeBean;



        // Reads the field once into a local, so a concurrent setIncludeBean cannot make it null
        // between the check and the call; sourceId is not consulted because mCallback1 is the only
        // callback.
        includeBeanJavaLangObjectNull = (includeBean) != (null);
        if (includeBeanJavaLangObjectNull) {




                includeBean.back(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeBean
        flag 1 (0x2L): null
    flag mapping end*/
}
