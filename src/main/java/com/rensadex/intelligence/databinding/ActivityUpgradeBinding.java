/*
 * Declares the activity_upgrade layout's fourteen views, its nested title binding and its
 * IncludeBean variable, along with static helpers that inflate or bind that layout. A concrete
 * subclass fills each field once, from its mapped view slots, through the protected constructor.
 * It also supplies setIncludeBean, which forwards the bean to the nested binding.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;
import com.rensadex.intelligence.ui.view.SureButton;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class ActivityUpgradeBinding extends ViewDataBinding {

    /**
     * Holds the bean last given to setIncludeBean. getIncludeBean returns it as it is, so it may
     * be null.
     */
    @Bindable
    protected IncludeBean mIncludeBean;

    /**
     * Every field is final and is assigned once in the constructor. They are listed
     * alphabetically, not in layout order.
     */
    public final AVLoadingIndicatorView avl;
    /**
     * Container of the nested title layout. The subclass clears its tag after mapping.
     */
    public final ConstraintLayout headView;
    /**
     * Binding of the title_include layout inside headView. It receives the bean and the lifecycle
     * owner from the subclass.
     */
    public final TitleIncludeBinding include;
    public final ConstraintLayout loadingView;
    public final TextView lt;
    public final TextView p;
    public final LinearLayout pS;
    /**
     * A SeekBar, not a ProgressBar, so it accepts touch input unless the layout or caller prevents
     * that.
     */
    public final SeekBar progress;
    public final TextView progressPer;
    public final TextView progressTitle;
    public final ConstraintLayout progressView;
    public final RecyclerView rcUpgrade;
    public final SureButton settingClose;
    public final TextView t;
    public final TextView upgradeHint;

    /**
     * Arguments must come in exactly this order. Several share a type, such as the six TextViews,
     * so a swapped pair would still compile but point fields at the wrong views.
     */
    protected ActivityUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AVLoadingIndicatorView avl
        , ConstraintLayout headView
        , TitleIncludeBinding include
        , ConstraintLayout loadingView
        , TextView lt
        , TextView p
        , LinearLayout pS
        , SeekBar progress
        , TextView progressPer
        , TextView progressTitle
        , ConstraintLayout progressView
        , RecyclerView rcUpgrade
        , SureButton settingClose
        , TextView t
        , TextView upgradeHint
        ) {
        // _localFieldCount is handed to the base class before any field is set. The subclass
        // passes 1, for the include.
        super(_bindingComponent, _root, _localFieldCount);
        this.avl = avl;
        this.headView = headView;
        this.include = include;
        this.loadingView = loadingView;
        this.lt = lt;
        this.p = p;
        this.pS = pS;
        this.progress = progress;
        this.progressPer = progressPer;
        this.progressTitle = progressTitle;
        this.progressView = progressView;
        this.rcUpgrade = rcUpgrade;
        this.settingClose = settingClose;
        this.t = t;
        this.upgradeHint = upgradeHint;
    }
    public abstract void setIncludeBean(@Nullable com.rensadex.intelligence.bean.IncludeBean IncludeBean);
    @Nullable
    public IncludeBean getIncludeBean() {
        return mIncludeBean;
    }

    @NonNull
    public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUpgradeBinding>inflateInternal(inflater, R.layout.activity_upgrade, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityUpgradeBinding>inflateInternal(inflater, R.layout.activity_upgrade, null, false, component);
    }
    public static ActivityUpgradeBinding bind(@NonNull View view) {
        // Wraps a view tree of this layout that is already inflated, instead of inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUpgradeBinding)bind(component, view, R.layout.activity_upgrade);
    }
}
