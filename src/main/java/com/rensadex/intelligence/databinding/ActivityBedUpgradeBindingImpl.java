/*
 * Concrete binding for activity_bed_upgrade. A static table gives each view a slot in a 16-entry
 * array, mapBindings fills that array from the inflated tree, and the private constructor hands
 * the slots to the base class. setIncludeBean stores the bean, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the flags under the lock and pushes the
 * bean into the nested title binding only when the bean bit or the full-refresh bit is set. The
 * nested binding is registered as contained, so invalidation, pending checks and the lifecycle
 * owner are passed on to it.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public class ActivityBedUpgradeBindingImpl extends ActivityBedUpgradeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sixteen slots: the root (0), the header view (1), the included binding (2) and thirteen
    // views with ids at slots 3 to 15.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    // The title_include layout sits inside the view in slot 1, and its binding is placed in slot
    // 2.
    sIncludes.setIncludes(1, 
        new String[] {"title_include"},
        new int[] {2},
        new int[] {R.layout.title_include});
    // Maps each view id to its array slot so mapBindings can place views it finds by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rc_upgrade, 3);
    sViewsWithIds.put(R.id.setting_close, 4);
    sViewsWithIds.put(R.id.progress_view, 5);
    sViewsWithIds.put(R.id.progress_title, 6);
    sViewsWithIds.put(R.id.progress_per, 7);
    sViewsWithIds.put(R.id.progress, 8);
    sViewsWithIds.put(R.id.upgrade_hint, 9);
    sViewsWithIds.put(R.id.p_s, 10);
    sViewsWithIds.put(R.id.p, 11);
    sViewsWithIds.put(R.id.t, 12);
    sViewsWithIds.put(R.id.loading_view, 13);
    sViewsWithIds.put(R.id.lt, 14);
    sViewsWithIds.put(R.id.avl, 15);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityBedUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree once, and its array goes to the private constructor, because the
    // this() call must be the first statement.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityBedUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: only the nested binding, as local field 0, is observed. Each
    // cast must match the view type found in that slot.
    super(bindingComponent, root, 1
        , (com.wang.avi.AVLoadingIndicatorView) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.rensadex.intelligence.databinding.TitleIncludeBinding) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.SeekBar) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.rensadex.intelligence.ui.view.SureButton) bindings[4]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[9]
        );
    // Slots 0 and 1 are not in sViewsWithIds, so they were found by their tags; the tags are
    // cleared once the views are mapped.
    this.headView.setTag(null);
    // Registers the nested binding as a child, so rebind requests from it are routed through this
    // binding.
    setContainedBinding(this.include);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so the binding can later be looked up from the root view.
    setRootTag(root);
    // Starts with every value dirty so the first executeBindings pass pushes the initial bean,
    // even if it is null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: 0x4 on its own means a full refresh and passes the 0x6 test in
        // executeBindings.
        mDirtyFlags = 0x4L;
    }
    // The nested binding is invalidated too, because its state is not covered by this binding's
    // flags.
    include.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the initial all-ones value.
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
    // 8 is the id this binding accepts for includeBean; any other id leaves everything unchanged
    // and returns false.
    if (8 == variableId) {
      setIncludeBean((com.rensadex.intelligence.bean.IncludeBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIncludeBean(@Nullable com.rensadex.intelligence.bean.IncludeBean IncludeBean) {
    this.mIncludeBean = IncludeBean;
    synchronized(this) {
      // OR keeps bits that are already waiting; a null bean still sets the bit and is passed on.
      mDirtyFlags |= 0x2L;
    }
    // Listeners are notified right away, while the views change only on the rebind pass requested
    // next.
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed down so the nested binding observes the same lifecycle.
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the nested binding; any other id is not tracked and returns false.
        return onChangeInclude((com.rensadex.intelligence.databinding.TitleIncludeBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(com.rensadex.intelligence.databinding.TitleIncludeBinding Include, int fieldId) {
    switch (fieldId) {
      // Only field id 0 marks the include dirty; returning true tells the base class that a rebind
      // is needed.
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
      // Taking and clearing the flags under the lock means a change that arrives during this pass
      // sets new bits and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.rensadex.intelligence.bean.IncludeBean includeBean = mIncludeBean;

    // Example: after setIncludeBean alone the flags are 0x2, and 0x2 & 0x6 is nonzero, so the bean
    // is pushed. A change reported only by the include leaves 0x1, and 0x1 & 0x6 is zero, so this
    // step is skipped.
    if ((dirtyFlags & 0x6L) != 0) {
        this.include.setIncludeBean(includeBean);
    }
    // Runs whatever the flags, so the nested binding applies its own pending values.
    executeBindingsOn(include);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): include
      flag 1 (0x2L): includeBean
      flag 2 (0x4L): null
    flag mapping end*/
}
