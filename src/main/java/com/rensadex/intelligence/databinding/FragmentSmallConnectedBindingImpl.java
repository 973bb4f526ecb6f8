/*
 * Binds a fragment layout with a ConstraintLayout root to a device object: it shows the device
 * title and switches four sections between two visibility sets, depending on whether that title
 * equals "T20" ignoring case. The constructor resolves 30 views through mapBindings, clears the
 * binding tags on the tagged views and calls invalidateAll so a first rebind is scheduled.
 * setDevice sets a dirty bit and requests a rebind. executeBindings later takes and clears the
 * dirty bits under the object lock and pushes the derived values onto the views. No observable
 * fields are watched, so changes inside the device object do not cause a rebind by themselves.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public class FragmentSmallConnectedBindingImpl extends FragmentSmallConnectedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Lists views that have an id but no binding expression, each with its slot in the bindings
    // array. Slots 0 to 5 are filled from the views' binding tags instead, which is why this map
    // starts at 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.head_view, 6);
    sViewsWithIds.put(R.id.head_bg, 7);
    sViewsWithIds.put(R.id.chair_con_banner, 8);
    sViewsWithIds.put(R.id.device_switch, 9);
    sViewsWithIds.put(R.id.con_setting, 10);
    sViewsWithIds.put(R.id.con_enjoy, 11);
    sViewsWithIds.put(R.id.remain_title, 12);
    sViewsWithIds.put(R.id.remain_time, 13);
    sViewsWithIds.put(R.id.ot, 14);
    sViewsWithIds.put(R.id.mode_vp, 15);
    sViewsWithIds.put(R.id.indicator_view, 16);
    sViewsWithIds.put(R.id.auto_indicator, 17);
    sViewsWithIds.put(R.id.adjust_btn_strength, 18);
    sViewsWithIds.put(R.id.adjust_btn_heat, 19);
    sViewsWithIds.put(R.id.adjust_btn_voice, 20);
    sViewsWithIds.put(R.id.aib_1, 21);
    sViewsWithIds.put(R.id.aib_2, 22);
    sViewsWithIds.put(R.id.aib_3, 23);
    sViewsWithIds.put(R.id.function_icon, 24);
    sViewsWithIds.put(R.id.function_title, 25);
    sViewsWithIds.put(R.id.function_action_switch, 26);
    sViewsWithIds.put(R.id.collect_view, 27);
    sViewsWithIds.put(R.id.collect, 28);
    sViewsWithIds.put(R.id.run_collected, 29);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentSmallConnectedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 30 is the length of the bindings array, slots 0 to 29, which covers the highest index, 29,
    // used in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }
  private FragmentSmallConnectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable is registered. Each cast must match the view
    // type in the layout, or construction fails with ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[19]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[20]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[21]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[22]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[23]
        , (com.youth.banner.indicator.RectangleIndicator) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatButton) bindings[28]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (android.widget.Switch) bindings[26]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.view.View) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (androidx.viewpager2.widget.ViewPager2) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatButton) bindings[29]
        );
    // These tagged views are now held as fields, so their marker tags are cleared. setRootTag then
    // tags the root with this binding object.
    this.autoView.setTag(null);
    this.chairConTitle.setTag(null);
    this.clT20Function.setTag(null);
    this.clT20Voice.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.optionsView.setTag(null);
    setRootTag(root);
    // Scheduling the first bind here means every view gets a value even if no device is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x4 rather than OR-ing it, which replaces the initial all-ones value of
        // mDirtyFlags. Because 0x4 lies inside the 0x5 mask tested in executeBindings, the next
        // pass fills every view.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock the writers use. Any set bit counts: 0x1 from setDevice
    // or 0x4 from invalidateAll.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // An unknown id returns false, so the caller can tell the variable does not belong to this
    // layout. A value of the wrong type for id 6 or 34 throws ClassCastException at the cast.
    boolean variableSet = true;
    // 6: device, 34: state
    if (6 == variableId) {
      setDevice((com.rensadex.module.device.base.BaseDevice) variable);
    }
    else if (34 == variableId) {
      setState((com.rensadex.module.device.ChairState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDevice(@Nullable com.rensadex.module.device.base.BaseDevice Device) {
    this.mDevice = Device;
    synchronized(this) {
      // OR keeps a pending 0x4 from invalidateAll. For example, 0x4 | 0x1 gives 0x5, and the next
      // pass still does a full bind.
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners for property id 6. requestRebind then schedules executeBindings rather
    // than running it at once.
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  public void setState(@Nullable com.rensadex.module.device.ChairState State) {
    // Only stores the reference. No dirty bit is set, no rebind is requested, and executeBindings
    // does not read mState.
    this.mState = State;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // No local fields are observed, so no field change is ever handled here.
      default: 
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking a snapshot and clearing the flags under the lock means a setDevice call that arrives
    // during this pass sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.rensadex.module.device.base.BaseDevice device = mDevice;
    java.lang.String devicegetTitle = null;
    int t20VisibleVfalseVgoneDeviceIsT20Vinvisible = 0;
    boolean devicegetTitleEqualsT20 = false;
    boolean deviceIsT20 = false;
    int deviceIsT20BooleanTrueViewGONEANDtrueViewVISIBLE = 0;
    int t20VisibleVfalseVgoneDeviceIsT20Vinvisible2 = 0;
    int t20VisibleVfalseVgoneDeviceIsT20Vvisible = 0;

    // 0x5 is 0x1 (device set) OR 0x4 (full invalidate). The title and the comparison are computed
    // only when one of these bits is set.
    if ((dirtyFlags & 0x5L) != 0) {
        if (device != null) {
            // read device.title
            devicegetTitle = device.getTitle();
        }


        // A null device or a null title leaves the flag false, so the non-T20 branch is taken.
        if (devicegetTitle != null) {
            // read deviceTitle.equalsIgnoreCase(@T20)
            devicegetTitleEqualsT20 = devicegetTitle.equalsIgnoreCase("T20");
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(devicegetTitleEqualsT20) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }
        deviceIsT20 = devicegetTitleEqualsT20;
        // Example: for title "t20" the flag is true, so clT20Function and clT20Voice become
        // VISIBLE and autoView and optionsView become GONE. For "T200", or a null device, the four
        // views take the opposite values.
        if(deviceIsT20) {
            t20VisibleVfalseVgoneDeviceIsT20Vinvisible = android.view.View.VISIBLE;
            t20VisibleVfalseVgoneDeviceIsT20Vinvisible2 = android.view.View.VISIBLE;
            t20VisibleVfalseVgoneDeviceIsT20Vvisible = android.view.View.GONE;
        }
        else {
            t20VisibleVfalseVgoneDeviceIsT20Vinvisible = android.view.View.GONE;
            t20VisibleVfalseVgoneDeviceIsT20Vinvisible2 = android.view.View.GONE;
            t20VisibleVfalseVgoneDeviceIsT20Vvisible = android.view.View.VISIBLE;
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        this.autoView.setVisibility(t20VisibleVfalseVgoneDeviceIsT20Vvisible);
        // A null title is passed on unchanged when there is no device.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chairConTitle, devicegetTitle);
        this.clT20Function.setVisibility(t20VisibleVfalseVgoneDeviceIsT20Vinvisible2);
        this.clT20Voice.setVisibility(t20VisibleVfalseVgoneDeviceIsT20Vinvisible);
        this.optionsView.setVisibility(t20VisibleVfalseVgoneDeviceIsT20Vvisible);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
