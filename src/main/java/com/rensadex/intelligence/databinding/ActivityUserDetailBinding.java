/*
 * Abstract typed binding for the user detail layout. It holds sixteen final references, one of
 * them a nested TitleIncludeBinding for an included title layout, plus a bindable IncludeBean. A
 * subclass passes the looked-up views through the protected constructor and must implement
 * setIncludeBean, while getIncludeBean just reads the protected field. The static inflate and bind
 * overloads all target R.layout.activity_user_detail, and the shorter ones fill in
 * DataBindingUtil's default component.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;

public abstract class ActivityUserDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accountSafeMore;

  @NonNull
  public final AppCompatImageView avatarMask;

  @NonNull
  public final TextView bindItemContent;

  @NonNull
  public final ConstraintLayout clAccountSafe;

  @NonNull
  public final ConstraintLayout clWxBind;

  @NonNull
  public final ImageView detailBindMore;

  /**
   * A binding for the included title layout, not a view. The shown subclass forwards the
   * IncludeBean to it and watches it as observed field 0.
   */
  @NonNull
  public final TitleIncludeBinding include;

  @NonNull
  public final ImageView ivDress;

  @NonNull
  public final ConstraintLayout llOtherBind;

  @NonNull
  public final RecyclerView rcUserDetailItem;

  @NonNull
  public final TextView tvAccountManager;

  @NonNull
  public final TextView tvAccountSafe;

  @NonNull
  public final TextView tvWxbind;

  @NonNull
  public final ImageView userDetailAvatar;

  /**
   * Typed as a plain View, so whatever view class sits at this id is accepted.
   */
  @NonNull
  public final View userDetailAvatarMask;

  @NonNull
  public final TextView userDetailLogout;

  /**
   * Null until setIncludeBean is called. The shown subclass writes it there and reads it in
   * executeBindings.
   */
  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * The parameter order is the contract that the subclass's argument list must follow, and the
   * nested include binding sits seventh among the sixteen.
   */
  protected ActivityUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView accountSafeMore, AppCompatImageView avatarMask, TextView bindItemContent,
      ConstraintLayout clAccountSafe, ConstraintLayout clWxBind, ImageView detailBindMore,
      TitleIncludeBinding include, ImageView ivDress, ConstraintLayout llOtherBind,
      RecyclerView rcUserDetailItem, TextView tvAccountManager, TextView tvAccountSafe,
      TextView tvWxbind, ImageView userDetailAvatar, View userDetailAvatarMask,
      TextView userDetailLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSafeMore = accountSafeMore;
    this.avatarMask = avatarMask;
    this.bindItemContent = bindItemContent;
    this.clAccountSafe = clAccountSafe;
    this.clWxBind = clWxBind;
    this.detailBindMore = detailBindMore;
    this.include = include;
    this.ivDress = ivDress;
    this.llOtherBind = llOtherBind;
    this.rcUserDetailItem = rcUserDetailItem;
    this.tvAccountManager = tvAccountManager;
    this.tvAccountSafe = tvAccountSafe;
    this.tvWxbind = tvWxbind;
    this.userDetailAvatar = userDetailAvatar;
    this.userDetailAvatarMask = userDetailAvatarMask;
    this.userDetailLogout = userDetailLogout;
  }

  /**
   * The shown subclass stores the bean, sets dirty bit 0x2, notifies property id 8 and requests a
   * rebind.
   */
  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_user_detail and returns the binding cast to this type.
    return ViewDataBinding.<ActivityUserDetailBinding>inflateInternal(inflater, R.layout.activity_user_detail, root, attachToRoot, component);
  }

  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent and no parent layout params.
    return ViewDataBinding.<ActivityUserDetailBinding>inflateInternal(inflater, R.layout.activity_user_detail, null, false, component);
  }

  public static ActivityUserDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_user_detail.
    return (ActivityUserDetailBinding)bind(component, view, R.layout.activity_user_detail);
  }
}
