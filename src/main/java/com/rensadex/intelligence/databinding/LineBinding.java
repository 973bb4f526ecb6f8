/*
 * Wraps the root of the line layout for view binding. That root is a ConstraintLayout and no other
 * views are referenced. The inflate overloads inflate the layout, add it to the parent when asked
 * to, and pass the root to bind, which checks it for null and casts it.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

import java.util.Objects;

public final class LineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private LineBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so parent only supplies layout parameters. The view is
        // added explicitly below when attachToParent is true.
        View root = inflater.inflate(R.layout.line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LineBinding bind(@NonNull View rootView) {
        // Fails early with a NullPointerException naming rootView. A root of any other type throws
        // a ClassCastException at the cast.
        Objects.requireNonNull(rootView, "rootView");
        return new LineBinding((ConstraintLayout) rootView);
    }
}
