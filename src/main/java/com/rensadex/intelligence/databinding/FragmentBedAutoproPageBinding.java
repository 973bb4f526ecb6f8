/*
 * Binds fragment_bed_autopro_page, whose only exposed view is the RecyclerView rvAutopro. The
 * inflate and bind overloads all route through ViewDataBinding with
 * R.layout.fragment_bed_autopro_page, substituting DataBindingUtil's default component when the
 * caller passes none.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensadex.intelligence.R;

public abstract class FragmentBedAutoproPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAutopro;

  /**
   * Stores the list view supplied by the subclass; there are no bindable variables.
   */
  protected FragmentBedAutoproPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvAutopro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAutopro = rvAutopro;
  }

  @NonNull
  public static FragmentBedAutoproPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBedAutoproPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<FragmentBedAutoproPageBinding>inflateInternal(inflater, R.layout.fragment_bed_autopro_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBedAutoproPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBedAutoproPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the layout parameters of a container are not
    // applied and the caller must add the view itself.
    return ViewDataBinding.<FragmentBedAutoproPageBinding>inflateInternal(inflater, R.layout.fragment_bed_autopro_page, null, false, component);
  }

  @NonNull
  public static FragmentBedAutoproPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBedAutoproPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding of an existing view; the cast assumes the view came from this layout.
    return (FragmentBedAutoproPageBinding)bind(component, view, R.layout.fragment_bed_autopro_page);
  }
}
