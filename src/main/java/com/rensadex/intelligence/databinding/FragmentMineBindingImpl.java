/*
 * Implements the fragment_mine binding. It maps the inflated views into an array once, then keeps
 * a bit mask of which inputs changed and refreshes only the views that depend on them. The setters
 * for the user, the massage-time bean and the notice state each set one bit and request a rebind.
 * executeBindings later copies and clears the mask, reads the current values and writes the
 * results: the nickname into two text views, the notice state into one view's visibility, and the
 * bean into the included layout's binding. The included binding is invalidated, checked for
 * pending work, given the lifecycle owner and executed along with this one.
 */
package com.rensadex.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * Declares one included layout, layout_massage_time_include. It sits inside the view at index
     * 3 and is stored in bindings slot 5; 22 is the size of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(3, 
            new String[] {"layout_massage_time_include"},
            new int[] {5},
            new int[] {com.rensadex.intelligence.R.layout.layout_massage_time_include});
        // Maps views that have an id but no expression to their slots in the bindings array. Slots
        // 0 to 4 are not listed because those views are located by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rensadex.intelligence.R.id.line3, 6);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.head_view, 7);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.mine_message, 8);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.nsv_content, 9);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.fl_avatar, 10);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.mine_user_avatar, 11);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.mine_user_avatar_frame, 12);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.v_avatar_response, 13);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.ll_personal_page, 14);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.mine_user_desc, 15);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.line4, 16);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.cl_sign_in, 17);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.tv_sign_tip, 18);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.iv_sign_in_right, 19);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.rc_mine_service_item, 20);
        sViewsWithIds.put(com.rensadex.intelligence.R.id.rc_mine_item, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 22-slot array, which the private
        // constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the included binding is the only observed local field, with
        // id 0 in onFieldChange. Each cast index must match the slot given in the static block or
        // by tag; for example, clSignIn comes from slot 17.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.rensadex.intelligence.databinding.LayoutMassageTimeIncludeBinding) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[13]
            );
        // Registers the included binding as contained in this one.
        setContainedBinding(this.includeMassage);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // These views were located by their tags; the tags are cleared once the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mineUserName.setTag(null);
        this.mineUserNameBar.setTag(null);
        // Tags the root view with this binding.
        setRootTag(root);
        // Marks everything dirty so the first pass binds all views, even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the all-views flag. Every test in executeBindings includes it (0x12,
                // 0x14 and 0x18), so all three branches run. Assigning, rather than OR-ing, also
                // drops any earlier bits.
                mDirtyFlags = 0x10L;
        }
        // The included layout keeps its own dirty state, so it must be invalidated separately.
        includeMassage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it too.
        if (includeMassage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids: 37 userInfo, 23 massageTimeBean, 27 noticeState
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id that is not listed returns false without touching any field. A listed id whose
        // value has the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (37 == variableId) {
            setUserInfo((com.rensadex.intelligence.bean.User) variable);
        }
        else if (23 == variableId) {
            setMassageTimeBean((com.rensadex.intelligence.ui.mine.bean.MassageTimeBean) variable);
        }
        else if (27 == variableId) {
            setNoticeState((com.rensadex.intelligence.ui.mine.bean.NoticeStateBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.rensadex.intelligence.bean.User UserInfo) {
        // Sets bit 0x2, which executeBindings tests as part of 0x12 to refresh both name views.
        // notifyPropertyChanged informs property listeners, and requestRebind schedules a pass
        // instead of binding at once.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setMassageTimeBean(@Nullable com.rensadex.intelligence.ui.mine.bean.MassageTimeBean MassageTimeBean) {
        // Bit 0x4 leads only to handing the bean on to the included binding.
        this.mMassageTimeBean = MassageTimeBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setNoticeState(@Nullable com.rensadex.intelligence.ui.mine.bean.NoticeStateBean NoticeState) {
        // Bit 0x8 drives only the visibility of the view in slot 2.
        this.mNoticeState = NoticeState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding uses the same lifecycle owner as this one.
        includeMassage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding. No other local field exists, so any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeMassage((com.rensadex.intelligence.databinding.LayoutMassageTimeIncludeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeMassage(com.rensadex.intelligence.databinding.LayoutMassageTimeIncludeBinding IncludeMassage, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the included binding sets bit 0x1. Returning true reports the
            // change to the base class.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock. A setter that runs during this pass
            // therefore sets fresh bits, which the next pass picks up instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensadex.intelligence.bean.User userInfo = mUserInfo;
        java.lang.String userInfoNickname = null;
        com.rensadex.intelligence.ui.mine.bean.MassageTimeBean massageTimeBean = mMassageTimeBean;
        int ivSignInRightVGONEVISIBLE = 0;
        com.rensadex.intelligence.ui.mine.bean.NoticeStateBean noticeState = mNoticeState;
        boolean noticeStateStateInt0 = false;
        int noticeStateState = 0;

        // 0x12 is the userInfo bit plus the all flag. With a null user, the nickname stays null
        // and both name views receive null text.
        if ((dirtyFlags & 0x12L) != 0) {



                if (userInfo != null) {
                    // read userInfo.nickname
                    userInfoNickname = userInfo.getNickname();
                }
        }
        // With a null notice state, the state stays at its initial 0 and the view is hidden. For
        // example, state 0 gives View.GONE and state 1 gives View.VISIBLE.
        if ((dirtyFlags & 0x18L) != 0) {



                if (noticeState != null) {
                    // read noticeState.state
                    noticeStateState = noticeState.getState();
                }


                // read noticeState.state == 0
                noticeStateStateInt0 = (noticeStateState) == (0);
            // Bits 0x40 and 0x20 record which side of the conditional was taken, in the local copy
            // only; they are never written back to mDirtyFlags.
            if((dirtyFlags & 0x18L) != 0) {
                if(noticeStateStateInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read noticeState.state == 0 ? View.GONE : View.VISIBLE
                ivSignInRightVGONEVISIBLE = ((noticeStateStateInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            // Hands the bean to the included binding, whose pending work executeBindingsOn runs at
            // the end of this method.
            this.includeMassage.setMassageTimeBean(massageTimeBean);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Slot 2 is a plain View whose visibility follows noticeState: GONE when the state is
            // 0, VISIBLE otherwise.
            this.mboundView2.setVisibility(ivSignInRightVGONEVISIBLE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Both name views show the same nickname and are refreshed together whenever userInfo
            // changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mineUserName, userInfoNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mineUserNameBar, userInfoNickname);
        }
        // Runs the included binding's pending work after this binding's own views, on every pass.
        executeBindingsOn(includeMassage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeMassage
        flag 1 (0x2L): userInfo
        flag 2 (0x4L): massageTimeBean
        flag 3 (0x8L): noticeState
        flag 4 (0x10L): null
    flag mapping end*/
}
