/*
 * Declares the views and the two bindable variables (includeBean and wifi) of the WLAN
 * configuration layout, plus static factories that inflate or bind that layout. The constructor
 * fills each view field once from the subclass, and the fields are final. The variables are
 * written through the abstract setters, whose implementation also schedules a rebind. The inflate
 * and bind overloads without a component pass the default DataBindingComponent to the deprecated
 * overloads, which call into ViewDataBinding with layout activity_wlan_config and cast the result.
 */
package com.rensadex.intelligence.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.ConnectingWifiInfo;

/**
 * This class holds a binding from the resource layout. It is
 * a {@link androidx.databinding.ViewDataBinding} of layout activity_wlan_config.xml with variables:
 * <ul><li>variable includeBean as type {@link com.rensadex.intelligence.bean.IncludeBean}</li>
 * <li>variable wifi as type {@link com.rensadex.intelligence.bean.ConnectingWifiInfo}</li></ul>
 */
public abstract class ActivityWlanConfigBinding extends androidx.databinding.ViewDataBinding {
 // fields

    public final androidx.appcompat.widget.AppCompatEditText editPwd;

    /**
     * The implementation binds this two ways to wifi.ssid.
     */
    public final androidx.appcompat.widget.AppCompatEditText editSsid;

    /**
     * Binding of the included title layout; it receives includeBean on each rebind where that
     * variable changed.
     */
    public final com.rensadex.intelligence.databinding.TitleIncludeBinding include;

    public final android.widget.ImageView ivOperateGuide;

    public final android.widget.ImageView ivPwdBrowseStatus;

    public final android.widget.ImageView ivWifi;

    public final com.wang.avi.AVLoadingIndicatorView l;

    public final android.widget.LinearLayout llWifiName;

    public final androidx.constraintlayout.widget.ConstraintLayout llWifiPwd;

    public final androidx.constraintlayout.widget.ConstraintLayout loading;

    public final android.widget.TextView tvChooseWifi;

    public final android.widget.TextView tvConnect;

    public final android.widget.TextView tvOperateGuide;

    /**
     * The implementation binds this TextView two ways to wifi.psw, the same property as editPwd.
     */
    public final android.widget.TextView tvPwd;

    public final android.widget.TextView tvPwdTitle;

    public final android.widget.TextView tvWifiTip;

    public final android.view.View vHotOperateGuide;
 // variables

    @androidx.databinding.Bindable
    protected com.rensadex.intelligence.bean.IncludeBean mIncludeBean;
    @androidx.databinding.Bindable
    protected ConnectingWifiInfo mWifi;
 // methods

    public abstract void setIncludeBean(@androidx.annotation.Nullable com.rensadex.intelligence.bean.IncludeBean includeBean);
    /**
     * Gets the includeBean that was passed into the {@code setIncludeBean} method.
     *
     * @return The includeBean or {@code null}
     */
    @androidx.annotation.Nullable
    public com.rensadex.intelligence.bean.IncludeBean getIncludeBean() { return mIncludeBean; }
    /**
     * The implementation stores the object, marks the three text views dirty and requests a
     * rebind; null is accepted and clears those texts.
     */
    public abstract void setWifi(@androidx.annotation.Nullable ConnectingWifiInfo wifi);
    /**
     * Gets the wifi that was passed into the {@code setWifi} method.
     *
     * @return The wifi or {@code null}
     */
    @androidx.annotation.Nullable
    public ConnectingWifiInfo getWifi() { return mWifi; }


 // constructor
    protected ActivityWlanConfigBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatEditText editPwd
        , androidx.appcompat.widget.AppCompatEditText editSsid
        , com.rensadex.intelligence.databinding.TitleIncludeBinding include
        , android.widget.ImageView ivOperateGuide
        , android.widget.ImageView ivPwdBrowseStatus
        , android.widget.ImageView ivWifi
        , com.wang.avi.AVLoadingIndicatorView l
        , android.widget.LinearLayout llWifiName
        , androidx.constraintlayout.widget.ConstraintLayout llWifiPwd
        , androidx.constraintlayout.widget.ConstraintLayout loading
        , android.widget.TextView tvChooseWifi
        , android.widget.TextView tvConnect
        , android.widget.TextView tvOperateGuide
        , android.widget.TextView tvPwd
        , android.widget.TextView tvPwdTitle
        , android.widget.TextView tvWifiTip
        , android.view.View vHotOperateGuide
    ) {
        // _localFieldCount tells the base class how many observable local fields the subclass will
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.editPwd = editPwd;
        this.editSsid = editSsid;
        this.include = include;
        this.ivOperateGuide = ivOperateGuide;
        this.ivPwdBrowseStatus = ivPwdBrowseStatus;
        this.ivWifi = ivWifi;
        this.l = l;
        this.llWifiName = llWifiName;
        this.llWifiPwd = llWifiPwd;
        this.loading = loading;
        this.tvChooseWifi = tvChooseWifi;
        this.tvConnect = tvConnect;
        this.tvOperateGuide = tvOperateGuide;
        this.tvPwd = tvPwd;
        this.tvPwdTitle = tvPwdTitle;
        this.tvWifiTip = tvWifiTip;
        this.vHotOperateGuide = vHotOperateGuide;
    }

 // statics

    @NonNull
    public static ActivityWlanConfigBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityWlanConfigBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // inflateInternal inflates the layout and creates its binding; root and attachToRoot act
        // as in LayoutInflater.inflate.
        return (ActivityWlanConfigBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_wlan_config, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityWlanConfigBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root view is not attached anywhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityWlanConfigBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ActivityWlanConfigBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_wlan_config, null, false, component);
    }
    @NonNull
    public static ActivityWlanConfigBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated activity_wlan_config view tree using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityWlanConfigBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The base bind creates the binding for this layout id from the existing view tree, and
        // the result is cast to this type.
        return (ActivityWlanConfigBinding)bind(component, view, R.layout.activity_wlan_config);
    }

}
