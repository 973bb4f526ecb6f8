/*
 * Concrete binding for the wifi connect layout. It keeps the ssid and psw edit fields in two-way
 * sync with a ConnectingWifiInfo and forwards an IncludeBean to the nested title binding. Each
 * setter ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes a snapshot
 * of the flags, clears them under the lock, and writes only the parts whose bits are set. Text
 * typed into either field flows back through the two InverseBindingListeners into whatever
 * ConnectingWifiInfo is current at that moment. The constructor's invalidateAll leaves only bit
 * 0x8 set, and every write mask includes that bit, so the first pass writes the text, installs the
 * watchers and forwards the bean.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.ConnectingWifiInfo;
import com.rensadex.intelligence.bean.IncludeBean;

@SuppressWarnings("unchecked")
public class ActivityWlanConnectBindingImpl extends ActivityWlanConnectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The 10 slots here match the 10 binding slots that mapBindings fills; the title_include
    // layout sits in slot 3, inside the root in slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
        new String[] {"title_include"},
        new int[] {3},
        new int[] {R.layout.title_include});
    // Maps the id'd views to slots 4 to 9; the two edit fields in slots 1 and 2 are not listed
    // here, and the constructor clears their tags after lookup.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_wifi, 4);
    sViewsWithIds.put(R.id.edit_part1, 5);
    sViewsWithIds.put(R.id.edit_part2, 6);
    sViewsWithIds.put(R.id.wifi_connect_btn, 7);
    sViewsWithIds.put(R.id.loading, 8);
    sViewsWithIds.put(R.id.l, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Runs when editPsw's text changes: it reads the current text and stores it with setPsw on the
   * mWifi of that moment; if no wifi has been set, the typed text goes nowhere.
   */
  private InverseBindingListener editPswandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of wifi.psw
          //         is wifi.setPsw((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editPsw);
          // localize variables for thread safety
          // wifi
          ConnectingWifiInfo wifi = mWifi;
          // wifi != null
          boolean wifiJavaLangObjectNull = false;

          wifiJavaLangObjectNull = (wifi) != (null);
          if (wifiJavaLangObjectNull) {
              wifi.setPsw(((java.lang.String) callbackArg_0));
          }
      }
  };
  /**
   * Same round trip as the psw listener, but for editSsid and setSsid; it reads mWifi fresh each
   * time, so a later setWifi redirects where typed text goes.
   */
  private InverseBindingListener editSsidandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of wifi.ssid
          //         is wifi.setSsid((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editSsid);
          // localize variables for thread safety
          // wifi
          ConnectingWifiInfo wifi = mWifi;
          // wifi != null
          boolean wifiJavaLangObjectNull = false;

          wifiJavaLangObjectNull = (wifi) != (null);
          if (wifiJavaLangObjectNull) {
              wifi.setSsid(((java.lang.String) callbackArg_0));
          }
      }
  };

  // General Methods
  public ActivityWlanConnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks the root once to fill a 10-slot array, and the private constructor casts
      // it into typed fields; the slot indices must stay in step with sIncludes and sViewsWithIds.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityWlanConnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // One local observed field: the include binding is local field 0, which onFieldChange
      // dispatches.
      super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (com.rensadex.intelligence.databinding.TitleIncludeBinding) bindings[3]
        , (com.wang.avi.AVLoadingIndicatorView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.TextView) bindings[7]
        );
        // The tags of the bound views are cleared once they have been located, so they are not
        // found again as binding markers.
        this.editPsw.setTag(null);
        this.editSsid.setTag(null);
        // Makes the title binding a child, so its changes reach onFieldChange and its pending
        // state counts in hasPendingBindings.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so nothing is shown bound until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 0x8 alone is enough, because each write block in
                // executeBindings tests a mask that contains 0x8.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full rebind also redraws the title bar.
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
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // 0.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 and 39 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing, and a value of the wrong type fails at the cast.
        if (8 == variableId) {
            setIncludeBean((com.rensadex.intelligence.bean.IncludeBean) variable);
        }
        else if (39 == variableId) {
            setWifi((com.rensadex.intelligence.bean.ConnectingWifiInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIncludeBean(@Nullable IncludeBean IncludeBean) {
        this.mIncludeBean = IncludeBean;
        synchronized(this) {
            // Bit 0x2 marks includeBean, which executeBindings tests with mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setWifi(@Nullable ConnectingWifiInfo Wifi) {
        this.mWifi = Wifi;
        synchronized(this) {
            // Bit 0x4 marks wifi, which mask 0xc tests; that one bit rewrites both edit fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so lifecycle-aware values in the title bar follow this
        // screen.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.rensadex.intelligence.databinding.TitleIncludeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(TitleIncludeBinding include, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports the change as handled; other field ids return
        // false.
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
        // Taking the snapshot and clearing under the lock means a setter called during this pass
        // sets its bit again for the next pass, and that bit is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // IncludeBean
        IncludeBean includeBean = mIncludeBean;
        // wifi.ssid
        java.lang.String wifiSsid = null;
        // wifi != null
        boolean wifiJavaLangObjectNull = false;
        // wifi.psw
        java.lang.String wifiPsw = null;
        // wifi
        ConnectingWifiInfo wifi = mWifi;

        // Example: after only setWifi, dirtyFlags is 0x4, and 0x4 & 0xc = 0x4, so ssid and psw are
        // read; if wifi is null, both stay null and the fields are cleared.
        if ((dirtyFlags & 0xcL) != 0) {
                // read wifi != null
                wifiJavaLangObjectNull = (wifi) != (null);
            if (wifiJavaLangObjectNull) {
                // read wifi.ssid
                wifiSsid = wifi.getSsid();
                // read wifi.psw
                wifiPsw = wifi.getPsw();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPsw, wifiPsw);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSsid, wifiSsid);
        }
        // Only a full invalidation (0x8) installs the text watchers, so a plain setWifi (0x4 & 0x8
        // = 0) does not install them again.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPsw, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPswandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSsid, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editSsidandroidTextAttrChanged);
        }
        // Example: setIncludeBean alone gives 0x2, and 0x2 & 0xa = 0x2, so the bean is forwarded;
        // setWifi alone gives 0x4 & 0xa = 0, so the bean is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            this.include.setIncludeBean(includeBean);
        }
        // The child binds in this same pass, after it has received any new bean.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): includeBean
        flag 2 (0x4L): Wifi
        flag 3 (0x8L): null
    flag mapping end*/
}
