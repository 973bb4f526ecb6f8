/*
 * Concrete binding for the opinion layout. It maps 28 slots (root, an included title bar, ten
 * expression-driven views and sixteen id-only views) and turns three variables into view
 * visibility and enabled state. Each setter records a bit in mDirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears those bits, recomputes only the expressions whose
 * bits are set, and then runs the included title binding's own pass. The included
 * TitleIncludeBinding is registered as observed local field 0, and invalidateAll,
 * hasPendingBindings and setLifecycleOwner all forward to it.
 */
package com.rensadex.intelligence.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;

public class ActivityOpinionBindingImpl extends ActivityOpinionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 28 is the total slot count. The single include sits inside the root (index 0), is named
        // by its layout tag "title_include", and lands in slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"title_include"},
            new int[] {11},
            new int[] {R.layout.title_include});
        // Slots 12 to 27 are views that carry only an id. Slots 1 to 10 are views with binding
        // expressions, which mapBindings locates by tag instead of through this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_reply_des, 12);
        sViewsWithIds.put(R.id.feedback_reply_des, 13);
        sViewsWithIds.put(R.id.cl_feedback_desc, 14);
        sViewsWithIds.put(R.id.s2, 15);
        sViewsWithIds.put(R.id.opinion_device_title, 16);
        sViewsWithIds.put(R.id.view, 17);
        sViewsWithIds.put(R.id.s3, 18);
        sViewsWithIds.put(R.id.opinion_problem_type, 19);
        sViewsWithIds.put(R.id.rg_opinion_problem, 20);
        sViewsWithIds.put(R.id.view2, 21);
        sViewsWithIds.put(R.id.s4, 22);
        sViewsWithIds.put(R.id.opinion_problem_des_title, 23);
        sViewsWithIds.put(R.id.ll_opinion_problem_des, 24);
        sViewsWithIds.put(R.id.view3, 25);
        sViewsWithIds.put(R.id.opinion_problem_proof, 26);
        sViewsWithIds.put(R.id.rv_img_picker, 27);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // views
    private final android.widget.TextView mboundView9;

    public ActivityOpinionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityOpinionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here is the one observed child binding, the include. The casts map array slots
        // onto the parent's parameter order; for example, slot 10 becomes opinionApplyButton and
        // slot 7 becomes rbApp.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.EditText) bindings[13]
            , (com.rensadex.intelligence.databinding.TitleIncludeBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[12]
            , (com.rensadex.intelligence.ui.view.SureButton) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[25]
            );
        // Views with binding expressions are located through their tags during mapBindings. The
        // tags are cleared afterwards so they hold no binding data at runtime.
        this.llFeedbackReply.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the include as local field 0, so changes it reports reach onFieldChange and
        // onChangeInclude.
        setContainedBinding(this.include);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.opinionApplyButton.setTag(null);
        this.opinionDeviceName.setTag(null);
        this.opinionDeviceSelect.setTag(null);
        this.opinionProblemDes.setTag(null);
        this.rbApp.setTag(null);
        this.rbMessageDevice.setTag(null);
        this.tvFeedbackDesc.setTag(null);
        this.tvFeedbackReply.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. Every block in executeBindings tests a mask that
                // includes it (0x12, 0x14, 0x18), so after invalidateAll all expressions are
                // recomputed even though no variable bit is set.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, because executeBindingsOn(include) only does work when the
        // child has pending bindings.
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
        // Pending child work counts as pending here, so a caller that flushes this binding also
        // refreshes the title bar.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable ids are 7 for haveReply, 8 for includeBean and 34 for state, and they match
        // the ids passed to notifyPropertyChanged in the setters.
        if (7 == variableId) {
            setHaveReply((Boolean) variable);
        }
        else if (8 == variableId) {
            setIncludeBean((com.rensadex.intelligence.bean.IncludeBean) variable);
        }
        else if (34 == variableId) {
            setState((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHaveReply(@Nullable Boolean HaveReply) {
        this.mHaveReply = HaveReply;
        synchronized(this) {
            // 0x2 is haveReply's bit, 0x4 is includeBean's bit and 0x8 is state's bit. The dirty
            // flags are OR-ed under the lock because setters and executeBindings may run on
            // different threads.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setIncludeBean(@Nullable IncludeBean IncludeBean) {
        this.mIncludeBean = IncludeBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable Integer state) {
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding follows the same lifecycle as this one.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the include registered in the constructor. Any other id is not observed
        // and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.rensadex.intelligence.databinding.TitleIncludeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.rensadex.intelligence.databinding.TitleIncludeBinding Include, int fieldId) {
        switch (fieldId) {
            // A change reported with field id 0 sets bit 0x1 and returns true. No block in
            // executeBindings tests 0x1, so no view of this layout is recomputed because of it.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared atomically. A setter that runs during this pass
        // therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean haveReply = mHaveReply;
        com.rensadex.intelligence.bean.IncludeBean includeBean = mIncludeBean;
        java.lang.Integer state = mState;
        int androidxDatabindingViewDataBindingSafeUnboxState = 0;
        boolean haveReply1 = false;
        int haveReplyVisibility = android.view.View.VISIBLE;
        boolean stateEqMinus1 = false;

        // Runs when haveReply changed (0x2) or on a full rebind (0x10).
        if ((dirtyFlags & 0x12L) != 0) {
                        haveReply1 = androidx.databinding.ViewDataBinding.safeUnbox(haveReply);
                        if (haveReply1) {
                                dirtyFlags |= 0x100L;
            }
            else {
                                dirtyFlags |= 0x80L;
            }
                        // Example: haveReply null, through safeUnbox, becomes false and gives
                        // GONE, while TRUE gives VISIBLE.
                        haveReplyVisibility = (haveReply1) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {
                        // safeUnbox turns a null state into 0. Only an exact -1 counts as
                        // editable; for example, state 0 or null makes stateEqMinus1 false.
                        androidxDatabindingViewDataBindingSafeUnboxState = (androidx.databinding.ViewDataBinding.safeUnbox(state));
                        stateEqMinus1 = (androidxDatabindingViewDataBindingSafeUnboxState) == (-1);
                        if (stateEqMinus1) {
                                dirtyFlags |= 0x40L;
            }
            else {
                                dirtyFlags |= 0x20L;
            }
        }

        // Runs when includeBean changed (0x4) or on a full rebind. It pushes the bean into the
        // child binding, whose own pass applies it.
        if ((dirtyFlags & 0x14L) != 0) {
            this.include.setIncludeBean(includeBean);
        }
        // The same computed visibility drives all three reply views, so they always appear or
        // disappear together.
        if ((dirtyFlags & 0x12L) != 0) {
            this.llFeedbackReply.setVisibility(haveReplyVisibility);
            this.tvFeedbackDesc.setVisibility(haveReplyVisibility);
            this.tvFeedbackReply.setVisibility(haveReplyVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With state -1 the text at slot 9 and the apply button are shown, and otherwise both
            // are hidden.
            this.mboundView9.setVisibility((stateEqMinus1) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.opinionApplyButton.setVisibility((stateEqMinus1) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.opinionDeviceName.setEnabled(stateEqMinus1);
            this.opinionDeviceSelect.setEnabled(stateEqMinus1);
            // The description field is made unfocusable rather than disabled, which stops it from
            // taking keyboard input when state is not -1.
            this.opinionProblemDes.setFocusable(stateEqMinus1);
            this.rbApp.setEnabled(stateEqMinus1);
            this.rbMessageDevice.setEnabled(stateEqMinus1);
        }
        // Runs last, so the child sees an includeBean set earlier in this same pass.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
