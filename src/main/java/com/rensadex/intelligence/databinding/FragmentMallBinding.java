/*
 * Gives typed access to the views of the fragment_mall layout and declares three bindable values
 * that its expressions can read: a search keyword string and two lists, programs and categories.
 * The concrete subclass implements the abstract setters, and each getter returns whatever was last
 * stored, or null before any set. An instance comes from one of the inflate methods, which build a
 * new tree, or from bind, which attaches to an existing one. The overloads without a component
 * forward with the library's default component.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.rensadex.intelligence.R;
import com.wang.avi.AVLoadingIndicatorView;
import com.youth.banner.Banner;

import java.util.List;

public abstract class FragmentMallBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView avl;

  @NonNull
  public final ConstraintLayout bannerMask;

  @NonNull
  public final ConstraintLayout behavior;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final Button btnSift;

  @NonNull
  public final Button btnVolume;

  @NonNull
  public final ConstraintLayout clDownCountTask;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final AppBarLayout headBar;

  @NonNull
  public final ConstraintLayout listMask;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final TextView lt;

  @NonNull
  public final Banner mallBanner;

  @NonNull
  public final TextView mallSalesVolume;

  @NonNull
  public final TextView mallSift;

  @NonNull
  public final Toolbar mallToolbar;

  /**
   * Holds a nested binding object, not a view; the views of that part of the layout are reached
   * through its own fields.
   */
  @NonNull
  public final NoNetViewBinding noNet;

  @NonNull
  public final RecyclerView rcMallProgram;

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final AppCompatImageButton searchDelete;

  @NonNull
  public final LinearLayout siftView;

  @NonNull
  public final SwipeRefreshLayout swip;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final TextView tvDownCountTask;

  /**
   * Nullable; it stays null until setKeyWords is called.
   */
  @Bindable
  protected String mKeyWords;

  /**
   * A raw List, so element types are not checked here; whatever the layout expressions read from
   * it must match what callers store.
   */
  @Bindable
  protected List mPrograms;

  /**
   * Also a raw List, and like mPrograms it is null until its setter runs.
   */
  @Bindable
  protected List mCategories;

  /**
   * Every view reference is final and is set exactly once, here, from the views the subclass
   * located in the inflated tree.
   */
  protected FragmentMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView avl, ConstraintLayout bannerMask, ConstraintLayout behavior,
      AppCompatButton btnCancel, Button btnSift, Button btnVolume, ConstraintLayout clDownCountTask,
      EditText editSearch, AppBarLayout headBar, ConstraintLayout listMask,
      ConstraintLayout loadingView, TextView lt, Banner mallBanner, TextView mallSalesVolume,
      TextView mallSift, Toolbar mallToolbar, NoNetViewBinding noNet, RecyclerView rcMallProgram,
      CoordinatorLayout rootView, LinearLayout searchBar, AppCompatImageButton searchDelete,
      LinearLayout siftView, SwipeRefreshLayout swip, ConstraintLayout tabLayout,
      TextView tvDownCountTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avl = avl;
    this.bannerMask = bannerMask;
    this.behavior = behavior;
    this.btnCancel = btnCancel;
    this.btnSift = btnSift;
    this.btnVolume = btnVolume;
    this.clDownCountTask = clDownCountTask;
    this.editSearch = editSearch;
    this.headBar = headBar;
    this.listMask = listMask;
    this.loadingView = loadingView;
    this.lt = lt;
    this.mallBanner = mallBanner;
    this.mallSalesVolume = mallSalesVolume;
    this.mallSift = mallSift;
    this.mallToolbar = mallToolbar;
    this.noNet = noNet;
    this.rcMallProgram = rcMallProgram;
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.searchDelete = searchDelete;
    this.siftView = siftView;
    this.swip = swip;
    this.tabLayout = tabLayout;
    this.tvDownCountTask = tvDownCountTask;
  }

  /**
   * Abstract here; the concrete subclass stores the value and arranges for the views to be
   * rebound.
   */
  public abstract void setKeyWords(@Nullable String keyWords);

  @Nullable
  public String getKeyWords() {
    return mKeyWords;
  }

  /**
   * Writing mPrograms directly would bypass the subclass's setter and whatever view update it
   * schedules.
   */
  public abstract void setPrograms(@Nullable List programs);

  @Nullable
  public List getPrograms() {
    return mPrograms;
  }

  /**
   * Use this setter rather than assigning the protected field, for the same reason as setPrograms.
   */
  public abstract void setCategories(@Nullable List categories);

  @Nullable
  public List getCategories() {
    return mCategories;
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentMallBinding>inflateInternal(inflater, R.layout.fragment_mall, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached tree that the caller must attach.
    return ViewDataBinding.<FragmentMallBinding>inflateInternal(inflater, R.layout.fragment_mall, null, false, component);
  }

  public static FragmentMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMallBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves against fragment_mall, so the view passed in should be the root of that layout.
    return (FragmentMallBinding)bind(component, view, R.layout.fragment_mall);
  }
}
