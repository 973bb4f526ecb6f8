/*
 * Gives typed access to the seven views of the dialog_massage_area layout: an ImageView, a
 * LinearLayout, four TextViews and a plain View. Static factories inflate that layout or bind an
 * existing tree. The overloads without a component take DataBindingUtil's default component and
 * forward to deprecated overloads that pass the layout id to ViewDataBinding. The protected
 * constructor, called by a concrete subclass, sets each final field once.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class DialogMassageAreaBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivNotLongerTip;

    @NonNull
    public final LinearLayout llArea;

    @NonNull
    public final TextView tvDialogTip;

    @NonNull
    public final TextView tvDialogTitle;

    @NonNull
    public final TextView tvNotLongerTip;

    @NonNull
    public final TextView tvSure;

    /**
     * Typed only as View, so callers get the base View methods, such as click listeners and
     * visibility, but nothing widget-specific.
     */
    @NonNull
    public final View vHotNoRemind;

    /**
     * Four of the seven parameters are TextViews, so a reordered call in the subclass would
     * compile yet bind the wrong text views.
     */
    protected DialogMassageAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivNotLongerTip, LinearLayout llArea, TextView tvDialogTip,
            TextView tvDialogTitle, TextView tvNotLongerTip, TextView tvSure, View vHotNoRemind) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNotLongerTip = ivNotLongerTip;
        this.llArea = llArea;
        this.tvDialogTip = tvDialogTip;
        this.tvDialogTitle = tvDialogTitle;
        this.tvNotLongerTip = tvNotLongerTip;
        this.tvSure = tvSure;
        this.vHotNoRemind = vHotNoRemind;
    }

    @NonNull
    public static DialogMassageAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The tree joins root only when root is non-null and attachToRoot is true. Otherwise a
        // non-null root only provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogMassageAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogMassageAreaBinding)ViewDataBinding.<DialogMassageAreaBinding>inflateInternal(inflater, R.layout.dialog_massage_area, root, attachToRoot, component);
    }

    @NonNull
    public static DialogMassageAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogMassageAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, the root element's layout_ attributes are ignored until the caller
        // adds the view with explicit parameters.
        return (DialogMassageAreaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_massage_area, null, false, component);
    }

    public static DialogMassageAreaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMassageAreaBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a tree inflated from dialog_massage_area, since the result
        // is cast to this type.
        return (DialogMassageAreaBinding)bind(component, view, R.layout.dialog_massage_area);
    }
}
