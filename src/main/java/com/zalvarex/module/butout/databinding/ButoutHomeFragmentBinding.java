/*
 * Gives typed access to 33 views of the butout_home_fragment layout: buttons, frame and relative
 * layouts, a RecyclerView, a NestedScrollView, two pager widgets and several text and image views.
 * There are no bindable variables, so the class only holds view references and static factories.
 * The subclass supplies every view once, through the protected constructor, and each inflate or
 * bind overload ends in ViewDataBinding with this layout's resource id.
 */
package com.zalvarex.module.butout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.widget.LoopViewPager;
import com.zalvarex.common.view.AdvertViewPage;
import com.zalvarex.module.butout.R;

public abstract class ButoutHomeFragmentBinding extends ViewDataBinding {
  /**
   * Every field is final and assigned once in the constructor, so removing a view means changing
   * this field, the constructor and the subclass's argument list together.
   */
  @NonNull
  public final Button btnWXArrears;

  @NonNull
  public final Button btnWxSign;

  @NonNull
  public final Button btnYXTArrears;

  @NonNull
  public final FrameLayout flHomeFunction;

  @NonNull
  public final FrameLayout flUserData;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlOverdueNotice;

  @NonNull
  public final RelativeLayout rlSystemNotice;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * The only RecyclerView held by this binding.
   */
  @NonNull
  public final RecyclerView rvHomeFunction;

  /**
   * Despite the rv prefix, this field and rvWxSign and rvYXTArrears are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rvWxArrears;

  @NonNull
  public final RelativeLayout rvWxSign;

  @NonNull
  public final RelativeLayout rvYXTArrears;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as a plain View, like viewMessageDot, so only View methods are available without a cast.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvOverdueNotice;

  @NonNull
  public final TextView tvReleaseRestrictions;

  @NonNull
  public final TextView tvSystemNotice;

  @NonNull
  public final TextView tvSystemNoticeView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWxArrearsTitle;

  @NonNull
  public final TextView tvWxSign;

  @NonNull
  public final TextView tvYXTArrearsDetailed;

  @NonNull
  public final TextView tvYXTArrearsTitle;

  @NonNull
  public final FrameLayout viewFragment;

  @NonNull
  public final View viewMessageDot;

  @NonNull
  public final AdvertViewPage vpBanner;

  @NonNull
  public final LoopViewPager vpEtcList;

  /**
   * Arguments are positional and the subclass passes views in exactly this order; swapping two of
   * the same type, such as two of the three Buttons, would still compile but put the wrong view in
   * each field.
   */
  protected ButoutHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnWXArrears, Button btnWxSign, Button btnYXTArrears, FrameLayout flHomeFunction,
      FrameLayout flUserData, ImageView ivCustomerService, ImageView ivMessage,
      ImageView ivShadow, ImageView ivTitleBg, RelativeLayout rlHead, RelativeLayout rlMessage,
      RelativeLayout rlOverdueNotice, RelativeLayout rlSystemNotice, RelativeLayout rlTitle,
      RecyclerView rvHomeFunction, RelativeLayout rvWxArrears, RelativeLayout rvWxSign,
      RelativeLayout rvYXTArrears, NestedScrollView scrollView, View titleBar,
      TextView tvOverdueNotice, TextView tvReleaseRestrictions, TextView tvSystemNotice,
      TextView tvSystemNoticeView, TextView tvTitle, TextView tvWxArrearsTitle, TextView tvWxSign,
      TextView tvYXTArrearsDetailed, TextView tvYXTArrearsTitle, FrameLayout viewFragment,
      View viewMessageDot, AdvertViewPage vpBanner, LoopViewPager vpEtcList) {
    // The local field count is passed on unchanged; the subclass passes 0 because nothing
    // observable is bound.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWXArrears = btnWXArrears;
    this.btnWxSign = btnWxSign;
    this.btnYXTArrears = btnYXTArrears;
    this.flHomeFunction = flHomeFunction;
    this.flUserData = flUserData;
    this.ivCustomerService = ivCustomerService;
    this.ivMessage = ivMessage;
    this.ivShadow = ivShadow;
    this.ivTitleBg = ivTitleBg;
    this.rlHead = rlHead;
    this.rlMessage = rlMessage;
    this.rlOverdueNotice = rlOverdueNotice;
    this.rlSystemNotice = rlSystemNotice;
    this.rlTitle = rlTitle;
    this.rvHomeFunction = rvHomeFunction;
    this.rvWxArrears = rvWxArrears;
    this.rvWxSign = rvWxSign;
    this.rvYXTArrears = rvYXTArrears;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvOverdueNotice = tvOverdueNotice;
    this.tvReleaseRestrictions = tvReleaseRestrictions;
    this.tvSystemNotice = tvSystemNotice;
    this.tvSystemNoticeView = tvSystemNoticeView;
    this.tvTitle = tvTitle;
    this.tvWxArrearsTitle = tvWxArrearsTitle;
    this.tvWxSign = tvWxSign;
    this.tvYXTArrearsDetailed = tvYXTArrearsDetailed;
    this.tvYXTArrearsTitle = tvYXTArrearsTitle;
    this.viewFragment = viewFragment;
    this.viewMessageDot = viewMessageDot;
    this.vpBanner = vpBanner;
    this.vpEtcList = vpEtcList;
  }

  /**
   * Inflates detached, with no parent and so no layout params taken from one.
   */
  @NonNull
  public static ButoutHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply a binding component instead of the default.
   */
  @NonNull
  @Deprecated
  public static ButoutHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ButoutHomeFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.butout_home_fragment, null, false, component);
  }

  /**
   * With attachToRoot true the root view is added to root; with false, root only provides layout
   * params.
   */
  @NonNull
  public static ButoutHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButoutHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ButoutHomeFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.butout_home_fragment, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from butout_home_fragment; the cast assumes that layout.
   */
  public static ButoutHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButoutHomeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for this layout id and casts it to the home fragment type.
    return (ButoutHomeFragmentBinding)bind(component, view, R.layout.butout_home_fragment);
  }
}
