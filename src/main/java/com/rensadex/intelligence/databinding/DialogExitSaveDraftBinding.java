/*
 * Gives typed access to the four views of the dialog_exit_save_draft layout, a LinearLayout and
 * three TextViews. Static factories either inflate the layout or bind an existing view tree built
 * from it. Public overloads without a component fetch DataBindingUtil's default component and
 * forward to deprecated overloads, which call ViewDataBinding with this layout id. Views are set
 * once in the protected constructor that a concrete subclass calls.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class DialogExitSaveDraftBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llExitSave;

    @NonNull
    public final TextView tvCancle;

    @NonNull
    public final TextView tvNosaveDraft;

    @NonNull
    public final TextView tvSaveDraft;

    /**
     * Keeps the views in final fields. The three TextView parameters are interchangeable to the
     * compiler, so their order must match what the subclass passes.
     */
    protected DialogExitSaveDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llExitSave, TextView tvCancle, TextView tvNosaveDraft, TextView tvSaveDraft) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llExitSave = llExitSave;
        this.tvCancle = tvCancle;
        this.tvNosaveDraft = tvNosaveDraft;
        this.tvSaveDraft = tvSaveDraft;
    }

    @NonNull
    public static DialogExitSaveDraftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Attachment happens only when root is non-null and attachToRoot is true. Passing false
        // with a root gives correct layout parameters without adding the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogExitSaveDraftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogExitSaveDraftBinding)ViewDataBinding.<DialogExitSaveDraftBinding>inflateInternal(inflater, R.layout.dialog_exit_save_draft, root, attachToRoot, component);
    }

    @NonNull
    public static DialogExitSaveDraftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogExitSaveDraftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is used here, so the root's layout_ attributes are dropped and the caller must
        // provide layout parameters when adding the view.
        return (DialogExitSaveDraftBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_exit_save_draft, null, false, component);
    }

    public static DialogExitSaveDraftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogExitSaveDraftBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a tree inflated from dialog_exit_save_draft. The cast
        // relies on the binding returned for that layout id being of this type.
        return (DialogExitSaveDraftBinding)bind(component, view, R.layout.dialog_exit_save_draft);
    }
}
