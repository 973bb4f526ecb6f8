/*
 * Exposes the views of the fragment_resetting layout as typed final fields: a header container, a
 * loading indicator, an image, three text views and a stop button with its icon. Callers get an
 * instance from the static methods. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and forward to the overloads that take one. Those overloads
 * hand the fragment_resetting layout id to ViewDataBinding. A subclass passes the located views to
 * the protected constructor, which only stores them.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds view references only and declares no variable setters, so callers change the screen by
 * working on these fields directly.
 */
public abstract class FragmentResettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headView;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final ImageView resetImg;

  @NonNull
  public final TextView resetSub;

  @NonNull
  public final TextView resetTitle;

  @NonNull
  public final AppCompatImageButton stop;

  @NonNull
  public final AppCompatImageView stopIcon;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is passed up unchanged so ViewDataBinding can size its table of observed
   * fields; the views arrive already located, so the body only stores them.
   */
  protected FragmentResettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headView, AVLoadingIndicatorView loading, ImageView resetImg,
      TextView resetSub, TextView resetTitle, AppCompatImageButton stop,
      AppCompatImageView stopIcon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.loading = loading;
    this.resetImg = resetImg;
    this.resetSub = resetSub;
    this.resetTitle = resetTitle;
    this.stop = stop;
    this.stopIcon = stopIcon;
    this.title = title;
  }

  @NonNull
  public static FragmentResettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps any component installed through DataBindingUtil in
    // effect. attachToRoot decides whether the new views are added to root now or root only lends
    // its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_resetting, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentResettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResettingBinding>inflateInternal(inflater, R.layout.fragment_resetting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned binding's
    // root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_resetting, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentResettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResettingBinding>inflateInternal(inflater, R.layout.fragment_resetting, null, false, component);
  }

  /**
   * The view passed in is expected to be the root of a fragment_resetting inflation; the layout id
   * used below tells ViewDataBinding which binding type to create for it.
   */
  public static FragmentResettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentResettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentResettingBinding)bind(component, view, R.layout.fragment_resetting);
  }
}
