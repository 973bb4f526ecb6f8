/*
 * Declares the typed view holder for the fragment_mine layout. Each public final field keeps one
 * view from the inflated tree, and three @Bindable fields hold the values that the layout's
 * expressions read. The static inflate and bind methods create an instance for
 * R.layout.fragment_mine through ViewDataBinding. FragmentMineBindingImpl supplies the abstract
 * setters, which store a value and request a rebind. The getters only return what a setter last
 * stored, so they return null until one has been called.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.User;
import com.rensadex.intelligence.ui.mine.bean.MassageTimeBean;
import com.rensadex.intelligence.ui.mine.bean.NoticeStateBean;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSignIn;

  @NonNull
  public final ConstraintLayout flAvatar;

  @NonNull
  public final ConstraintLayout headView;

  /**
   * This is not a View but the binding of the included layout. Its own views, and its
   * setMassageTimeBean, are reached through it.
   */
  @NonNull
  public final LayoutMassageTimeIncludeBinding includeMassage;

  @NonNull
  public final ImageView ivSignInRight;

  @NonNull
  public final Guideline line3;

  @NonNull
  public final Guideline line4;

  @NonNull
  public final LinearLayout llPersonalPage;

  @NonNull
  public final ImageView mineMessage;

  @NonNull
  public final ImageView mineUserAvatar;

  @NonNull
  public final ImageView mineUserAvatarFrame;

  @NonNull
  public final TextView mineUserDesc;

  @NonNull
  public final TextView mineUserName;

  @NonNull
  public final TextView mineUserNameBar;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rcMineItem;

  @NonNull
  public final RecyclerView rcMineServiceItem;

  @NonNull
  public final TextView tvSignTip;

  @NonNull
  public final View vAvatarResponse;

  /**
   * Only setUserInfo in the subclass writes this field. It is protected so that the subclass's
   * executeBindings can read it when it refreshes the name text views.
   */
  @Bindable
  protected User mUserInfo;

  @Bindable
  protected MassageTimeBean mMassageTimeBean;

  @Bindable
  protected NoticeStateBean mNoticeState;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the subclass passes
   * 1, for the included binding. Each view argument is assigned to the field of the same name, so
   * callers must pass the views in parameter order. Many arguments share a type, so a swap would
   * still compile.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSignIn, ConstraintLayout flAvatar, ConstraintLayout headView,
      LayoutMassageTimeIncludeBinding includeMassage, ImageView ivSignInRight, Guideline line3,
      Guideline line4, LinearLayout llPersonalPage, ImageView mineMessage,
      ImageView mineUserAvatar, ImageView mineUserAvatarFrame, TextView mineUserDesc,
      TextView mineUserName, TextView mineUserNameBar, NestedScrollView nsvContent,
      RecyclerView rcMineItem, RecyclerView rcMineServiceItem, TextView tvSignTip,
      View vAvatarResponse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSignIn = clSignIn;
    this.flAvatar = flAvatar;
    this.headView = headView;
    this.includeMassage = includeMassage;
    this.ivSignInRight = ivSignInRight;
    this.line3 = line3;
    this.line4 = line4;
    this.llPersonalPage = llPersonalPage;
    this.mineMessage = mineMessage;
    this.mineUserAvatar = mineUserAvatar;
    this.mineUserAvatarFrame = mineUserAvatarFrame;
    this.mineUserDesc = mineUserDesc;
    this.mineUserName = mineUserName;
    this.mineUserNameBar = mineUserNameBar;
    this.nsvContent = nsvContent;
    this.rcMineItem = rcMineItem;
    this.rcMineServiceItem = rcMineServiceItem;
    this.tvSignTip = tvSignTip;
    this.vAvatarResponse = vAvatarResponse;
  }

  /**
   * Implementations store the value, set a dirty bit and request a rebind. The views therefore
   * change on the next binding pass, not during this call.
   */
  public abstract void setUserInfo(@Nullable User userInfo);

  public abstract void setMassageTimeBean(@Nullable MassageTimeBean massageTimeBean);

  public abstract void setNoticeState(@Nullable NoticeStateBean noticeState);

  /**
   * Returns the last value given to setMassageTimeBean, or null if it was never set or was set to
   * null.
   */
  @Nullable
  public MassageTimeBean getMassageTimeBean() {
    return mMassageTimeBean;
  }

  @Nullable
  public User getUserInfo() {
    return mUserInfo;
  }

  @Nullable
  public NoticeStateBean getNoticeState() {
    return mNoticeState;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the root only supplies layout
   * params and the caller adds the returned view itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so no parent layout params are applied.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_mine, passing R.layout.fragment_mine so the base
   * class resolves the binding for that layout.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
