/*
 * Declares the typed view holder for the activity_instruction layout. It exposes the web view, the
 * PDF group, the PDF view, the PDF progress bar and the title and no-network include bindings as
 * final fields. Two bindable variables drive it: an IncludeBean for the title, and a nullable
 * Boolean that chooses between web display and PDF display. The inflate and bind factories all end
 * in ViewDataBinding calls for R.layout.activity_instruction. The setters are abstract: the
 * concrete subclass stores the value, marks it dirty and schedules a rebind, while the getters
 * here only read the protected fields.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;
import com.rensadex.intelligence.ui.view.RWebView;

public abstract class ActivityInstructionBinding extends ViewDataBinding {
  @NonNull
  public final RWebView browserWebview;

  @NonNull
  public final Group detailPdfGroup;

  @NonNull
  public final TitleIncludeBinding include;

  @NonNull
  public final NoNetViewBinding netError;

  @NonNull
  public final PDFView pdf;

  @NonNull
  public final LinearProgressIndicator pdfProgress;

  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * May be null; the subclass unboxes it with safeUnbox, so null acts as false and shows the web
   * view rather than the PDF group.
   */
  @Bindable
  protected Boolean mShowPdf;

  /**
   * _localFieldCount is the number of observed local fields; the subclass passes 2, one for each
   * included binding.
   */
  protected ActivityInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RWebView browserWebview, Group detailPdfGroup, TitleIncludeBinding include,
      NoNetViewBinding netError, PDFView pdf, LinearProgressIndicator pdfProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browserWebview = browserWebview;
    this.detailPdfGroup = detailPdfGroup;
    this.include = include;
    this.netError = netError;
    this.pdf = pdf;
    this.pdfProgress = pdfProgress;
  }

  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  public abstract void setShowPdf(@Nullable Boolean showPdf);

  @Nullable
  public Boolean getShowPdf() {
    return mShowPdf;
  }

  @NonNull
  public static ActivityInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityInstructionBinding>inflateInternal(inflater, R.layout.activity_instruction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<ActivityInstructionBinding>inflateInternal(inflater, R.layout.activity_instruction, null, false, component);
  }

  public static ActivityInstructionBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInstructionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the existing view; the cast
    // assumes the view came from activity_instruction.
    return (ActivityInstructionBinding)bind(component, view, R.layout.activity_instruction);
  }
}
