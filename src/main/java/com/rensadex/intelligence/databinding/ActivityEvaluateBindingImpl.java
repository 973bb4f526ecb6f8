/*
 * Implements the evaluate binding, where the only mapped view besides the root is the included
 * title layout. Setter calls, changes in the child binding and invalidateAll record bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits, passes the
 * current IncludeBean to the title binding when the bean bit or the full-refresh bit is set, and
 * then always flushes the child.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rensadex.intelligence.R;

public class ActivityEvaluateBindingImpl extends ActivityEvaluateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are two slots: slot 0 is the root ConstraintLayout and slot 1 is the title_include
    // layout. No other views are looked up.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"title_include"},
        new int[] {1},
        new int[] {R.layout.title_include});
    // No views are mapped by id, so mapBindings fills only the root and the include.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivityEvaluateBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityEvaluateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (com.rensadex.intelligence.databinding.TitleIncludeBinding) bindings[1]
      );
    // Registering the child lets its property changes reach onFieldChange under local field 0.
    setContainedBinding(this.include);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only 0x4 is enough to force the bean through on the next pass, because 0x4 falls
        // inside the 0x6 mask.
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
    // The binding reports pending work while the title binding still has unflushed changes, even
    // if its own mask is zero.
    if (include.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 8 maps to a variable here. Every other id returns false and leaves the binding
    // unchanged.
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
      mDirtyFlags |= 0x2L;
    }
    // Property listeners are told at once, but the views change only when the scheduled rebind
    // runs executeBindings.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same lifecycle owner as this one.
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only local field 0, the included binding, is observed. Any other id returns false, and
        // the mask stays as it was.
        return onChangeInclude((com.rensadex.intelligence.databinding.TitleIncludeBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(TitleIncludeBinding Include, int fieldId) {
    // Field id 0 from the child sets bit 0x1 and reports the change as handled. Other ids are
    // ignored.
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
      // The mask is cleared while the lock is held, so bits set by a concurrent setter after this
      // point survive for the next pass.
      mDirtyFlags = 0;
    }
    com.rensadex.intelligence.bean.IncludeBean includeBean = mIncludeBean;

    // Example: after only a child change the mask is 0x1, and 0x1 & 0x6 is 0, so the bean is not
    // pushed again.
    if ((dirtyFlags & 0x6L) != 0) {
      this.include.setIncludeBean(includeBean);
    }
    // The child's bindings always run here, so its pending work is done in the same pass as the
    // parent.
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
