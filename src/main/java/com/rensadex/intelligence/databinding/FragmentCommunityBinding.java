/*
 * Abstract binding base for the community fragment layout, holding the included no-network view's
 * binding and an RWebView. Its static methods create the concrete binding either by inflating
 * R.layout.fragment_community or by binding a view that is already inflated.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.ui.view.RWebView;

public abstract class FragmentCommunityBinding extends ViewDataBinding {
    @NonNull
    public final NoNetViewBinding noNet;
    @NonNull
    public final RWebView rWvComm;
    /**
     * _localFieldCount tells the base class how many observable slots the subclass uses; the two
     * views are stored as passed.
     */
    protected FragmentCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NoNetViewBinding noNet, RWebView rWvComm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noNet = noNet;
        this.rWvComm = rWvComm;
    }
    /**
     * These overloads supply DataBindingUtil's default component; the deprecated ones take an
     * explicit component.
     */
    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentCommunityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_community, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    @Deprecated
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentCommunityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_community, null, false, component);
    }
    public static FragmentCommunityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result to this type, which assumes view was inflated from fragment_community.
     */
    @Deprecated
    public static FragmentCommunityBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCommunityBinding)bind(component, view, R.layout.fragment_community);
    }
}
