/*
 * Abstract data-binding class for the fragment_viewpager_indicator layout, holding a
 * ConstraintLayout container, a RectangleIndicator and a ViewPager2. The subclass passes the three
 * resolved views into the protected constructor, which keeps them as final public fields. The
 * static factories inflate or bind R.layout.fragment_viewpager_indicator through ViewDataBinding.
 * The overloads without a component use DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rensadex.intelligence.R;
import com.youth.banner.indicator.RectangleIndicator;

public abstract class FragmentViewpagerIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout indicatorView;

  @NonNull
  public final RectangleIndicator viewpagerIndicator;

  @NonNull
  public final ViewPager2 vpAutoPro;

  protected FragmentViewpagerIndicatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout indicatorView, RectangleIndicator viewpagerIndicator,
      ViewPager2 vpAutoPro) {
    // The base class receives the root and the local field count. The three views are stored as
    // given.
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorView = indicatorView;
    this.viewpagerIndicator = viewpagerIndicator;
    this.vpAutoPro = vpAutoPro;
  }

  @NonNull
  public static FragmentViewpagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentViewpagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is done by the library, using the layout id to pick the matching binding class.
    return ViewDataBinding.<FragmentViewpagerIndicatorBinding>inflateInternal(inflater, R.layout.fragment_viewpager_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewpagerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentViewpagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching: the caller is responsible for placing the returned root.
    return ViewDataBinding.<FragmentViewpagerIndicatorBinding>inflateInternal(inflater, R.layout.fragment_viewpager_indicator, null, false, component);
  }

  @NonNull
  public static FragmentViewpagerIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentViewpagerIndicatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_viewpager_indicator for the cast to succeed.
    return (FragmentViewpagerIndicatorBinding)bind(component, view, R.layout.fragment_viewpager_indicator);
  }
}
