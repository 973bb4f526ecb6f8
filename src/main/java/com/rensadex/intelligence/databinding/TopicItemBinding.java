/*
 * Gives typed access to the llTopic container, the topicImgDelete image and the topicName text of
 * the topic_item layout. Static methods inflate the layout or bind an already inflated view.
 * Overloads that lack a component pass the default DataBindingComponent and forward to the variant
 * that takes one. That variant calls into ViewDataBinding with R.layout.topic_item.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.R;

public abstract class TopicItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final ImageView topicImgDelete;

  @NonNull
  public final TextView topicName;

  /**
   * The fields are final and are set once here, from views the binding machinery has already found
   * in the layout.
   */
  protected TopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTopic, ImageView topicImgDelete, TextView topicName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTopic = llTopic;
    this.topicImgDelete = topicImgDelete;
    this.topicName = topicName;
  }

  @NonNull
  public static TopicItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // root supplies the parent for layout parameters, and the row is only added to it when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopicItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopicItemBinding>inflateInternal(inflater, R.layout.topic_item, root, attachToRoot, component);
  }

  @NonNull
  public static TopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the row is inflated detached and without parent layout params.
    return ViewDataBinding.<TopicItemBinding>inflateInternal(inflater, R.layout.topic_item, null, false, component);
  }

  public static TopicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopicItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from topic_item, and the result is cast to the typed binding.
    return (TopicItemBinding)bind(component, view, R.layout.topic_item);
  }
}
