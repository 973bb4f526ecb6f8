/*
 * Binds the mall fragment layout to a program list, a category list and a search keyword. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock and updates only the views tied to the set bits. The
 * keyword sets the search box text and the delete button's visibility, and non-empty lists enable
 * the sales-volume and sift buttons. Edits in the search box flow back into setKeyWords, and the
 * included no-network binding is invalidated, rebound and given the lifecycle owner together with
 * this one.
 */
package com.rensadex.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

public class FragmentMallBindingImpl extends FragmentMallBinding {

    /**
     * There is one include at the root: the no_net_view layout fills slot 5, which the constructor
     * later casts to NoNetViewBinding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views that have an id but no expression (slots 6 to 25); slots 0
     * to 4 are tagged views found by their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"no_net_view"},
            new int[] {5},
            new int[] {com.rensadex.intelligence.R.layout.no_net_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rensadex.intelligence.R.id.root_view, 6);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.head_bar, 7);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.mall_banner, 8);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.banner_mask, 9);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.mall_toolbar, 10);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.search_bar, 11);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.btn_cancel, 12);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.behavior, 13);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.tab_layout, 14);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.btn_volume, 15);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.sift_view, 16);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.btn_sift, 17);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.cl_down_count_task, 18);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.tv_down_count_task, 19);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.swip, 20);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.rc_mall_program, 21);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.loading_view, 22);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.lt, 23);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.avl, 24);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.list_mask, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener editSearchandroidTextAttrChanged = new InverseBindingListener() {
        // This listener is registered on editSearch only during a full rebind. Writing through
        // setKeyWords marks bit 0x8, so the delete button's visibility follows each edit.
        @Override
        public void onChange() {
            // Pushes the edited search text back into KeyWords
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editSearch);
            setKeyWords(callbackArg_0);
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 26-slot array from the include and id
     * tables; the private constructor casts each slot to its view type.
     */
    public FragmentMallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 1 is the include, observed as local id 0. The constructor ends with
     * invalidateAll so that the first pass runs every expression.
     */
    private FragmentMallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.wang.avi.AVLoadingIndicatorView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (com.youth.banner.Banner) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (com.rensadex.intelligence.databinding.NoNetViewBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[19]
            );
        this.editSearch.setTag(null);
        this.mallSalesVolume.setTag(null);
        this.mallSift.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.noNet);
        this.searchDelete.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x10, yet every block in executeBindings tests a mask that contains it (0x12,
     * 0x14, 0x18, 0x10), so all expressions rerun; the include is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        noNet.invalidateAll();
        requestRebind();
    }

    /**
     * Pending while any bit is set here or the include still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noNet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes id 30 to programs, 3 to categories and 21 to the keyword; any other id returns false.
     * A value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setPrograms((java.util.List) variable);
        }
        else if (3 == variableId) {
            setCategories((java.util.List) variable);
        }
        else if (21 == variableId) {
            setKeyWords((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 marks programs dirty; the property id 30 matches the one setVariable accepts.
     */
    @Override
    public void setPrograms(@Nullable java.util.List Programs) {
        this.mPrograms = Programs;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Same pattern, with bit 0x4 and id 3.
     */
    @Override
    public void setCategories(@Nullable java.util.List Categories) {
        this.mCategories = Categories;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Same pattern, with bit 0x8 and id 21; this is also reached from the search box listener.
     */
    @Override
    public void setKeyWords(@Nullable java.lang.String KeyWords) {
        this.mKeyWords = KeyWords;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * The include gets the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.noNet.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the include, is observed; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoNet((com.rensadex.intelligence.databinding.NoNetViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change with field id 0 sets bit 0x1 and returns true to schedule a rebind. No mask in
     * executeBindings contains 0x1, so that pass only runs executeBindingsOn(noNet).
     */
    private boolean onChangeNoNet(com.rensadex.intelligence.databinding.NoNetViewBinding NoNet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and then zeroing the flags under the lock means a setter that runs during binding
     * sets bits for the next pass instead of having them lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Programs
        java.util.List Programs = mPrograms;
        // programs.size()
        int PProgramssize = 0;
        // Categories
        java.util.List Categories = mCategories;
        // categories.size()
        int PCategoriessize = 0;
        // Programs.size() > 0
        boolean PProgramssizeJavaLangInt0 = false;
        // Categories.size() > 0
        boolean PCategoriessizeJavaLangInt0 = false;
        // KeyWords
        java.lang.String KeyWords = mKeyWords;
        // keyWords.length()
        int KKeyWordslength = 0;
        // keyWords.length() > 0
        boolean KKeyWordslengthJavaLangInt0 = false;
        // keyWords.length() > 0 ? View.VISIBLE : View.GONE
        int KKeyWordslengthJavaLangInt0View_VISIBLEViewGONE = 0;

        // Mask 0x12 means programs or a full rebind. A null list counts as size 0, so null or
        // empty leaves mallSalesVolume disabled, while a list of 3 gives 3 > 0 and enables it.
        if ((dirtyFlags & 0x12L) != 0) {



                if (Programs != null) {
                    // read programs.size()
                    PProgramssize = Programs.size();
                }


                // read programs.size() > 0
                PProgramssizeJavaLangInt0 = PProgramssize > 0;
        }
        // The same logic applies to categories with mask 0x14, and it drives mallSift.
        if ((dirtyFlags & 0x14L) != 0) {



                if (Categories != null) {
                    // read categories.size()
                    PCategoriessize = Categories.size();
                }


                // read categories.size() > 0
                PCategoriessizeJavaLangInt0 = PCategoriessize > 0;
        }
        // Mask 0x18 means keyword or a full rebind. A null keyword counts as length 0, so null or
        // "" gives GONE, while "tea" (length 3) gives VISIBLE.
        if ((dirtyFlags & 0x18L) != 0) {



                if (KeyWords != null) {
                    // read keyWords.length()
                    KKeyWordslength = KeyWords.length();
                }


                // read keyWords.length() > 0
                KKeyWordslengthJavaLangInt0 = KKeyWordslength > 0;
                if((dirtyFlags & 0x18L) != 0) {
                    if(KKeyWordslengthJavaLangInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read keyWords.length() > 0 ? View.VISIBLE : View.GONE
                KKeyWordslengthJavaLangInt0View_VISIBLEViewGONE = ((KKeyWordslengthJavaLangInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Text and delete-button visibility share one mask, so the button shows exactly when the
        // box holds text.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSearch, KeyWords);
            this.searchDelete.setVisibility(KKeyWordslengthJavaLangInt0View_VISIBLEViewGONE);
        }
        // The watcher has no before, on or after callbacks; it has only the inverse listener.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editSearchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mallSalesVolume.setEnabled(PProgramssizeJavaLangInt0);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mallSift.setEnabled(PCategoriessizeJavaLangInt0);
        }
        // The include binds at the end of every pass, whatever bits were set here.
        executeBindingsOn(noNet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
