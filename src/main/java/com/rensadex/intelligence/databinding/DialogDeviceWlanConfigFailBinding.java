/*
 * Holds typed references to the six views of the dialog_device_wlan_config_fail layout, five
 * TextViews and one ImageView. Static factories either inflate that layout or attach a binding to
 * a view tree already built from it. Each overload without a component argument looks up
 * DataBindingUtil's default component and forwards to a deprecated overload, which hands the
 * layout id to ViewDataBinding. The final view fields are filled once by the protected
 * constructor, which a concrete subclass must call.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class DialogDeviceWlanConfigFailBinding extends ViewDataBinding {
    @NonNull
    public final TextView bottomCancel;

    @NonNull
    public final TextView bottomKnow;

    @NonNull
    public final TextView bottomSure;

    @NonNull
    public final TextView wlanConfigFailContent;

    @NonNull
    public final ImageView wlanConfigFailImg;

    @NonNull
    public final TextView wlanConfigFailTitle;

    /**
     * Stores each view exactly as given. Five parameters share the type TextView, so passing them
     * in the wrong order would still compile but would point fields at the wrong views.
     */
    protected DialogDeviceWlanConfigFailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView bottomCancel, TextView bottomKnow, TextView bottomSure,
            TextView wlanConfigFailContent, ImageView wlanConfigFailImg, TextView wlanConfigFailTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomCancel = bottomCancel;
        this.bottomKnow = bottomKnow;
        this.bottomSure = bottomSure;
        this.wlanConfigFailContent = wlanConfigFailContent;
        this.wlanConfigFailImg = wlanConfigFailImg;
        this.wlanConfigFailTitle = wlanConfigFailTitle;
    }

    @NonNull
    public static DialogDeviceWlanConfigFailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflated tree is added to root only when root is non-null and attachToRoot is true.
        // Otherwise a non-null root only supplies layout parameters for the tree's top view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDeviceWlanConfigFailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Marked deprecated. The component, which may be null, is passed through unchanged so
        // inflateInternal can give it to the concrete binding.
        return (DialogDeviceWlanConfigFailBinding)ViewDataBinding.<DialogDeviceWlanConfigFailBinding>inflateInternal(inflater, R.layout.dialog_device_wlan_config_fail, root, attachToRoot, component);
    }

    @NonNull
    public static DialogDeviceWlanConfigFailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDeviceWlanConfigFailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, the layout's root layout_ attributes are not turned into layout
        // parameters, so code that later adds this root view to a container must supply them.
        return (DialogDeviceWlanConfigFailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_device_wlan_config_fail, null, false, component);
    }

    public static DialogDeviceWlanConfigFailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDeviceWlanConfigFailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view is expected to be the root of a tree inflated from
        // dialog_device_wlan_config_fail. The cast assumes the binding found for that layout id is
        // of this type.
        return (DialogDeviceWlanConfigFailBinding)bind(component, view, R.layout.dialog_device_wlan_config_fail);
    }
}
