/*
 * Exposes a RecyclerView and four TextViews from the dialog_heart_selection layout and provides
 * static ways to inflate that layout or bind an existing tree. Overloads without a component
 * argument use DataBindingUtil's default component and forward to deprecated overloads. Those pass
 * the layout id to ViewDataBinding's inflate or bind helpers. All views are assigned once by the
 * protected constructor, called from a concrete subclass.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensadex.intelligence.R;

public abstract class DialogHeartSelectionBinding extends ViewDataBinding {
    /**
     * This class sets no adapter or layout manager on the list. Without a layout manager, a
     * RecyclerView lays out no items, so the code showing the dialog must provide what the layout
     * does not.
     */
    @NonNull
    public final RecyclerView rvHeartSelection;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    /**
     * Four of the five parameters are TextViews, so a wrong argument order in the subclass would
     * compile and silently swap fields.
     */
    protected DialogHeartSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvHeartSelection, TextView tvCancel, TextView tvSure, TextView tvTip,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvHeartSelection = rvHeartSelection;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogHeartSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The tree is attached to root only when root is non-null and attachToRoot is true. A
        // non-null root otherwise just supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogHeartSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogHeartSelectionBinding)ViewDataBinding.<DialogHeartSelectionBinding>inflateInternal(inflater, R.layout.dialog_heart_selection, root, attachToRoot, component);
    }

    @NonNull
    public static DialogHeartSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so layout parameters from the layout's root element are not applied
        // until the caller adds the view with its own parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogHeartSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (DialogHeartSelectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_heart_selection, null, false, component);
    }

    public static DialogHeartSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogHeartSelectionBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogHeartSelectionBinding)bind(component, view, R.layout.dialog_heart_selection);
    }
}
