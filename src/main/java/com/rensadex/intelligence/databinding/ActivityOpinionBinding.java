/*
 * Abstract binding type for the activity_opinion layout. It exposes each id'd view as a public
 * final field, including a nested TitleIncludeBinding for the included title bar, and declares
 * three bindable variables (state, haveReply and includeBean) whose setters a subclass implements.
 * Callers obtain an instance through the static inflate or bind factories, which all pass
 * R.layout.activity_opinion to ViewDataBinding's inflateInternal or bind. Each getter returns
 * whatever the matching setter last stored, or null before any call.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.rensadex.intelligence.ui.view.SureButton;

public abstract class ActivityOpinionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFeedbackDesc;

  @NonNull
  public final EditText feedbackReplyDes;

  /**
   * This field is a child binding rather than a view, so invalidation, pending-binding checks and
   * the lifecycle owner must be forwarded to it. The implementation does this in invalidateAll,
   * hasPendingBindings and setLifecycleOwner.
   */
  @NonNull
  public final TitleIncludeBinding include;

  @NonNull
  public final LinearLayout llFeedbackReply;

  @NonNull
  public final LinearLayout llOpinionProblemDes;

  @NonNull
  public final LinearLayout llReplyDes;

  @NonNull
  public final SureButton opinionApplyButton;

  @NonNull
  public final TextView opinionDeviceName;

  @NonNull
  public final ImageView opinionDeviceSelect;

  @NonNull
  public final TextView opinionDeviceTitle;

  @NonNull
  public final EditText opinionProblemDes;

  @NonNull
  public final TextView opinionProblemDesTitle;

  @NonNull
  public final TextView opinionProblemProof;

  @NonNull
  public final TextView opinionProblemType;

  @NonNull
  public final RadioButton rbApp;

  @NonNull
  public final RadioButton rbMessageDevice;

  @NonNull
  public final RadioGroup rgOpinionProblem;

  @NonNull
  public final RecyclerView rvImgPicker;

  @NonNull
  public final TextView s2;

  @NonNull
  public final TextView s3;

  @NonNull
  public final TextView s4;

  @NonNull
  public final TextView tvFeedbackDesc;

  @NonNull
  public final TextView tvFeedbackReply;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * In the implementation, a value of -1 shows the apply button and enables the device, app and
   * message-device inputs. Any other value, including null (which unboxes to 0), hides that button
   * and disables those inputs.
   */
  @Bindable
  protected Integer mState;

  /**
   * In the implementation, true shows the three reply views. False or null hides them with GONE,
   * so they take no space.
   */
  @Bindable
  protected Boolean mHaveReply;

  /**
   * The implementation does not read this itself: it passes the bean to the included title binding
   * whenever the value changes.
   */
  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * _localFieldCount is the number of observed child objects. The implementation passes 1 for the
   * included title binding. The view parameters must arrive in this order because the
   * implementation casts its bindings array entries positionally into them.
   */
  protected ActivityOpinionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFeedbackDesc, EditText feedbackReplyDes, TitleIncludeBinding include,
      LinearLayout llFeedbackReply, LinearLayout llOpinionProblemDes, LinearLayout llReplyDes,
      SureButton opinionApplyButton, TextView opinionDeviceName, ImageView opinionDeviceSelect,
      TextView opinionDeviceTitle, EditText opinionProblemDes, TextView opinionProblemDesTitle,
      TextView opinionProblemProof, TextView opinionProblemType, RadioButton rbApp,
      RadioButton rbMessageDevice, RadioGroup rgOpinionProblem, RecyclerView rvImgPicker,
      TextView s2, TextView s3, TextView s4, TextView tvFeedbackDesc, TextView tvFeedbackReply,
      View view, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFeedbackDesc = clFeedbackDesc;
    this.feedbackReplyDes = feedbackReplyDes;
    this.include = include;
    this.llFeedbackReply = llFeedbackReply;
    this.llOpinionProblemDes = llOpinionProblemDes;
    this.llReplyDes = llReplyDes;
    this.opinionApplyButton = opinionApplyButton;
    this.opinionDeviceName = opinionDeviceName;
    this.opinionDeviceSelect = opinionDeviceSelect;
    this.opinionDeviceTitle = opinionDeviceTitle;
    this.opinionProblemDes = opinionProblemDes;
    this.opinionProblemDesTitle = opinionProblemDesTitle;
    this.opinionProblemProof = opinionProblemProof;
    this.opinionProblemType = opinionProblemType;
    this.rbApp = rbApp;
    this.rbMessageDevice = rbMessageDevice;
    this.rgOpinionProblem = rgOpinionProblem;
    this.rvImgPicker = rvImgPicker;
    this.s2 = s2;
    this.s3 = s3;
    this.s4 = s4;
    this.tvFeedbackDesc = tvFeedbackDesc;
    this.tvFeedbackReply = tvFeedbackReply;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * The implementation stores the value, sets the matching dirty bit, notifies listeners and
   * requests a rebind, so the views update on the next binding pass rather than immediately.
   */
  public abstract void setState(@Nullable Integer state);

  @Nullable
  public Integer getState() {
    return mState;
  }

  public abstract void setHaveReply(@Nullable Boolean haveReply);

  @Nullable
  public Boolean getHaveReply() {
    return mHaveReply;
  }

  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil. root and attachToRoot carry the
   * same meaning as in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit binding component. It goes straight to inflateInternal with this
   * layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpinionBinding>inflateInternal(inflater, R.layout.activity_opinion, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as parent and false for attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityOpinionBinding>inflateInternal(inflater, R.layout.activity_opinion, null, false, component);
  }

  /**
   * For a view hierarchy that has already been inflated. The view must be the root of an
   * activity_opinion layout for the cast in the overload below to hold.
   */
  public static ActivityOpinionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpinionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the generic bind returning the binding registered for
    // R.layout.activity_opinion.
    return (ActivityOpinionBinding)bind(component, view, R.layout.activity_opinion);
  }
}
