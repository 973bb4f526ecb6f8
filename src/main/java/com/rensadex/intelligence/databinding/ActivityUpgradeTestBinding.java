/*
 * Declares the views of the activity_upgrade_test layout as final fields and provides static
 * helpers that inflate that layout or bind an existing tree of it. Unlike the other bindings, it
 * has no bindable variable and no nested layout binding. A subclass supplies the views through the
 * protected constructor, and callers reach them as public fields.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class ActivityUpgradeTestBinding extends ViewDataBinding {

    /**
     * The fields are assigned once in the constructor and listed alphabetically, not in layout
     * order.
     */
    public final Button check;
    public final TextView checkT;
    public final Button enter;
    public final Button enterOrFinish;
    public final TextView enterT;
    public final TextView enterT2;
    public final LinearLayout f1;
    public final LinearLayout f2;
    public final LinearLayout f3;
    public final LinearLayout f4;
    public final LinearLayout f5;
    public final Button getBoot;
    public final Button getBoot1;
    public final TextView getBootT;
    public final TextView getBootT1;

    /**
     * The order of arguments matters: there are four Buttons, four TextViews and five
     * LinearLayouts, so swapping two of the same type compiles but binds the wrong views.
     */
    protected ActivityUpgradeTestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button check
        , TextView checkT
        , Button enter
        , Button enterOrFinish
        , TextView enterT
        , TextView enterT2
        , LinearLayout f1
        , LinearLayout f2
        , LinearLayout f3
        , LinearLayout f4
        , LinearLayout f5
        , Button getBoot
        , Button getBoot1
        , TextView getBootT
        , TextView getBootT1
        ) {
        // The base class receives _localFieldCount before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.checkT = checkT;
        this.enter = enter;
        this.enterOrFinish = enterOrFinish;
        this.enterT = enterT;
        this.enterT2 = enterT2;
        this.f1 = f1;
        this.f2 = f2;
        this.f3 = f3;
        this.f4 = f4;
        this.f5 = f5;
        this.getBoot = getBoot;
        this.getBoot1 = getBoot1;
        this.getBootT = getBootT;
        this.getBootT1 = getBootT1;
    }

    @NonNull
    public static ActivityUpgradeTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUpgradeTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates activity_upgrade_test, whatever root is passed.
        return ViewDataBinding.<ActivityUpgradeTestBinding>inflateInternal(inflater, R.layout.activity_upgrade_test, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUpgradeTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUpgradeTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityUpgradeTestBinding>inflateInternal(inflater, R.layout.activity_upgrade_test, null, false, component);
    }
    /**
     * Wraps a view tree of this layout that is already inflated, using the default component.
     */
    public static ActivityUpgradeTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUpgradeTestBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view passed in must come from
        // activity_upgrade_test.
        return (ActivityUpgradeTestBinding)bind(component, view, R.layout.activity_upgrade_test);
    }
}
