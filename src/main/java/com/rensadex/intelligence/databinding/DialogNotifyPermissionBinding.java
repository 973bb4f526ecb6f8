/*
 * Exposes the seven views of the dialog_notify_permission layout, including the root
 * ConstraintLayout as the dialog field. Static factories inflate the layout or bind an existing
 * tree. Overloads without a component fetch DataBindingUtil's default component and forward to
 * deprecated overloads that pass the layout id to ViewDataBinding. The protected constructor sets
 * every final field once; DialogNotifyPermissionBindingImpl supplies the views from its mapped
 * array.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class DialogNotifyPermissionBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnStopCancel;

    @NonNull
    public final TextView btnStopOk;

    @NonNull
    public final TextView content;

    /**
     * The concrete binding fills this from slot 0 of the mapped array, which holds the root of the
     * inflated tree.
     */
    @NonNull
    public final ConstraintLayout dialog;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView result;

    /**
     * Typed as plain View, so only base View methods are available on it.
     */
    @NonNull
    public final View view4;

    /**
     * Four TextView parameters share a type. Arguments must follow this order, as
     * DialogNotifyPermissionBindingImpl does with slots 4, 6, 3, 0, 1, 2, 5.
     */
    protected DialogNotifyPermissionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView btnStopCancel, TextView btnStopOk, TextView content,
            ConstraintLayout dialog, ImageView img, TextView result, View view4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStopCancel = btnStopCancel;
        this.btnStopOk = btnStopOk;
        this.content = content;
        this.dialog = dialog;
        this.img = img;
        this.result = result;
        this.view4 = view4;
    }

    @NonNull
    public static DialogNotifyPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflated tree is added to root only when root is non-null and attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNotifyPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogNotifyPermissionBinding)ViewDataBinding.<DialogNotifyPermissionBinding>inflateInternal(inflater, R.layout.dialog_notify_permission, root, attachToRoot, component);
    }

    @NonNull
    public static DialogNotifyPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNotifyPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent drops the root's layout_ attributes, so the caller must give layout
        // parameters when adding the view.
        return (DialogNotifyPermissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_notify_permission, null, false, component);
    }

    public static DialogNotifyPermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNotifyPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of a tree inflated from dialog_notify_permission, since the
        // result is cast to this type.
        return (DialogNotifyPermissionBinding)bind(component, view, R.layout.dialog_notify_permission);
    }
}
