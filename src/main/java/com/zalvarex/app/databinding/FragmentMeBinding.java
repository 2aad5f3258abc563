/*
 * Binds the fragment_me layout, exposing sixteen views as final fields and one bindable variable,
 * a UserInfo held in mUser. Unlike the other bindings in this package, it carries data as well as
 * views. setUser is abstract and left to a concrete subclass, while getUser reads back mUser.
 * Instances come from the static inflate and bind methods, which hand the fragment_me layout id to
 * ViewDataBinding.
 */
package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.widget.GradientTextView;
import com.zalvarex.app.R;
import com.zalvarex.app.bean.UserInfo;

public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFunction;

  @NonNull
  public final ImageView ivEquity;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout llUser;

  @NonNull
  public final RelativeLayout rlEquity;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvFunction;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvEquity;

  @NonNull
  public final TextView tvEquityTips;

  /**
   * A GradientTextView from the base library rather than a platform TextView.
   */
  @NonNull
  public final GradientTextView tvLicensePlate;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView viewTitlBg;

  @Bindable
  protected UserInfo mUser;

  /**
   * The long view list must stay in the order a subclass passes it, so any change to the layout's
   * named views changes this signature and every caller.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFunction, ImageView ivEquity, ImageView ivHead, RelativeLayout llUser,
      RelativeLayout rlEquity, RelativeLayout rlTitle, RecyclerView rvFunction, View titleBar,
      TextView tvEquity, TextView tvEquityTips, GradientTextView tvLicensePlate, TextView tvPhone,
      TextView tvSwitch, TextView tvTitle, TextView tvUserName, ImageView viewTitlBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFunction = flFunction;
    this.ivEquity = ivEquity;
    this.ivHead = ivHead;
    this.llUser = llUser;
    this.rlEquity = rlEquity;
    this.rlTitle = rlTitle;
    this.rvFunction = rvFunction;
    this.titleBar = titleBar;
    this.tvEquity = tvEquity;
    this.tvEquityTips = tvEquityTips;
    this.tvLicensePlate = tvLicensePlate;
    this.tvPhone = tvPhone;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.viewTitlBg = viewTitlBg;
  }

  public abstract void setUser(@Nullable UserInfo user);

  @Nullable
  public UserInfo getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; root is null and attachToRoot is false.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose root was inflated from fragment_me.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
