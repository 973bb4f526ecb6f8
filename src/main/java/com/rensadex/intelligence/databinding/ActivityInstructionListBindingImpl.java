/*
 * Implements the instruction-list binding. Construction maps thirteen views into an array, where
 * slots 5 and 6 are included layouts and slots 7 to 12 are found by id, then passes them to the
 * base class and requests a first full pass. Setters and the include callbacks set bits in
 * mDirtyFlags, and executeBindings snapshots and clears them under the lock and updates only the
 * views whose bits are set. An inverse listener on the EditText writes typed text back through
 * setKeys, so the keys variable follows what the user types.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public class ActivityInstructionListBindingImpl extends ActivityInstructionListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Thirteen binding slots; both includes hang off root slot 0 and fill slots 5 and 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, 
            new String[] {"title_include", "no_net_view"},
            new int[] {5, 6},
            new int[] {R.layout.title_include,
                R.layout.no_net_view});
    // Views that have an id but no binding expression go into slots 7 to 12, so the head view,
    // search button, container, lt, spinner and result list still reach the array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.head_view, 7);
    sViewsWithIds.put(R.id.btn_search, 8);
    sViewsWithIds.put(R.id.cl_container, 9);
    sViewsWithIds.put(R.id.lt, 10);
    sViewsWithIds.put(R.id.avl, 11);
    sViewsWithIds.put(R.id.rv_search_result, 12);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Runs on each text change: it reads the EditText's current text as a String and passes it to
   * setKeys. That marks flag 0x10 and requests a rebind, and the rebind then sets the same text
   * back on the EditText.
   */
  private androidx.databinding.InverseBindingListener searchKeysandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of keys
          //         is setKeys((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchKeys);
          // localize variables for thread safety
          // keys
          java.lang.String keys = mKeys;


          setKeys((java.lang.String) (callbackArg_0));
      }
    };

  public ActivityInstructionListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns the 13-element array. Slot 1 is the EditText, 2 the delete button, 3 the
    // loading view and 4 the instruction list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityInstructionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 local fields cover the two includes, handled as cases 0 and 1 in onFieldChange.
    super(bindingComponent, root, 2
      , (com.wang.avi.AVLoadingIndicatorView) bindings[11]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[8]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (com.rensadex.intelligence.databinding.TitleIncludeBinding) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (android.widget.TextView) bindings[10]
      , (com.rensadex.intelligence.databinding.NoNetViewBinding) bindings[6]
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[12]
      , (android.widget.EditText) bindings[1]
      );
    // Bound views lose the tags used for mapping, and the root gets the binding tag from
    // setRootTag.
    this.btnDelete.setTag(null);
    setContainedBinding(this.include);
    this.loadingView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.netError);
    this.rvInstruction.setTag(null);
    this.searchKeys.setTag(null);
    setRootTag(root);
    // The first pass runs with every variable null: the list is VISIBLE, the loading view is
    // INVISIBLE, the delete button is GONE, and flag 0x20 attaches the text watcher.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 falls inside every mask tested in executeBindings (0x28, 0x30, 0x24 and 0x20), so
        // this one bit refreshes all views and reattaches the watcher.
        mDirtyFlags = 0x20L;
    }
    include.invalidateAll();
    netError.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work in this binding or in either include counts.
    synchronized(this) {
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
    // Ids 8, 14 and 22 match the ids the setters notify; an unknown id returns false and changes
    // nothing.
    if (8 == variableId) {
      setIncludeBean((com.rensadex.intelligence.bean.IncludeBean) variable);
    }
    else if (14 == variableId) {
      setIsLoading((java.lang.Boolean) variable);
    }
    else if (22 == variableId) {
      setKeys((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIncludeBean(@Nullable com.rensadex.intelligence.bean.IncludeBean IncludeBean) {
    // Marks flag 0x4 and requests a rebind; the include receives the bean in executeBindings.
    this.mIncludeBean = IncludeBean;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
    // Marks flag 0x8; the loading view and the list change visibility on the next pass.
    this.mIsLoading = IsLoading;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public void setKeys(@Nullable java.lang.String Keys) {
    // Marks flag 0x10. The inverse listener reaches this setter too, so every keystroke schedules
    // a pass that rechecks the delete button.
    this.mKeys = Keys;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Both includes share this binding's lifecycle owner.
    super.setLifecycleOwner(lifecycleOwner);
    include.setLifecycleOwner(lifecycleOwner);
    netError.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Case 0 is the title include and case 1 is netError; true asks the base class for a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeInclude((com.rensadex.intelligence.databinding.TitleIncludeBinding) object, fieldId);
      case 1 :
        return onChangeNetError((com.rensadex.intelligence.databinding.NoNetViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(com.rensadex.intelligence.databinding.TitleIncludeBinding include, int fieldId) {
    // Bits 0x1 and 0x2 are in no executeBindings mask; they only mark work as pending so that a
    // pass runs.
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
    // Snapshot and clear under the lock, so changes made during this pass set new bits for a later
    // pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.rensadex.intelligence.bean.IncludeBean includeBean = mIncludeBean;
    java.lang.Boolean isLoading = mIsLoading;
    java.lang.String keys = mKeys;
    int androidxDatabindingViewDataBindingSafeUnboxIsLoadingViewINVISIBLEViewVISIBLE = 0;
    java.lang.Boolean isLoading1 = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsLoading1 = false;
    boolean keysJavaLangObjectNull = false;
    int keysJavaLangObjectNullKeysLengthInt1ViewVISIBLEViewGONE = 0;
    java.lang.String keys1 = null;
    int keysJavaLangObjectNullKeysLengthInt1 = 0;
    boolean keysJavaLangObjectNullKeysLengthInt11 = false;
    int androidxDatabindingViewDataBindingSafeUnboxIsLoadingViewVISIBLEViewINVISIBLE1 = 0;

    // 0x28 is isLoading (0x8) or invalidate-all (0x20). Example: TRUE makes the loading view
    // VISIBLE and the list INVISIBLE; FALSE or null does the reverse. INVISIBLE keeps the list's
    // space in the layout.
    if ((dirtyFlags & 0x28L) != 0) {



          // read isLoading
          isLoading1 = isLoading;
          // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading)
          androidxDatabindingViewDataBindingSafeUnboxIsLoading1 = androidx.databinding.ViewDataBinding.safeUnbox(isLoading1);
      if((dirtyFlags & 0x28L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxIsLoading1) {
                // These branch bits are set only in the local copy and nothing later tests them.
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x800L;
        }
        else {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x400L;
        }
      }


          // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading) ? View.INVISIBLE : View.VISIBLE
          androidxDatabindingViewDataBindingSafeUnboxIsLoadingViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsLoading1) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
          // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading) ? View.VISIBLE : View.INVISIBLE
          androidxDatabindingViewDataBindingSafeUnboxIsLoadingViewVISIBLEViewINVISIBLE1 = ((androidxDatabindingViewDataBindingSafeUnboxIsLoading1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }
    // 0x30 is keys (0x10) or invalidate-all (0x20). Example: "ab" has length 2, which is more than
    // 1, so the delete button is VISIBLE; "a", "" or null give GONE.
    if ((dirtyFlags & 0x30L) != 0) {



          // read keys != null
          keysJavaLangObjectNull = (keys) != (null);


          // The null check keeps length() from being called on null; the length then stays at 0.
          if(keysJavaLangObjectNull) {
            // read keys.length()
            keys1 = keys;
            keysJavaLangObjectNullKeysLengthInt1 = keys1.length();
          }


          // read (keys != null ? keys.length() : 0) > 1
          keysJavaLangObjectNullKeysLengthInt11 = (keysJavaLangObjectNullKeysLengthInt1) > (1);
          if((dirtyFlags & 0x30L) != 0) {
            if(keysJavaLangObjectNullKeysLengthInt11) {
                    dirtyFlags |= 0x200L;
            } else {
                    dirtyFlags |= 0x100L;
            }
          }


          // read (keys != null ? keys.length() : 0) > 1 ? View.VISIBLE : View.GONE
          keysJavaLangObjectNullKeysLengthInt1ViewVISIBLEViewGONE = ((keysJavaLangObjectNullKeysLengthInt11) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    // 0x24 is includeBean (0x4) or invalidate-all (0x20).
    if ((dirtyFlags & 0x24L) != 0) {

        this.include.setIncludeBean(includeBean);
    }
    if ((dirtyFlags & 0x30L) != 0) {

        this.btnDelete.setVisibility(keysJavaLangObjectNullKeysLengthInt1ViewVISIBLEViewGONE);
        // Writes keys back into the EditText on the same flags that set the delete button's
        // visibility.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchKeys, keys);
    }
    if ((dirtyFlags & 0x28L) != 0) {

        this.loadingView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLoadingViewVISIBLEViewINVISIBLE1);
        this.rvInstruction.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLoadingViewINVISIBLEViewVISIBLE);
    }
    // Only invalidate-all attaches the watcher, so it is installed on the first pass and after
    // invalidateAll, not on each keys change. The three null callbacks leave the inverse listener
    // as the only receiver.
    if ((dirtyFlags & 0x20L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchKeys, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchKeysandroidTextAttrChanged);
    }
    // The includes apply their pending bindings after this layout's updates, in the same pass.
    executeBindingsOn(include);
    executeBindingsOn(netError);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): include
      flag 1 (0x2L): netError
      flag 2 (0x4L): includeBean
      flag 3 (0x8L): isLoading
      flag 4 (0x10L): keys
      flag 5 (0x20L): invalidate all
      flag 6 (0x40L), 10 (0x400L): safeUnbox(isLoading) is false
      flag 7 (0x80L), 11 (0x800L): safeUnbox(isLoading) is true
      flag 8 (0x100L): keys length is not greater than 1
      flag 9 (0x200L): keys length is greater than 1
    flag mapping end*/
}
