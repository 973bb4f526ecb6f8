/*
 * Implements the feedback binding, which maps a title include, two RecyclerViews and three
 * TextViews. It observes only the included title binding and holds one IncludeBean variable. As in
 * the other implementations, setters and child changes only set bits in mDirtyFlags.
 * executeBindings consumes those bits once per pass. Here that means forwarding the bean to the
 * title binding and then running the child's own bindings.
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

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are seven slots: 0 is the root, 1 is the included title layout, and 2 to 6 are the
    // views mapped by id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"title_include"},
        new int[] {1},
        new int[] {R.layout.title_include});
    // Each id is fixed to one slot, and the constructor casts by these slot numbers. For example,
    // tv_no_data lands in slot 6 and is read back as a TextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_opinion_feedback, 2);
    sViewsWithIds.put(R.id.rv_opinion_feedback, 3);
    sViewsWithIds.put(R.id.tv_feedback_record, 4);
    sViewsWithIds.put(R.id.rv_feedback_record, 5);
    sViewsWithIds.put(R.id.tv_no_data, 6);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivityFeedbackBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments are not in slot order. Slot 5 (rv_feedback_record) comes before slot 3
    // (rv_opinion_feedback), and slot 4 before 6 and 2, so any change to the table must be
    // mirrored here.
    super(bindingComponent, root, 1
      , (com.rensadex.intelligence.databinding.TitleIncludeBinding) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[2]
      );
    // Without this registration, changes inside the title binding would never set bit 0x1 in this
    // binding.
    setContainedBinding(this.include);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 alone makes the next executeBindings push the current bean, even when it is
        // still null.
        mDirtyFlags = 0x4L;
    }
    // The child is invalidated as well, so a full refresh reaches the title views too.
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
    // The child's pending bindings count here, because executeBindings flushes them through this
    // binding.
    if (include.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The IncludeBean cast throws ClassCastException if id 8 is paired with an object of another
    // type.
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
      // The bit is ORed in so that a pending full refresh (0x4) or child change (0x1) is kept.
      // Together they can reach 0x7.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included title binding follows the same lifecycle owner as this binding.
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the only one registered. Any other id yields false and sets no bit.
        return onChangeInclude((com.rensadex.intelligence.databinding.TitleIncludeBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(TitleIncludeBinding Include, int fieldId) {
    // Only field id 0 marks the child dirty. Other field ids from the child leave the mask
    // unchanged.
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
      // Swapping the mask to zero under the lock ensures each bit is handled by exactly one pass.
      mDirtyFlags = 0;
    }
    com.rensadex.intelligence.bean.IncludeBean includeBean = mIncludeBean;

    // The test passes for the bean bit (0x2) or the full-refresh bit (0x4). For example, a fresh
    // binding with a bean set holds 0x6 and pushes it.
    if ((dirtyFlags & 0x6L) != 0) {
      this.include.setIncludeBean(includeBean);
    }
    // This call is unconditional, so work pending in the title binding is flushed even when this
    // mask held only 0x1.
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
