/*
 * Gives typed access to the ConstraintLayout, icon ImageView and title TextView of the
 * item_heart_selection layout through the data-binding runtime. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind. The runtime then constructs the concrete subclass that fills the three
 * fields. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to
 * the deprecated ones.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

/**
 * It is abstract because the runtime creates the concrete subclass and passes the found views to
 * the protected constructor.
 */
public abstract class ItemHeartSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemHeart;

  @NonNull
  public final ImageView ivProgramIcon;

  @NonNull
  public final TextView tvProgramTitle;

  protected ItemHeartSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemHeart, ImageView ivProgramIcon, TextView tvProgramTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHeart = itemHeart;
    this.ivProgramIcon = ivProgramIcon;
    // All three fields are final and are set once for this inflation.
    this.tvProgramTitle = tvProgramTitle;
  }

  @NonNull
  public static ItemHeartSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component; attaching follows attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeartSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeartSelectionBinding>inflateInternal(inflater, R.layout.item_heart_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeartSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent, so the result is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeartSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false means the caller must attach the returned view
    // to a hierarchy.
    return ViewDataBinding.<ItemHeartSelectionBinding>inflateInternal(inflater, R.layout.item_heart_selection, null, false, component);
  }

  public static ItemHeartSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeartSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the runtime pick the binding for view, and the result is cast to this
    // type.
    return (ItemHeartSelectionBinding)bind(component, view, R.layout.item_heart_selection);
  }
}
