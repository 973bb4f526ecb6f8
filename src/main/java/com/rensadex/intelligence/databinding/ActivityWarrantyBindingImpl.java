/*
 * Binds the warranty screen layout, wiring a shared title include, a loading indicator and a
 * warranty result panel to three variables (isShow, includeBean, warrantyResult). Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * a snapshot of the bits and updates only the views whose inputs changed. Bit 0x1 marks a change
 * reported by the included title binding, 0x2 isShow, 0x4 includeBean, 0x8 warrantyResult and 0x10
 * a full invalidation, so each view group tests its own bit together with 0x10. The included title
 * binding is invalidated, rebound and given the lifecycle owner alongside this one.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

/**
 * Concrete binding for the warranty layout; it fills the view fields of ActivityWarrantyBinding
 * from a 19-slot array built by mapBindings and implements the setters and the binding pass.
 */
public class ActivityWarrantyBindingImpl extends ActivityWarrantyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout root (slot 0) includes title_include, and the included binding is stored in
        // slot 6; 19 is the total number of slots in the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0,
            new String[] {"title_include"},
            new int[] {6},
            new int[] {R.layout.title_include});
        // Maps view ids to fixed slots 7 to 18; slots 0 to 5 are not in this map, and the views in
        // them are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.warranty_bg, 7);
        sViewsWithIds.put(R.id.include_top, 8);
        sViewsWithIds.put(R.id.linearLayoutCompat, 9);
        sViewsWithIds.put(R.id.warranty_scan, 10);
        sViewsWithIds.put(R.id.warranty_input, 11);
        sViewsWithIds.put(R.id.warranty_result_ic, 12);
        sViewsWithIds.put(R.id.status, 13);
        sViewsWithIds.put(R.id.warranty_evaluate, 14);
        sViewsWithIds.put(R.id.detail_more, 15);
        sViewsWithIds.put(R.id.text_temp1, 16);
        sViewsWithIds.put(R.id.warranty_service, 17);
        sViewsWithIds.put(R.id.warranty_pay, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree under root and fills the 19-slot array that the private
     * constructor unpacks into typed fields.
     */
    public ActivityWarrantyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityWarrantyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the included title binding, local
        // field 0, is watched (see onFieldChange).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[15]
            , (com.rensadex.intelligence.databinding.TitleIncludeBinding) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.EditText) bindings[11]
            , (com.rensadex.intelligence.ui.view.SureButton) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            );
        // Registers the included binding as a child so its changes reach onFieldChange and it is
        // rebound together with this one.
        setContainedBinding(this.include);
        // Clears the tags that were used to locate the views carrying expressions during mapping.
        this.loading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.warrantyResultId.setTag(null);
        this.warrantyResultTime.setTag(null);
        this.warrantyResultTitle.setTag(null);
        this.warrantyScanResult.setTag(null);
        // Stores this binding on the root view so a later lookup of the root returns this
        // instance.
        setRootTag(root);
        // Marks every view as stale so the first executeBindings sets them all, even before any
        // variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing, because 0x10 already forces every group in
                // executeBindings to run.
                mDirtyFlags = 0x10L;
        }
        // The title include keeps its own flags, so it is invalidated separately here.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setIsShow((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setIncludeBean((com.rensadex.intelligence.bean.IncludeBean) variable);
        }
        else if (38 == variableId) {
            setWarrantyResult((com.rensadex.intelligence.ui.mine.bean.WarrantyResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShow(@Nullable java.lang.Boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setIncludeBean(@Nullable com.rensadex.intelligence.bean.IncludeBean IncludeBean) {
        this.mIncludeBean = IncludeBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setWarrantyResult(@Nullable com.rensadex.intelligence.ui.mine.bean.WarrantyResult WarrantyResult) {
        this.mWarrantyResult = WarrantyResult;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.rensadex.intelligence.databinding.TitleIncludeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.rensadex.intelligence.databinding.TitleIncludeBinding Include, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports the change as handled; other field ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read after the snapshot; each computed value is used only when its group's
        // bit is set.
        java.lang.Boolean isShow = mIsShow;
        boolean safeUnboxIsShow = false;
        com.rensadex.intelligence.bean.IncludeBean includeBean = mIncludeBean;
        com.rensadex.intelligence.ui.mine.bean.WarrantyResult warrantyResult = mWarrantyResult;
        boolean warrantyResultNull = false;
        int isShowViewVISIBLEViewGONE = 0;
        int warrantyResultNullViewINVISIBLEViewVISIBLE = 0;
        java.lang.String warrantyResultGuaranteeEndDate = null;
        java.lang.String warrantyResultDeviceCode = null;
        java.lang.String warrantyResultGuaranteeStartDate = null;
        java.lang.String warrantyResultExtraWarrantyYear = null;
        java.lang.String deviceCodeText = null;
        java.lang.String warrantyTimeStart = null;
        java.lang.String warrantyTimeStartTilde = null;
        java.lang.String warrantyTimeText = null;

        // 0x12 is the isShow bit 0x2 plus the full bit 0x10. safeUnbox turns a null isShow into
        // false, so the loader is GONE for null or false and VISIBLE only for true.
        if ((dirtyFlags & 0x12L) != 0) {

                // read safeUnbox(isShow)
                safeUnboxIsShow = ViewDataBinding.safeUnbox(isShow);
            if((dirtyFlags & 0x12L) != 0) {
                if(safeUnboxIsShow) {
                        // Records the branch taken in bits 0x100 (shown) and 0x80 (hidden) of the
                        // local copy only; mDirtyFlags is not changed.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read isShow ? View.VISIBLE : View.GONE
                isShowViewVISIBLEViewGONE = safeUnboxIsShow ? View.VISIBLE : View.GONE;
        }
        // 0x18 is the warrantyResult bit 0x8 plus 0x10. With a null result the getters are skipped
        // and the result panel becomes INVISIBLE, which keeps its space in the layout, unlike
        // GONE.
        if ((dirtyFlags & 0x18L) != 0) {



                // read warrantyResult == null
                warrantyResultNull = (warrantyResult) == (null);
            if((dirtyFlags & 0x18L) != 0) {
                if(warrantyResultNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                if (warrantyResult != null) {
                    // read warrantyResult.guarantee_end_date
                    warrantyResultGuaranteeEndDate = warrantyResult.getGuarantee_end_date();
                    // read warrantyResult.device_code
                    warrantyResultDeviceCode = warrantyResult.getDevice_code();
                    // read warrantyResult.guarantee_start_date
                    warrantyResultGuaranteeStartDate = warrantyResult.getGuarantee_start_date();
                    // read warrantyResult.extra_warranty_year
                    warrantyResultExtraWarrantyYear = warrantyResult.getExtra_warranty_year();
                }


                // read warrantyResult == null ? View.INVISIBLE : View.VISIBLE
                warrantyResultNullViewINVISIBLEViewVISIBLE = warrantyResultNull ? View.INVISIBLE : View.VISIBLE;


                // Fixed label prefix followed by the device code; a device code A1 gives the
                // prefix then A1.
                deviceCodeText = ("设备编码："
                    + warrantyResultDeviceCode);


                // The time text is built in three steps (prefix plus start date, then a tilde,
                // then the end date), so start S and end E give the prefix then S~E.
                warrantyTimeStart = "保修时间："
                    + warrantyResultGuaranteeStartDate;


                warrantyTimeStartTilde = warrantyTimeStart
                    + "~";


                warrantyTimeText = warrantyTimeStartTilde
                    + warrantyResultGuaranteeEndDate;
        }
        // 0x14 is the includeBean bit 0x4 plus 0x10; the bean goes to the title include, which
        // binds its own views.
        if ((dirtyFlags & 0x14L) != 0) {

            this.include.setIncludeBean(includeBean);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.loading.setVisibility(isShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.warrantyResultId, deviceCodeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.warrantyResultTime, warrantyTimeText);
            // The extra warranty year string is shown as is, with no prefix.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.warrantyResultTitle, warrantyResultExtraWarrantyYear);
            this.warrantyScanResult.setVisibility(warrantyResultNullViewINVISIBLEViewVISIBLE);
        }
        // Runs the included binding's own pending work after this binding's views, on every pass,
        // since it tracks its own flags.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
