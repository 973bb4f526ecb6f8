/*
 * Concrete binding for activity_ble_connect. The static tables give the root slot 0, the included
 * title binding slot 1 and the six views with ids slots 2 to 7. mapBindings fills an 8-entry array
 * from the inflated tree, and the private constructor passes the slots to the base class.
 * setIncludeBean stores the bean, sets bit 0x2 of mDirtyFlags and requests a rebind.
 * executeBindings clears the flags under the lock, forwards the bean to include2 only when bit 0x2
 * or 0x4 is set, and then runs include2's own pending bindings.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public class ActivityBleConnectBindingImpl extends ActivityBleConnectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // Slot 0 is the root, so title_include is a direct child of it; its binding goes into slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"title_include"},
        new int[] {1},
        new int[] {R.layout.title_include});
    // Each view id maps to the array slot that mapBindings fills when it finds that view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ble_connect_view, 2);
    sViewsWithIds.put(R.id.ts_hint, 3);
    sViewsWithIds.put(R.id.tv_hint, 4);
    sViewsWithIds.put(R.id.ble_scan, 5);
    sViewsWithIds.put(R.id.rc_ble_scan, 6);
    sViewsWithIds.put(R.id.op_mask, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityBleConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityBleConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's parameter order, not slot order: the connect view
    // comes from slot 2, the scan text from slot 5, and so on. Only include2 is observed, hence
    // the field count of 1.
    super(bindingComponent, root, 1
        , (com.rensadex.intelligence.ui.view.ConnectView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (com.rensadex.intelligence.databinding.TitleIncludeBinding) bindings[1]
        , (android.view.View) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextSwitcher) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Links include2 as a child so its rebind requests are routed through this binding.
    setContainedBinding(this.include2);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit so the first pass pushes the bean into include2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 alone marks a full refresh; executeBindings treats it like a new bean.
        mDirtyFlags = 0x4L;
    }
    include2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in include2 also counts, because executeBindings always runs it.
    if (include2.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 8 is accepted; any other id returns false and changes nothing.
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
      // The bean bit is ORed in so bits already waiting are kept until the next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    include2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is include2; changes from any other source are ignored.
      case 0 :
        return onChangeInclude2((com.rensadex.intelligence.databinding.TitleIncludeBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude2(com.rensadex.intelligence.databinding.TitleIncludeBinding Include2, int fieldId) {
    switch (fieldId) {
      // Only field id 0 sets the include bit; it does not trigger a new push of the bean.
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
      dirtyFlags = mDirtyFlags;
      // Copy and reset happen together under the lock, so bits set after this point wait for the
      // next pass.
      mDirtyFlags = 0;
    }
    com.rensadex.intelligence.bean.IncludeBean includeBean = mIncludeBean;

    // Example: right after construction the flags are 0x4, and 0x4 & 0x6 is nonzero, so the
    // initial bean, which may be null, reaches include2.
    if ((dirtyFlags & 0x6L) != 0) {
        this.include2.setIncludeBean(includeBean);
    }
    // Always runs, so include2 applies its own pending values even when the bean is unchanged.
    executeBindingsOn(include2);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): include2
      flag 1 (0x2L): includeBean
      flag 2 (0x4L): null
    flag mapping end*/
}
