/*
 * Wraps the inflated devices_footer_view layout so callers get its root and one required button as
 * typed fields. The inflate overloads build the view tree and always finish in bind. bind looks up
 * the button and either builds the binding or throws, naming the id that was not found.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

@SuppressWarnings("unused")
public final class DevicesFooterViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton add;

    private DevicesFooterViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton add) {
        this.rootView = rootView;
        this.add = add;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DevicesFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without parent layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DevicesFooterViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent. A non-null
        // parent still supplies layout params. When attachToParent is true, parent must not be
        // null, because addView is called on it.
        View root = inflater.inflate(R.layout.devices_footer_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DevicesFooterViewBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below with its id.
        int id;
        missingId: {
            // The button is resolved through the add id of the com.lxj.xpopup R class, not this
            // app's R class.
            id = com.lxj.xpopup.R.id.add;
            AppCompatButton add = rootView.findViewById(id);
            if (add == null) {
                break missingId;
            }

            // Reached only when the button exists. The cast requires the layout root to be a
            // ConstraintLayout; any other root throws ClassCastException here.
            return new DevicesFooterViewBinding((ConstraintLayout) rootView, add);
        }
        // getResourceName turns the integer id into its package:type/name form, so the message
        // shows a readable id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
