/*
 * Binds the dialog_hint_upgrade layout to typed fields: three TextViews, a ConstraintLayout
 * Guideline and an AppCompatImageView. Static factories inflate that layout or bind an existing
 * tree. Those without a component fetch DataBindingUtil's default component and forward to
 * deprecated overloads that pass the layout id to ViewDataBinding. Fields are final and set once
 * by the protected constructor of a concrete subclass.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class DialogHintUpgradeBinding extends ViewDataBinding {
    @NonNull
    public final TextView bottomCancel;

    @NonNull
    public final TextView bottomContent;

    @NonNull
    public final TextView bottomSure;

    /**
     * A Guideline draws nothing and only positions views constrained to it, so moving it at run
     * time shifts those views rather than showing anything itself.
     */
    @NonNull
    public final Guideline gl;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * The three TextView parameters share a type, so their order must line up with the subclass
     * call or fields point at the wrong views.
     */
    protected DialogHintUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView bottomCancel, TextView bottomContent, TextView bottomSure, Guideline gl,
            AppCompatImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomCancel = bottomCancel;
        this.bottomContent = bottomContent;
        this.bottomSure = bottomSure;
        this.gl = gl;
        this.icon = icon;
    }

    @NonNull
    public static DialogHintUpgradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflated tree is added to root only when root is non-null and attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogHintUpgradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogHintUpgradeBinding)ViewDataBinding.<DialogHintUpgradeBinding>inflateInternal(inflater, R.layout.dialog_hint_upgrade, root, attachToRoot, component);
    }

    @NonNull
    public static DialogHintUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogHintUpgradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Marked deprecated. The null parent means the root's layout_ attributes are not resolved,
        // so the caller must supply layout parameters when adding the view.
        return (DialogHintUpgradeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_hint_upgrade, null, false, component);
    }

    public static DialogHintUpgradeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogHintUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of a tree inflated from dialog_hint_upgrade. The cast
        // assumes the binding found for that layout id has this type.
        return (DialogHintUpgradeBinding)bind(component, view, R.layout.dialog_hint_upgrade);
    }
}
