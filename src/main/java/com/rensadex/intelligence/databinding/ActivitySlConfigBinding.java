/*
 * Declares the views and the IncludeBean variable of the activity_sl_config layout, along with
 * static entry points that inflate or bind that layout. A concrete subclass supplies
 * setIncludeBean and the flag-driven rebinding. Every overload without a component argument passes
 * DataBindingUtil's default component.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;

public abstract class ActivitySlConfigBinding extends ViewDataBinding {

    @Bindable
    protected IncludeBean mIncludeBean;

    /**
     * Child binding for the nested title layout. The subclass forwards the bean and the lifecycle
     * owner to it.
     */
    public final TitleIncludeBinding include;
    public final TextView wifiConfigBtn;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks. The
     * subclass passes 1, for the include.
     */
    protected ActivitySlConfigBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleIncludeBinding include
        , TextView wifiConfigBtn
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.wifiConfigBtn = wifiConfigBtn;
    }
    public abstract void setIncludeBean(@Nullable com.rensadex.intelligence.bean.IncludeBean IncludeBean);
    @Nullable
    public IncludeBean getIncludeBean() {
        return mIncludeBean;
    }

    @NonNull
    public static ActivitySlConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySlConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySlConfigBinding>inflateInternal(inflater, R.layout.activity_sl_config, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySlConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySlConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySlConfigBinding>inflateInternal(inflater, R.layout.activity_sl_config, null, false, component);
    }
    /**
     * Wraps a view tree of this layout that is already inflated, instead of inflating a new one.
     */
    public static ActivitySlConfigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySlConfigBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySlConfigBinding)bind(component, view, R.layout.activity_sl_config);
    }
}
