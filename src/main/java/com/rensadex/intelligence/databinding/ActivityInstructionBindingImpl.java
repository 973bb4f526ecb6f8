/*
 * Implements the instruction-screen binding. The constructor maps the layout's seven views into an
 * array: slot 0 is the root, 1 and 2 are the web view and PDF group, 3 and 4 are included layouts,
 * and 5 and 6 are found by id. It hands them to the base class and schedules a first full pass.
 * Setters and the include change callbacks set bits in mDirtyFlags, and executeBindings snapshots
 * and clears those bits under the lock, then updates only the views whose bits are set.
 * Invalidation, pending checks and the lifecycle owner are passed on to both includes.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public class ActivityInstructionBindingImpl extends ActivityInstructionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized to the seven binding slots; both includes hang off root slot 0 and fill slots 3 and 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
            new String[] {"title_include", "no_net_view"},
            new int[] {3, 4},
            new int[] {R.layout.title_include,
                R.layout.no_net_view});
    // Views that have an id but no binding expression are placed at slots 5 and 6, so pdf and
    // pdfProgress still land in the array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pdf, 5);
    sViewsWithIds.put(R.id.pdf_progress, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityInstructionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and returns a 7-element array, which the private
    // constructor casts slot by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityInstructionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 local fields match the two included bindings handled as cases 0 and 1 in onFieldChange.
    super(bindingComponent, root, 2
      , (com.rensadex.intelligence.ui.view.RWebView) bindings[1]
      , (androidx.constraintlayout.widget.Group) bindings[2]
      , (com.rensadex.intelligence.databinding.TitleIncludeBinding) bindings[3]
      , (com.rensadex.intelligence.databinding.NoNetViewBinding) bindings[4]
      , (com.github.barteksc.pdfviewer.PDFView) bindings[5]
      , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[6]
      );
    // Bound views have their tags cleared after mapping; the root gets the binding tag through
    // setRootTag instead.
    this.browserWebview.setTag(null);
    this.detailPdfGroup.setTag(null);
    // Registers the include as a child of this binding, so this binding drives its rebinds.
    setContainedBinding(this.include);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.netError);
    setRootTag(root);
    // Forces a first pass while both variables are still null: safeUnbox(null) is false, so the
    // web view starts VISIBLE and the PDF group GONE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR, because flag 0x10 falls inside every mask that
        // executeBindings tests (0x18 and 0x14), so it refreshes all views by itself.
        mDirtyFlags = 0x10L;
    }
    include.invalidateAll();
    netError.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true if this binding has its own dirty bits, and otherwise asks each include in
        // turn.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (include.hasPendingBindings()) {
        return true;
    }
    if (netError.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable ids 8 and 32 match the ids the setters pass to notifyPropertyChanged; any other id
    // changes nothing and returns false.
    if (8 == variableId) {
      setIncludeBean((com.rensadex.intelligence.bean.IncludeBean) variable);
    }
    else if (32 == variableId) {
      setShowPdf((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIncludeBean(@Nullable com.rensadex.intelligence.bean.IncludeBean IncludeBean) {
    // Only records the change (flag 0x4) and requests a rebind; the title include receives the
    // bean later, in executeBindings.
    this.mIncludeBean = IncludeBean;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setShowPdf(@Nullable java.lang.Boolean ShowPdf) {
    // Records flag 0x8; the two visibilities are worked out later, in executeBindings.
    this.mShowPdf = ShowPdf;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passes the owner down so both included bindings share the same lifecycle owner.
    super.setLifecycleOwner(lifecycleOwner);
    include.setLifecycleOwner(lifecycleOwner);
    netError.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is the title include and 1 is netError; returning true tells the base class
    // that a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeInclude((com.rensadex.intelligence.databinding.TitleIncludeBinding) object, fieldId);
      case 1 :
        return onChangeNetError((com.rensadex.intelligence.databinding.NoNetViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(com.rensadex.intelligence.databinding.TitleIncludeBinding include, int fieldId) {
    // Only fieldId 0 sets bit 0x1. No mask in executeBindings tests 0x1 or 0x2, so these bits only
    // make hasPendingBindings report work and cause a pass.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNetError(com.rensadex.intelligence.databinding.NoNetViewBinding netError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags inside the lock means a setter that runs during this pass sets
    // a fresh bit and gets its own pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each variable is read once into a local, so the whole pass works from one value even if a
    // setter runs meanwhile.
    com.rensadex.intelligence.bean.IncludeBean includeBean = mIncludeBean;
    java.lang.Boolean showPdf = mShowPdf;
    int androidxDatabindingViewDataBindingSafeUnboxShowPdfViewGONEViewVISIBLE = 0;
    int androidxDatabindingViewDataBindingSafeUnboxShowPdfViewVISIBLEViewGONE = 0;
    java.lang.Boolean showPdf1 = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowPdf1 = false;

    // 0x18 is showPdf (0x8) or invalidate-all (0x10). Example: showPdf TRUE gives the web view
    // GONE and the group VISIBLE; FALSE or null gives the reverse.
    if ((dirtyFlags & 0x18L) != 0) {



          // read ShowPdf
          showPdf1 = showPdf;
          // read androidx.databinding.ViewDataBinding.safeUnbox(ShowPdf)
          androidxDatabindingViewDataBindingSafeUnboxShowPdf1 = androidx.databinding.ViewDataBinding.safeUnbox(showPdf1);
      if((dirtyFlags & 0x18L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxShowPdf1) {
                // The branch bits from 0x20 to 0x100 go only into the local copy, and nothing
                // later in this method tests them.
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
        }
        else {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
        }
      }


          // read androidx.databinding.ViewDataBinding.safeUnbox(ShowPdf) ? View.GONE : View.VISIBLE
          androidxDatabindingViewDataBindingSafeUnboxShowPdfViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxShowPdf1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
          // read androidx.databinding.ViewDataBinding.safeUnbox(ShowPdf) ? View.VISIBLE : View.GONE
          androidxDatabindingViewDataBindingSafeUnboxShowPdfViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowPdf1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    // 0x14 is includeBean (0x4) or invalidate-all (0x10).
    if ((dirtyFlags & 0x14L) != 0) {

        this.include.setIncludeBean(includeBean);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        this.browserWebview.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowPdfViewGONEViewVISIBLE);
        this.detailPdfGroup.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowPdfViewVISIBLEViewGONE);
    }
    // Included bindings run after this layout's own updates, so the bean just forwarded is applied
    // in the same pass.
    executeBindingsOn(include);
    executeBindingsOn(netError);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): include
      flag 1 (0x2L): netError
      flag 2 (0x4L): includeBean
      flag 3 (0x8L): showPdf
      flag 4 (0x10L): invalidate all
      flag 5 (0x20L), 7 (0x80L): safeUnbox(showPdf) is false
      flag 6 (0x40L), 8 (0x100L): safeUnbox(showPdf) is true
    flag mapping end*/
}
