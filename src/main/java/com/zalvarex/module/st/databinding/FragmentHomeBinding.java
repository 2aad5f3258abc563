/*
 * Holds typed references to the views of the fragment_home layout plus a bindable CardInfo, and
 * offers static factories that produce the binding either by inflating that layout or by attaching
 * to a view already inflated from it. The inflate and bind overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one,
 * which call ViewDataBinding.inflateInternal or bind with R.layout.fragment_home. The constructor
 * only stores the views it is handed, so a subclass must locate them and pass them in parameter
 * order. The subclass also implements setCard, and getCard reads the protected mCard field that
 * the subclass writes.
 */
package com.zalvarex.module.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.widget.LoopViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvarex.common.view.NoticeFrameLayout;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.bean.CardInfo;

/**
 * Abstract because setCard and the actual binding pass live in the concrete subclass; callers
 * normally obtain an instance through inflate or bind rather than constructing one.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so the references stay fixed
   * for the life of the binding even if the layout content changes.
   */
  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final EditText etRecharge;

  @NonNull
  public final ImageView ivContentTitle;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final LinearLayout llCardInfo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llETCdiscount;

  @NonNull
  public final LinearLayout llInformationProcessing;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final CardView rlAdvert;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlOtheAmount;

  @NonNull
  public final RelativeLayout rlSystemNotice;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvAdvertTag;

  @NonNull
  public final RecyclerView rvETCActivation;

  @NonNull
  public final RecyclerView rvETCdiscount;

  @NonNull
  public final RecyclerView rvHomeFunction;

  @NonNull
  public final RecyclerView rvInformationProcessing;

  @NonNull
  public final RecyclerView rvRecharge;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvCardID;

  @NonNull
  public final TextView tvCardText;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvLicensePlateColor;

  /**
   * Typed as NoticeFrameLayout rather than TextView, so callers reach that class's API directly
   * without a cast.
   */
  @NonNull
  public final NoticeFrameLayout tvNotice;

  @NonNull
  public final TextView tvObuNo;

  @NonNull
  public final TextView tvObuText;

  @NonNull
  public final TextView tvRechargeTips;

  @NonNull
  public final TextView tvRechargeTitle;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvSystemNotice;

  @NonNull
  public final TextView tvSystemNoticeView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewLicensePlate;

  @NonNull
  public final View viewMessageDot;

  @NonNull
  public final SmartRefreshLayout viewRefreshLayout;

  @NonNull
  public final LoopViewPager vpAdvert;

  @Bindable
  protected CardInfo mCard;

  /**
   * Parameter order must match the order in which the subclass casts its mapped views; swapping
   * two views of the same type would compile but wire the wrong view to the field.
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRecharge, EditText etRecharge, ImageView ivContentTitle,
      ImageView ivCustomerService, ImageView ivMessage, LinearLayout llCardInfo,
      LinearLayout llContent, LinearLayout llETCdiscount, LinearLayout llInformationProcessing,
      LinearLayout llNotice, LinearLayout llRecharge, CardView rlAdvert, RelativeLayout rlMessage,
      RelativeLayout rlOtheAmount, RelativeLayout rlSystemNotice, RelativeLayout rlTitle,
      RecyclerView rvAdvertTag, RecyclerView rvETCActivation, RecyclerView rvETCdiscount,
      RecyclerView rvHomeFunction, RecyclerView rvInformationProcessing, RecyclerView rvRecharge,
      View titleBar, TextView tvCardID, TextView tvCardText, TextView tvLicensePlate,
      TextView tvLicensePlateColor, NoticeFrameLayout tvNotice, TextView tvObuNo,
      TextView tvObuText, TextView tvRechargeTips, TextView tvRechargeTitle, TextView tvSwitch,
      TextView tvSystemNotice, TextView tvSystemNoticeView, TextView tvTitle,
      RelativeLayout viewLicensePlate, View viewMessageDot, SmartRefreshLayout viewRefreshLayout,
      LoopViewPager vpAdvert) {
    // The superclass must be initialised before any field is stored; it records the root view and
    // the component.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecharge = btnRecharge;
    this.etRecharge = etRecharge;
    this.ivContentTitle = ivContentTitle;
    this.ivCustomerService = ivCustomerService;
    this.ivMessage = ivMessage;
    this.llCardInfo = llCardInfo;
    this.llContent = llContent;
    this.llETCdiscount = llETCdiscount;
    this.llInformationProcessing = llInformationProcessing;
    this.llNotice = llNotice;
    this.llRecharge = llRecharge;
    this.rlAdvert = rlAdvert;
    this.rlMessage = rlMessage;
    this.rlOtheAmount = rlOtheAmount;
    this.rlSystemNotice = rlSystemNotice;
    this.rlTitle = rlTitle;
    this.rvAdvertTag = rvAdvertTag;
    this.rvETCActivation = rvETCActivation;
    this.rvETCdiscount = rvETCdiscount;
    this.rvHomeFunction = rvHomeFunction;
    this.rvInformationProcessing = rvInformationProcessing;
    this.rvRecharge = rvRecharge;
    this.titleBar = titleBar;
    this.tvCardID = tvCardID;
    this.tvCardText = tvCardText;
    this.tvLicensePlate = tvLicensePlate;
    this.tvLicensePlateColor = tvLicensePlateColor;
    this.tvNotice = tvNotice;
    this.tvObuNo = tvObuNo;
    this.tvObuText = tvObuText;
    this.tvRechargeTips = tvRechargeTips;
    this.tvRechargeTitle = tvRechargeTitle;
    this.tvSwitch = tvSwitch;
    this.tvSystemNotice = tvSystemNotice;
    this.tvSystemNoticeView = tvSystemNoticeView;
    this.tvTitle = tvTitle;
    this.viewLicensePlate = viewLicensePlate;
    this.viewMessageDot = viewMessageDot;
    this.viewRefreshLayout = viewRefreshLayout;
    this.vpAdvert = vpAdvert;
  }

  /**
   * Implementations store the card and schedule a rebind, so the text views change on the next
   * binding pass rather than at once.
   */
  public abstract void setCard(@Nullable CardInfo card);

  @Nullable
  public CardInfo getCard() {
    return mCard;
  }

  /**
   * With a parent, the parent's layout parameters apply to the inflated root; attachToRoot decides
   * whether the root is also added to that parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_home and returns the binding created for it, cast to this type.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Produces a detached view tree: no parent is supplied and nothing is attached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false means the root keeps no layout parameters from a parent
    // until it is added somewhere.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * For a view already inflated from fragment_home, returns the binding for that view instead of
   * inflating again.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from R.layout.fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
