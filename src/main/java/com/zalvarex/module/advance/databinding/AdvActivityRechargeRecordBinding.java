/*
 * Holds the views of the recharge-record layout: a head image, a user data row, a RecyclerView
 * list, balance texts, a warning text and a SmartRefreshLayout around the content. Three bindable
 * variables feed the layout: an IUserService user, a WalletInfo data and a WarningSummary summary.
 * Subclasses implement the setters. The getters only read the protected fields, so they return
 * whatever the subclass stored, which is null if nothing was stored. The static factories inflate
 * or attach adv_activity_recharge_record through ViewDataBinding and default to
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvarex.common.service.IUserService;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.WalletInfo;
import com.zalvarex.module.advance.bean.WarningSummary;

public abstract class AdvActivityRechargeRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout rlUserData;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceText;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final SmartRefreshLayout viewRefreshLayout;

  @Bindable
  protected IUserService mUser;

  @Bindable
  protected WalletInfo mData;

  @Bindable
  protected WarningSummary mSummary;

  protected AdvActivityRechargeRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHead, RelativeLayout rlUserData, RecyclerView rvData,
      TextView tvBalance, TextView tvBalanceText, TextView tvPhone, TextView tvUserName,
      TextView tvWarning, SmartRefreshLayout viewRefreshLayout) {
    // _localFieldCount sizes the superclass's observable tracking. The nine view references are
    // fixed for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.rlUserData = rlUserData;
    this.rvData = rvData;
    this.tvBalance = tvBalance;
    this.tvBalanceText = tvBalanceText;
    this.tvPhone = tvPhone;
    this.tvUserName = tvUserName;
    this.tvWarning = tvWarning;
    this.viewRefreshLayout = viewRefreshLayout;
  }

  /**
   * Abstract so the subclass can store the value and schedule a rebind. A null user is allowed by
   * the annotation.
   */
  public abstract void setUser(@Nullable IUserService user);

  @Nullable
  public IUserService getUser() {
    return mUser;
  }

  public abstract void setData(@Nullable WalletInfo data);

  @Nullable
  public WalletInfo getData() {
    return mData;
  }

  public abstract void setSummary(@Nullable WarningSummary summary);

  @Nullable
  public WarningSummary getSummary() {
    return mSummary;
  }

  @NonNull
  public static AdvActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvActivityRechargeRecordBinding>inflateInternal(inflater, R.layout.adv_activity_recharge_record, root, attachToRoot, component);
  }

  @NonNull
  public static AdvActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attach leaves the view without parent layout params until a container
    // adds it.
    return ViewDataBinding.<AdvActivityRechargeRecordBinding>inflateInternal(inflater, R.layout.adv_activity_recharge_record, null, false, component);
  }

  public static AdvActivityRechargeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityRechargeRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this view and layout id is of this type.
    return (AdvActivityRechargeRecordBinding)bind(component, view, R.layout.adv_activity_recharge_record);
  }
}
