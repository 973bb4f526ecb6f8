/*
 * Holds typed references to the sixteen id'd views of the activity_publish layout: two EditTexts,
 * a HorizontalScrollView, four ImageViews, two LinearLayouts, an AppCompatButton, a RecyclerView,
 * a ScrollView, two TextViews and two plain Views. It declares no bindable variable, so it serves
 * only for view lookup. Every inflate and bind factory resolves through ViewDataBinding with
 * R.layout.activity_publish, which chooses the concrete subclass that fills these fields through
 * the constructor.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensadex.intelligence.R;

public abstract class ActivityPublishBinding extends ViewDataBinding {
  /**
   * Marked NonNull and final: each of these fields is set exactly once in the constructor, and
   * callers use it without a null check.
   */
  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final HorizontalScrollView hsContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDraft;

  @NonNull
  public final ImageView imgTips;

  @NonNull
  public final ImageView imgtipsRight;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llTipsContainer;

  @NonNull
  public final AppCompatButton publish;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvAddtips;

  @NonNull
  public final TextView tvSaveDraft;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * The subclass passes 0 for _localFieldCount, because nothing in this layout is observed. The
   * order of the view parameters must match the order of the subclass's casts, or views would land
   * in fields of the wrong type.
   */
  protected ActivityPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editContent, EditText editTitle, HorizontalScrollView hsContainer, ImageView imgBack,
      ImageView imgDraft, ImageView imgTips, ImageView imgtipsRight, LinearLayout ll1,
      LinearLayout llTipsContainer, AppCompatButton publish, RecyclerView recycler,
      ScrollView scrollview, TextView tvAddtips, TextView tvSaveDraft, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editContent = editContent;
    this.editTitle = editTitle;
    this.hsContainer = hsContainer;
    this.imgBack = imgBack;
    this.imgDraft = imgDraft;
    this.imgTips = imgTips;
    this.imgtipsRight = imgtipsRight;
    this.ll1 = ll1;
    this.llTipsContainer = llTipsContainer;
    this.publish = publish;
    this.recycler = recycler;
    this.scrollview = scrollview;
    this.tvAddtips = tvAddtips;
    this.tvSaveDraft = tvSaveDraft;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Forwards with the default component, so an app-wide DataBindingComponent, if one is set, is
   * used.
   */
  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishBinding>inflateInternal(inflater, R.layout.activity_publish, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * view hierarchy itself.
   */
  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishBinding>inflateInternal(inflater, R.layout.activity_publish, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_publish, using the default component, and casts
   * the generic result to this type.
   */
  public static ActivityPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPublishBinding)bind(component, view, R.layout.activity_publish);
  }
}
