/*
 * Maps the shoulder check layout's views once, keeps a bit mask of pending changes, and on each
 * rebind sets the visibility of three views from checkState. The static id table and mapBindings
 * fill a 14-slot array, and the private constructor casts its slots into the base-class fields.
 * Only setCheckState marks a bit and requests a rebind; the other two setters just store their
 * value. executeBindings takes and clears the mask under the object lock, then applies visibility
 * only when bit 0x2 or 0x8 is set.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public class FragmengtShoulderCheckBindingImpl extends FragmengtShoulderCheckBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to array slots 4 to 13. Slots 0 to 3 hold the root, checkBg, stateImg and
    // checkAdjustView, the views whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.head_view, 4);
    sViewsWithIds.put(R.id.btn_stop_icon, 5);
    sViewsWithIds.put(R.id.btn_stop, 6);
    sViewsWithIds.put(R.id.title, 7);
    sViewsWithIds.put(R.id.btn_adjust_skip, 8);
    sViewsWithIds.put(R.id.auto_check_title, 9);
    sViewsWithIds.put(R.id.check_progress_title, 10);
    sViewsWithIds.put(R.id.center, 11);
    sViewsWithIds.put(R.id.btn_adjust_up, 12);
    sViewsWithIds.put(R.id.btn_shoulder_adjust_down, 13);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmengtShoulderCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the array size: one slot for each index 0 to 13 read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmengtShoulderCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots line up with the base constructor's parameters by position, so bindings[9] becomes
    // autoCheckTitle and bindings[3] becomes checkAdjustView.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[9]
      , (androidx.appcompat.widget.AppCompatButton) bindings[8]
      , (androidx.appcompat.widget.AppCompatButton) bindings[12]
      , (androidx.appcompat.widget.AppCompatButton) bindings[13]
      , (androidx.appcompat.widget.AppCompatButton) bindings[6]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
      , (androidx.constraintlayout.widget.Guideline) bindings[11]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[10]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[7]
      );
    this.checkAdjustView.setTag(null);
    this.checkBg.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.stateImg.setTag(null);
    // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can find it
    // later.
    setRootTag(root);
    // Forces a first pass even if setCheckState is never called. With checkState still null, that
    // pass shows checkBg and hides checkAdjustView and stateImg.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the invalidate-all bit. Assigning instead of OR-ing drops other bits, but 0x8
        // alone passes the 0xa test in executeBindings.
        mDirtyFlags = 0x8L;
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
    // Each id routes to one setter, and 1 is the same id that setCheckState passes to
    // notifyPropertyChanged. An unknown id returns false, and a value of the wrong type throws
    // ClassCastException at the cast.
    if (8 == variableId) {
      setIncludeBean((com.rensadex.intelligence.bean.IncludeBean) variable);
    }
    else if (1 == variableId) {
      setCheckState((java.lang.Integer) variable);
    }
    else if (4 == variableId) {
      setChairState((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIncludeBean(@Nullable com.rensadex.intelligence.bean.IncludeBean IncludeBean) {
    // Stores only: no dirty bit, no rebind, and executeBindings never reads this field.
    this.mIncludeBean = IncludeBean;
  }

  public void setCheckState(@Nullable java.lang.Integer CheckState) {
    this.mCheckState = CheckState;
    synchronized(this) {
        // OR keeps bits already pending, such as 0x8 from invalidateAll.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    // Schedules executeBindings instead of running it now, so several setter calls in a row share
    // one pass.
    super.requestRebind();
  }

  public void setChairState(@Nullable java.lang.Integer ChairState) {
    this.mChairState = ChairState;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because this binding registers no observable fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and zeroing the mask inside the lock means a setter running during this pass
        // sets fresh bits for the next pass instead of losing them.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Integer checkState = mCheckState;
    int androidxDatabindingViewDataBindingSafeUnboxCheckState = 0;
    int androidxDatabindingViewDataBindingSafeUnboxCheckState1 = 0;
    boolean checkStateZero = false;
    boolean checkStateZeroOne = false;
    int checkStateTwoCheckAdjustViewViewVISIBLEViewGONE = 0;
    int checkStateTwoCheckAdjustViewViewVISIBLEViewGONECheckAdjustViewAndroidVisibilityVISIBLEViewGONE = 0;

    // 0xa is 0x2 | 0x8, so this acts when the check state changed or everything was invalidated.
    if ((dirtyFlags & 0xaL) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(checkState)
                    androidxDatabindingViewDataBindingSafeUnboxCheckState = androidx.databinding.ViewDataBinding.safeUnbox(checkState);
                // read androidx.databinding.ViewDataBinding.safeUnbox(checkState) != 2
                checkStateZero = (androidxDatabindingViewDataBindingSafeUnboxCheckState) != (2);
                // read androidx.databinding.ViewDataBinding.safeUnbox(checkState) == 2
                checkStateZeroOne = (androidxDatabindingViewDataBindingSafeUnboxCheckState) == (2);
        if((dirtyFlags & 0xaL) != 0) {
            if(checkStateZero) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0xaL) != 0) {
            if(checkStateZeroOne) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
            }
        }


        // read checkStateZero ? View.VISIBLE : View.INVISIBLE
        checkStateTwoCheckAdjustViewViewVISIBLEViewGONE = ((checkStateZero) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

        // read checkStateZero ? View.GONE : View.VISIBLE
        androidxDatabindingViewDataBindingSafeUnboxCheckState1 = ((checkStateZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

        // read checkStateZeroOne ? View.VISIBLE : View.INVISIBLE
        checkStateTwoCheckAdjustViewViewVISIBLEViewGONECheckAdjustViewAndroidVisibilityVISIBLEViewGONE = ((checkStateZeroOne) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }
    if ((dirtyFlags & 0xaL) != 0) {

        // For checkState 2, checkAdjustView is VISIBLE, checkBg INVISIBLE and stateImg VISIBLE.
        // For any other value, with null read as 0, they are GONE, VISIBLE and INVISIBLE.
        this.checkAdjustView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCheckState1);
        this.checkBg.setVisibility(checkStateTwoCheckAdjustViewViewVISIBLEViewGONE);
        this.stateImg.setVisibility(checkStateTwoCheckAdjustViewViewVISIBLEViewGONECheckAdjustViewAndroidVisibilityVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
