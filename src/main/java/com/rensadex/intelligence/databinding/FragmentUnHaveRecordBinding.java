/*
 * Abstract data-binding class for the fragment_un_have_record layout, giving direct access to four
 * TextViews: blankAdd and three unhaveRecordTest views. The constructor only stores views that a
 * subclass has already resolved. The static inflate and bind methods create the concrete binding
 * through ViewDataBinding using R.layout.fragment_un_have_record. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class FragmentUnHaveRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView blankAdd;

  @NonNull
  public final TextView unhaveRecordTest1;

  @NonNull
  public final TextView unhaveRecordTest2;

  @NonNull
  public final TextView unhaveRecordTest3;

  protected FragmentUnHaveRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView blankAdd, TextView unhaveRecordTest1, TextView unhaveRecordTest2,
      TextView unhaveRecordTest3) {
    // _localFieldCount tells the base class how many observable fields the concrete binding
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    // The four fields are final, so they point at the same views for the whole life of the
    // binding.
    this.blankAdd = blankAdd;
    this.unhaveRecordTest1 = unhaveRecordTest1;
    this.unhaveRecordTest2 = unhaveRecordTest2;
    this.unhaveRecordTest3 = unhaveRecordTest3;
  }

  @NonNull
  public static FragmentUnHaveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent may be null here, in which case attachToRoot has no parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnHaveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUnHaveRecordBinding>inflateInternal(inflater, R.layout.fragment_un_have_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUnHaveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnHaveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root comes back unattached.
    return ViewDataBinding.<FragmentUnHaveRecordBinding>inflateInternal(inflater, R.layout.fragment_un_have_record, null, false, component);
  }

  @NonNull
  public static FragmentUnHaveRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnHaveRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this type, which relies on the view coming from
    // fragment_un_have_record.
    return (FragmentUnHaveRecordBinding)bind(component, view, R.layout.fragment_un_have_record);
  }
}
