/*
 * Implements the flash and guide binding. It has no included layouts and no observed fields, and
 * its state is a single nullable Integer position. setPosition and invalidateAll set bits in
 * mDirtyFlags and schedule a rebind. executeBindings then reads the position once, derives two
 * visibility values from whether it equals 2, and applies them to goBtn, guideIndicator and
 * jumpGoBtn. Every other mapped view is only held, never updated here.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public class ActivityFlashBindingImpl extends ActivityFlashBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so mapBindings needs only the id table.
    sIncludes = null;
    // Slots 4 to 8 are found by id. Slots 1 to 3 (jumpGoBtn, goBtn, guideIndicator) are not listed
    // here, and the constructor clears their tags once they are mapped.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flash_view, 4);
    sViewsWithIds.put(R.id.appCompatImageView, 5);
    sViewsWithIds.put(R.id.tv_slogan, 6);
    sViewsWithIds.put(R.id.guide_view, 7);
    sViewsWithIds.put(R.id.guide_vp, 8);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivityFlashBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots in total, indexes 0 to 8. Slot 0 is the root ConstraintLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityFlashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because nothing is observed. This is why onFieldChange has no
    // cases.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (androidx.appcompat.widget.AppCompatButton) bindings[2]
      , (com.youth.banner.indicator.RectangleIndicator) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (androidx.viewpager2.widget.ViewPager2) bindings[8]
      , (androidx.appcompat.widget.AppCompatButton) bindings[1]
      , (android.widget.TextView) bindings[6]
      );
    // Only the three views whose visibility executeBindings sets, plus the root, have their tags
    // cleared after mapping.
    this.goBtn.setTag(null);
    this.guideIndicator.setTag(null);
    this.jumpGoBtn.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // This replaces the all-ones initial mask with 0x2, so the first pass applies the visibility
    // for the current position, treating null as 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // There is no child binding, so pending work is only what the local mask holds.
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
    // Only id 28 is accepted. Any other id returns false without touching the position.
    if (28 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(@Nullable java.lang.Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      // ORing keeps a pending full refresh. A fresh binding goes from 0x2 to 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are registered, so every notification returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and zeroing the mask in one locked step means a setPosition during this pass
      // schedules its own later pass.
      mDirtyFlags = 0;
    }
    // Both defaults equal View.VISIBLE, but they are only used when the 0x3 test passes, and that
    // branch recomputes them first.
    int goBtnVisibility = 0;
    int guideVisibility = 0;
    java.lang.Integer position = mPosition;

    if ((dirtyFlags & 0x3L) != 0) {
        // safeUnbox turns a null position into 0, so no NullPointerException is thrown.
        int safeUnboxPosition = ViewDataBinding.safeUnbox(position);
        // Example: position 2 makes positionNotTwo false and positionIsTwo true. Position 0 or
        // null gives the opposite.
        boolean positionNotTwo = safeUnboxPosition != 2;
        boolean positionIsTwo = safeUnboxPosition == 2;
        if ((dirtyFlags & 0x3L) != 0) {
            if(positionNotTwo) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(positionIsTwo) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // indicator and skip button show on every page except position 2, the go button only there
        guideVisibility = ((positionNotTwo) ? (View.VISIBLE) : (View.GONE));
        goBtnVisibility = ((positionIsTwo) ? (View.VISIBLE) : (View.GONE));
    }
    // Example: for position 2, goBtn becomes VISIBLE while guideIndicator and jumpGoBtn become
    // GONE. For position 1, the reverse.
    if ((dirtyFlags & 0x3L) != 0) {
        this.goBtn.setVisibility(goBtnVisibility);
        this.guideIndicator.setVisibility(guideVisibility);
        // jumpGoBtn reuses guideVisibility, so it always matches the indicator.
        this.jumpGoBtn.setVisibility(guideVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): position
      flag 1 (0x2L): null
    flag mapping end*/
}
