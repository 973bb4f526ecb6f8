/*
 * Binds the WLAN configuration layout two ways. The ssid and password of the wifi variable are
 * written into editSsid, editPwd and tvPwd, and text the user enters in those views is written
 * back into the same wifi object by three inverse listeners. Setters mark bits in mDirtyFlags (0x1
 * title include change, 0x2 includeBean, 0x4 wifi, 0x8 full invalidation) and request a rebind.
 * executeBindings snapshots the bits and updates only the affected views. The text watchers that
 * feed the inverse listeners are attached only on a full invalidation, which the constructor
 * triggers.
 */
package com.rensadex.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

/**
 * Concrete binding that unpacks an 18-slot array from mapBindings into the view fields of
 * ActivityWlanConfigBinding and implements the setters and the binding pass.
 */
public class ActivityWlanConfigBindingImpl extends ActivityWlanConfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes title_include, with its binding stored in slot 4; 18 is the
        // size of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0,
            new String[] {"title_include"},
            new int[] {4},
            new int[] {R.layout.title_include});
        // Fixed slots 5 to 17 for views found by id; slots 1 to 3 hold the three text views that
        // carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_operate_guide, 5);
        sViewsWithIds.put(R.id.iv_operate_guide, 6);
        sViewsWithIds.put(R.id.v_hot_operate_guide, 7);
        sViewsWithIds.put(R.id.iv_wifi, 8);
        sViewsWithIds.put(R.id.tv_wifi_tip, 9);
        sViewsWithIds.put(R.id.ll_wifi_name, 10);
        sViewsWithIds.put(R.id.tv_choose_wifi, 11);
        sViewsWithIds.put(R.id.ll_wifi_pwd, 12);
        sViewsWithIds.put(R.id.tv_pwd_title, 13);
        sViewsWithIds.put(R.id.iv_pwd_browse_status, 14);
        sViewsWithIds.put(R.id.tv_connect, 15);
        sViewsWithIds.put(R.id.loading, 16);
        sViewsWithIds.put(R.id.l, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of wifi.psw
            //         is wifi.setPsw((java.lang.String) callbackArg_0)
            java.lang.String tvPwdTmp = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvPwd);
            // wifi != null
            boolean wifiJavaLangObjectNull = false;
            // wifi
            com.rensadex.intelligence.bean.ConnectingWifiInfo wifi = mWifi;



            // Despite its name, the flag is true when wifi is non-null, and only then is the text
            // stored.
            wifiJavaLangObjectNull = (wifi) != (null);
            if (wifiJavaLangObjectNull) {




                wifi.setPsw(((java.lang.String) tvPwdTmp));
            }
        }
    };
    /**
     * Copies editSsid's text into wifi.ssid, so typing abc calls wifi.setSsid with abc; while wifi
     * is null nothing is stored.
     */
    private androidx.databinding.InverseBindingListener editSsidandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of wifi.ssid
            //         is wifi.setSsid((java.lang.String) callbackArg_0)
            java.lang.String editSsidTmp = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editSsid);
            // wifi != null
            boolean wifiJavaLangObjectNull = false;
            // wifi
            com.rensadex.intelligence.bean.ConnectingWifiInfo wifi = mWifi;



            wifiJavaLangObjectNull = (wifi) != (null);
            if (wifiJavaLangObjectNull) {




                wifi.setSsid(((java.lang.String) editSsidTmp));
            }
        }
    };
    /**
     * Copies editPwd's text into wifi.psw, the same property tvPwd's listener writes, so whichever
     * of the two changed last sets the password.
     */
    private androidx.databinding.InverseBindingListener editPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of wifi.psw
            //         is wifi.setPsw((java.lang.String) callbackArg_0)
            java.lang.String editPwdTmp = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPwd);
            // wifi != null
            boolean wifiJavaLangObjectNull = false;
            // wifi
            com.rensadex.intelligence.bean.ConnectingWifiInfo wifi = mWifi;



            wifiJavaLangObjectNull = (wifi) != (null);
            if (wifiJavaLangObjectNull) {




                wifi.setPsw(((java.lang.String) editPwdTmp));
            }
        }
    };

    public ActivityWlanConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills the 18-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityWlanConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the included title binding is observed. editSsid comes from
        // slot 1, editPwd from slot 2 and tvPwd from slot 3, matching the views whose tags are
        // cleared below.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (com.rensadex.intelligence.databinding.TitleIncludeBinding) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[7]
            );
        // Clears the tags that were used to find these views during mapping.
        this.editPwd.setTag(null);
        this.editSsid.setTag(null);
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPwd.setTag(null);
        // Stores this binding on the root view so a later lookup returns this instance.
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass sets the texts, installs the text
        // watchers and binds the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 covers everything, and the text watcher group tests only this bit, so
                // watchers are attached only on a full invalidation.
                mDirtyFlags = 0x8L;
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
        else if (39 == variableId) {
            setWifi((com.rensadex.intelligence.bean.ConnectingWifiInfo) variable);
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
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setWifi(@Nullable com.rensadex.intelligence.bean.ConnectingWifiInfo Wifi) {
        this.mWifi = Wifi;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included title binding observes with the same lifecycle.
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
    private boolean onChangeInclude(com.rensadex.intelligence.databinding.TitleIncludeBinding Include, int fieldId) {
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
            mDirtyFlags = 0;
        }
        com.rensadex.intelligence.bean.IncludeBean includeBean = mIncludeBean;
        com.rensadex.intelligence.bean.ConnectingWifiInfo wifi = mWifi;
        java.lang.String tempsWifiGetSsid = null;
        java.lang.String tempsWifiGetPsw = null;

        // 0xc is the wifi bit 0x4 plus 0x8. With a null wifi both strings stay null, so the three
        // views are given null text.
        if ((dirtyFlags & 0xcL) != 0) {

                if (wifi != null) {
                    // read wifi.ssid
                    tempsWifiGetSsid = wifi.getSsid();
                    // read wifi.psw
                    tempsWifiGetPsw = wifi.getPsw();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // editPwd and tvPwd both show the password. TextViewBindingAdapter.setText skips a
            // view whose text already matches, so the write-back after the user's own typing does
            // not reset that view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPwd, tempsWifiGetPsw);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSsid, tempsWifiGetSsid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPwd, tempsWifiGetPsw);
        }
        // The three watchers call the inverse listeners after each text change; the before, on and
        // after callbacks are passed as null and not used.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSsid, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editSsidandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPwdandroidTextAttrChanged);
        }
        // 0xa is the includeBean bit 0x2 plus 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

            this.include.setIncludeBean(includeBean);
        }
        // Runs the included binding's own pending work after this binding's views, since it keeps
        // its own flags.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
