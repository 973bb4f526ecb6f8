/*
 * Holds a TextView, a plain View and a RecyclerView from the dialog_message_circle layout and
 * offers static factories to inflate it or bind an existing tree. Overloads without a component
 * use DataBindingUtil's default component and forward to deprecated overloads. Those pass the
 * layout id to ViewDataBinding. The protected constructor, called by a concrete subclass, fixes
 * the three final fields.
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

public abstract class DialogMessageCircleBinding extends ViewDataBinding {
    @NonNull
    public final TextView bottomTitle;

    /**
     * Typed as plain View, so only base View methods are available on it.
     */
    @NonNull
    public final View line;

    /**
     * This class sets no adapter or layout manager. A RecyclerView without a layout manager shows
     * no items, so code using the dialog must make sure both are in place.
     */
    @NonNull
    public final RecyclerView rvMessageTime;

    protected DialogMessageCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView bottomTitle, View line, RecyclerView rvMessageTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomTitle = bottomTitle;
        this.line = line;
        this.rvMessageTime = rvMessageTime;
    }

    @NonNull
    public static DialogMessageCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The tree is attached only when root is non-null and attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogMessageCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogMessageCircleBinding)ViewDataBinding.<DialogMessageCircleBinding>inflateInternal(inflater, R.layout.dialog_message_circle, root, attachToRoot, component);
    }

    @NonNull
    public static DialogMessageCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogMessageCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Marked deprecated. No parent is given, so layout parameters from the layout's root
        // element are not applied until the caller adds the view with its own.
        return (DialogMessageCircleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_message_circle, null, false, component);
    }

    public static DialogMessageCircleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMessageCircleBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogMessageCircleBinding)bind(component, view, R.layout.dialog_message_circle);
    }
}
