/*
 * Concrete binding for activity_browser, with three slots: root 0, the included title binding 1
 * and the web view 2, filled by mapBindings from the inflated tree. setIncludeBean stores the
 * bean, sets bit 0x2 of mDirtyFlags and requests a rebind. executeBindings swaps the flags out
 * under the lock, forwards the bean to the nested binding when bit 0x2 or the full-refresh bit 0x4
 * is set, and then runs the nested binding's own pending work. The nested binding also receives
 * this binding's invalidation and lifecycle owner.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public class ActivityBrowserBindingImpl extends ActivityBrowserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: root 0, title binding 1 and web view 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // title_include sits directly in the root (slot 0), and its binding is stored in slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"title_include"},
        new int[] {1},
        new int[] {R.layout.title_include});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.browser_webview, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityBrowserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityBrowserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The field count of 1 is the nested binding, observed as local field 0; the casts must match
    // what mapBindings stored in each slot.
    super(bindingComponent, root, 1
        , (com.rensadex.intelligence.ui.view.RWebView) bindings[2]
        , (com.rensadex.intelligence.databinding.TitleIncludeBinding) bindings[1]
        );
    // Makes the nested binding a child so its rebind requests go through this binding.
    setContainedBinding(this.include);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves only the full-refresh bit set, which makes the first pass push the bean.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any earlier bits; 0x4 alone passes the 0x6 check in executeBindings.
        mDirtyFlags = 0x4L;
    }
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
    // The nested binding's pending work counts, because executeBindings always runs it.
    if (include.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 8 is the only variable here; anything else returns false unchanged.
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
      // ORed in so bits already waiting are not lost; a null bean still marks the bit.
      mDirtyFlags |= 0x2L;
    }
    // Listeners hear of the new value now; the views catch up on the requested rebind.
    notifyPropertyChanged(8);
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
        // Only local field 0, the nested binding, is tracked.
        return onChangeInclude((com.rensadex.intelligence.databinding.TitleIncludeBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(com.rensadex.intelligence.databinding.TitleIncludeBinding Include, int fieldId) {
    switch (fieldId) {
      // Field id 0 sets bit 0x1, which does not pass the 0x6 check, so the bean is not pushed
      // again for it.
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
      // Flags are read and zeroed together under the lock so no bit set in between is lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.rensadex.intelligence.bean.IncludeBean includeBean = mIncludeBean;

    // Example: a full refresh leaves 0x4 and a new bean leaves 0x2; either ANDed with 0x6 is
    // nonzero, so the bean is passed. A flag value of 0x1 alone gives zero and skips this.
    if ((dirtyFlags & 0x6L) != 0) {
        this.include.setIncludeBean(includeBean);
    }
    // Runs on every pass so the nested binding applies its own pending values.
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
