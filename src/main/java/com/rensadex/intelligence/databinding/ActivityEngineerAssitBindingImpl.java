/*
 * Implements the engineer-assist binding on top of a long bit mask of dirty flags. A static table
 * tells mapBindings which slot each view fills. The constructor registers the nested title binding
 * and forces a first full pass. setIncludeBean, changes in the child binding and invalidateAll
 * only set bits and schedule a rebind. executeBindings later takes the mask under the lock, clears
 * it, and pushes the bean into the title binding when the bean bit or the full-refresh bit is set.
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

public class ActivityEngineerAssitBindingImpl extends ActivityEngineerAssitBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are four slots in all: 0 is the root, 1 is the included title layout, and 2 and 3 are
    // the views looked up by id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"title_include"},
        new int[] {1},
        new int[] {R.layout.title_include});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab, 2);
    sViewsWithIds.put(R.id.assist_viewpage, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivityEngineerAssitBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityEngineerAssitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves local field 0 for watching the included binding. The casts
    // depend on the slot numbers set in the static block, so the two must change together.
    super(bindingComponent, root, 1
      , (androidx.viewpager2.widget.ViewPager2) bindings[3]
      , (com.rensadex.intelligence.databinding.TitleIncludeBinding) bindings[1]
      , (com.rensadex.intelligence.ui.view.CustomTabLayout) bindings[2]
      );
    setContainedBinding(this.include);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // This replaces the all-ones initial mask with only the full-refresh bit. The first
    // executeBindings therefore still pushes the bean, which is null if none was set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is a plain assignment, not OR, so any pending bits are dropped. That is safe
        // because 0x4 alone passes the 0x6 test in executeBindings.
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
    if (include.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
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
      // OR keeps bits that are already waiting. For example, a fresh binding holds 0x4, and after
      // this call it holds 0x6.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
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
  private boolean onChangeInclude(TitleIncludeBinding Include, int fieldId) {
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
      // The mask is read and cleared inside the lock. A setter that runs during this pass
      // therefore leaves its bit for the next pass instead of losing it.
      mDirtyFlags = 0;
    }
    com.rensadex.intelligence.bean.IncludeBean includeBean = mIncludeBean;

    // 0x6 covers the bean bit and the full-refresh bit. A change that only comes from the child
    // (0x1) skips this call.
    if ((dirtyFlags & 0x6L) != 0) {
      this.include.setIncludeBean(includeBean);
    }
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
