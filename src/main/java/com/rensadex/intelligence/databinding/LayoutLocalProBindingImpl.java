/*
 * Concrete binding for layout_local_pro. It maps the root into slot 0, the included title_include
 * binding into slot 1, and the title and rv_local views into slots 2 and 3. Three dirty bits drive
 * rebinding: 0x1 means the included binding changed, 0x2 means the bean was set, and 0x4 means
 * everything was invalidated. executeBindings reads and clears the bits under the lock. When a new
 * bean or a full invalidation is pending, it passes the bean down to the included binding, and
 * then it always runs the included binding's own pending bindings. Invalidation, pending checks
 * and the lifecycle owner are all forwarded to the included binding as well.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;

public class LayoutLocalProBindingImpl extends LayoutLocalProBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized for four slots. setIncludes(0, ...) places the include under the root in slot 0 and
    // stores its binding in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"title_include"},
        new int[] {1},
        new int[] {R.layout.title_include});
    sViewsWithIds = new SparseIntArray();
    // The title view's id comes from androidx.media's R class.
    sViewsWithIds.put(androidx.media.R.id.title, 2);
    sViewsWithIds.put(R.id.rv_local, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;
  public LayoutLocalProBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root, the include, and the two id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutLocalProBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable field, the included binding, which onFieldChange receives as local field 0.
    super(bindingComponent, root, 1
        , (TitleIncludeBinding) bindings[1]
        , (RecyclerView) bindings[3]
        , (TextView) bindings[2]
        );
    // Registers include as contained by this binding.
    setContainedBinding(this.include);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-invalidation bit; the include is also invalidated so that both rebind.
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
    // A pending rebind inside the include also counts as pending here.
    if (include.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 8 is the generated id of the includeBean variable
    if (8 == variableId) {
      // A non-null value that is not an IncludeBean throws ClassCastException.
      setIncludeBean((IncludeBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIncludeBean(@Nullable IncludeBean IncludeBean) {
    this.mIncludeBean = IncludeBean;
    synchronized(this) {
      // The OR keeps any other pending bits.
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners of variable id 8, the includeBean id.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that LiveData in the included layout observes the same owner.
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInclude((TitleIncludeBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(TitleIncludeBinding include, int fieldId) {
    // field id 0 means every property of the included binding changed
    if (fieldId == 0) {
      synchronized(this) {
          // Marks the include as changed so executeBindings runs again.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so changes made during binding set fresh
    // bits for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    IncludeBean includeBean = mIncludeBean;
    // For example, after setIncludeBean the flags are 0x2, and 0x2 & 0x6 is non-zero, so the bean
    // is forwarded. If only the include changed, the flags are 0x1, and 0x1 & 0x6 is 0, so
    // forwarding is skipped.
    if ((dirtyFlags & 0x6L) != 0) {
        this.include.setIncludeBean(includeBean);
    }
    // Runs every time, so the include's pending bindings are flushed even when no bean was
    // forwarded.
    executeBindingsOn(include);
  }

  /* flag mapping
      flag 0 (0x1L): include
      flag 1 (0x2L): includeBean
      flag 2 (0x4L): null
    flag mapping end*/
}
