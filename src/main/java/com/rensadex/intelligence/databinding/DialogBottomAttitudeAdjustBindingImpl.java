/*
 * Concrete binding for dialog_bottom_attitude_adjust, created from an already inflated root.
 * mapBindings walks the tree into a 16-slot array, placing each view that has an id at the index
 * given in sViewsWithIds. The private constructor then reorders those slots into the base class's
 * alphabetical parameter list. Because the layout has no variables or observed fields, the
 * dirty-flag cycle only marks and clears a single flag.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

@SuppressWarnings("unused")
public class DialogBottomAttitudeAdjustBindingImpl extends DialogBottomAttitudeAdjustBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 holds the layout root, so ids start at 1. Every index here must match a bindings[...]
    // read in the private constructor.
    sViewsWithIds.put(R.id.bottom_title, 1);
    sViewsWithIds.put(R.id.line, 2);
    sViewsWithIds.put(R.id.gravity_view, 3);
    sViewsWithIds.put(R.id.aai1, 4);
    sViewsWithIds.put(R.id.gravity_group, 5);
    sViewsWithIds.put(R.id.cl_rocking_chair, 6);
    sViewsWithIds.put(R.id.btn_rocking_chair, 7);
    sViewsWithIds.put(R.id.img_rocking_chair, 8);
    sViewsWithIds.put(R.id.text_rocking_chair, 9);
    sViewsWithIds.put(R.id.line2, 10);
    sViewsWithIds.put(R.id.aai2, 11);
    sViewsWithIds.put(R.id.aai2_divider, 12);
    sViewsWithIds.put(R.id.aai2_tip, 13);
    sViewsWithIds.put(R.id.adjust_group, 14);
    sViewsWithIds.put(R.id.hint_view, 15);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public DialogBottomAttitudeAdjustBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 slots: the root at 0 plus the fifteen ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private DialogBottomAttitudeAdjustBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot is cast to the type its base parameter expects. For example, aai1 was put at 4,
    // and bindings[4] comes first because aai1 is first alphabetically. If the layout declares a
    // different view type, this throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (android.view.View) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.TextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[15]
        , (android.widget.ImageView) bindings[8]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[10]
        , (android.widget.TextView) bindings[9]
        );
    // Slot 0 is the layout root, which must be a ConstraintLayout.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
    setRootTag(root);
    // Sets the dirty flag and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Updated under the instance lock because a scheduled rebind may read or clear the flags.
        mDirtyFlags = 0x1L;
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
    // No variables are declared, so any id is reported as set and nothing is kept.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions to apply; clearing the flags makes hasPendingBindings false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  /**
   * All bits start set so the binding reads as pending as soon as this initializer runs. The
   * constructor then lowers the flags to 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
