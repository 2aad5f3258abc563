/*
 * Declares the typed handles of item_activity_vip_card_buy: a buy button, a rights list, a "more"
 * text and the bindable VipCardInfo. A subclass fills the views. Every static inflate and bind
 * overload ends in ViewDataBinding with this layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.app.R;
import com.zalvarex.app.bean.VipCardInfo;

/**
 * Binding for one recommended card page of item_activity_vip_card_buy. Its variable data is the
 * VipCardInfo offered.
 */
public abstract class ItemActivityVipCardBuyBinding extends ViewDataBinding {
  /**
   * The binding never writes to this button, so callers attach any click handling themselves.
   */
  @NonNull
  public final Button btnBtnBuy;

  /**
   * No adapter or layout manager is set by the binding; the caller must supply both before rows
   * appear.
   */
  @NonNull
  public final RecyclerView rvEquity;

  @NonNull
  public final TextView tvMoreEquity;

  /**
   * Written only through setData. getData returns the last value set, or null before any call.
   */
  @Bindable
  protected VipCardInfo mData;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the implementation
   * passes 0.
   */
  protected ItemActivityVipCardBuyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBtnBuy, RecyclerView rvEquity, TextView tvMoreEquity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBtnBuy = btnBtnBuy;
    this.rvEquity = rvEquity;
    this.tvMoreEquity = tvMoreEquity;
  }

  public abstract void setData(@Nullable VipCardInfo data);

  @Nullable
  public VipCardInfo getData() {
    return mData;
  }

  @NonNull
  public static ItemActivityVipCardBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_activity_vip_card_buy, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemActivityVipCardBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemActivityVipCardBuyBinding>inflateInternal(inflater, R.layout.item_activity_vip_card_buy, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityVipCardBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_activity_vip_card_buy, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemActivityVipCardBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemActivityVipCardBuyBinding>inflateInternal(inflater, R.layout.item_activity_vip_card_buy, null, false, component);
  }

  public static ItemActivityVipCardBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemActivityVipCardBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_activity_vip_card_buy.
    return (ItemActivityVipCardBuyBinding)bind(component, view, R.layout.item_activity_vip_card_buy);
  }
}
