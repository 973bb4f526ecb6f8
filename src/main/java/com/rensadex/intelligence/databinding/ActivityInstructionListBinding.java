/*
 * Declares the typed view holder for activity_instruction_list. It exposes a search bar (an
 * EditText plus search and delete controls), a loading overlay with its spinner, two RecyclerViews
 * and the title and no-network includes as final fields. Three bindable variables drive it. keys
 * is the search text, kept in two-way sync with the EditText by the subclass. isLoading swaps the
 * loading view and the instruction list. includeBean feeds the title include. The inflate and bind
 * factories pass R.layout.activity_instruction_list to ViewDataBinding, and the subclass supplies
 * the abstract setters.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.wang.avi.AVLoadingIndicatorView;

public abstract class ActivityInstructionListBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView avl;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout headView;

  @NonNull
  public final TitleIncludeBinding include;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final TextView lt;

  @NonNull
  public final NoNetViewBinding netError;

  /**
   * The list that the subclass hides while loading is in progress.
   */
  @NonNull
  public final RecyclerView rvInstruction;

  /**
   * Has an id but no binding expression, so no variable changes it.
   */
  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final EditText searchKeys;

  /**
   * May be null; the subclass counts null as length 0, so the delete button stays GONE until the
   * text is longer than one character.
   */
  @Bindable
  protected String mKeys;

  /**
   * Null is unboxed to false, which shows the instruction list and makes the loading view
   * INVISIBLE.
   */
  @Bindable
  protected Boolean mIsLoading;

  /**
   * Forwarded to the title include binding on each pass that has the includeBean or invalidate-all
   * flag set.
   */
  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * _localFieldCount is 2 from the subclass, one for each included binding.
   */
  protected ActivityInstructionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AVLoadingIndicatorView avl, ImageView btnDelete, TextView btnSearch,
      ConstraintLayout clContainer, ConstraintLayout headView, TitleIncludeBinding include,
      ConstraintLayout loadingView, TextView lt, NoNetViewBinding netError,
      RecyclerView rvInstruction, RecyclerView rvSearchResult, EditText searchKeys) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avl = avl;
    this.btnDelete = btnDelete;
    this.btnSearch = btnSearch;
    this.clContainer = clContainer;
    this.headView = headView;
    this.include = include;
    this.loadingView = loadingView;
    this.lt = lt;
    this.netError = netError;
    this.rvInstruction = rvInstruction;
    this.rvSearchResult = rvSearchResult;
    this.searchKeys = searchKeys;
  }

  /**
   * The subclass's text watcher also calls this setter on every edit, not only code that sets
   * keys.
   */
  public abstract void setKeys(@Nullable String keys);

  @Nullable
  public String getKeys() {
    return mKeys;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  @NonNull
  public static ActivityInstructionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstructionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes layout params
    // from it.
    return ViewDataBinding.<ActivityInstructionListBinding>inflateInternal(inflater, R.layout.activity_instruction_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInstructionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstructionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root view detached.
    return ViewDataBinding.<ActivityInstructionListBinding>inflateInternal(inflater, R.layout.activity_instruction_list, null, false, component);
  }

  public static ActivityInstructionListBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInstructionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_instruction_list.
    return (ActivityInstructionListBinding)bind(component, view, R.layout.activity_instruction_list);
  }
}
