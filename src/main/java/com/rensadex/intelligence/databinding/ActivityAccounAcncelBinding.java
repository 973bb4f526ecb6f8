/*
 * Abstract binding for activity_accoun_acncel. It holds final references to that layout's views
 * with ids, including an IdentifyView and the included title binding, plus two bindable variables,
 * includeBean and name, whose setters the generated Impl supplies. The static inflate and bind
 * overloads all reach ViewDataBinding with R.layout.activity_accoun_acncel, using
 * DataBindingUtil's default component when none is passed.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;
import com.rensadex.intelligence.ui.view.IdentifyView;

public abstract class ActivityAccounAcncelBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelContent;

  @NonNull
  public final TextView completed;

  @NonNull
  public final LinearLayout completedView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as the app's own IdentifyView, so its methods are reachable without a cast.
   */
  @NonNull
  public final IdentifyView identifyView;

  /**
   * A child binding for the title layout, not a view. The Impl forwards includeBean and the
   * lifecycle owner to it.
   */
  @NonNull
  public final TitleIncludeBinding include;

  @NonNull
  public final TextView next;

  @NonNull
  public final LinearLayout stepConfirmView;

  @NonNull
  public final LinearLayout stepHintView;

  /**
   * Read in the Impl's executeBindings and pushed into include. Change it only through
   * setIncludeBean, so that a rebind is scheduled.
   */
  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * Read in the Impl's executeBindings and shown in an unnamed TextView that has no public field.
   */
  @Bindable
  protected String mName;

  /**
   * Called only by the Impl with views pulled from mapBindings. _localFieldCount counts the
   * observed child fields.
   */
  protected ActivityAccounAcncelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelContent, TextView completed, LinearLayout completedView, TextView confirm,
      ImageView icon, IdentifyView identifyView, TitleIncludeBinding include, TextView next,
      LinearLayout stepConfirmView, LinearLayout stepHintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelContent = cancelContent;
    this.completed = completed;
    this.completedView = completedView;
    this.confirm = confirm;
    this.icon = icon;
    this.identifyView = identifyView;
    this.include = include;
    this.next = next;
    this.stepConfirmView = stepConfirmView;
    this.stepHintView = stepHintView;
  }

  /**
   * The Impl records the change as a dirty bit and requests a rebind.
   */
  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  /**
   * The Impl records the change as a dirty bit and requests a rebind, so the text updates on the
   * next pass.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static ActivityAccounAcncelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. attachToRoot behaves as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccounAcncelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding through the registered mapper.
    return ViewDataBinding.<ActivityAccounAcncelBinding>inflateInternal(inflater, R.layout.activity_accoun_acncel, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccounAcncelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccounAcncelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccounAcncelBinding>inflateInternal(inflater, R.layout.activity_accoun_acncel, null, false, component);
  }

  public static ActivityAccounAcncelBinding bind(@NonNull View view) {
    // The view must have been inflated from activity_accoun_acncel.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccounAcncelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper picks the binding class by the layout id.
    return (ActivityAccounAcncelBinding)bind(component, view, R.layout.activity_accoun_acncel);
  }
}
