/*
 * Declares the binding for one cashier pay-method row, holding one PayTypeBean. It exposes the
 * row's views: a selection check box, the pay-type and recommend images, the hint, pay-type name
 * and service-charge texts, and a click view. The inflate and bind factories all use the same
 * layout resource. Those without a component argument hand DataBindingUtil's default component to
 * the deprecated forms. How the bean reaches the views is up to the class that implements
 * setPayType.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.MarqueeTextView;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.PayTypeBean;

/**
 * One pay method row of a cashier.
 */
public abstract class ServiceItemActivityCashierBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final MarqueeTextView tvServiceCharge;

  @NonNull
  public final View viewClick;

  @Bindable
  protected PayTypeBean mPayType;

  /**
   * Stores the seven views the subclass found while mapping the layout. They are final, so they
   * stay fixed for the binding's life.
   */
  protected ServiceItemActivityCashierBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbSelect, ImageView ivPayType, ImageView ivRecommend,
      TextView tvHint, TextView tvPayType, MarqueeTextView tvServiceCharge, View viewClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.ivPayType = ivPayType;
    this.ivRecommend = ivRecommend;
    this.tvHint = tvHint;
    this.tvPayType = tvPayType;
    this.tvServiceCharge = tvServiceCharge;
    this.viewClick = viewClick;
  }

  public abstract void setPayType(@Nullable PayTypeBean payType);

  @Nullable
  public PayTypeBean getPayType() {
    return mPayType;
  }

  @NonNull
  public static ServiceItemActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row. Pass attachToRoot false with the list's parent as root to keep its layout
    // params without adding the row.
    return ViewDataBinding.<ServiceItemActivityCashierBinding>inflateInternal(inflater, R.layout.service_item_activity_cashier, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemActivityCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ServiceItemActivityCashierBinding>inflateInternal(inflater, R.layout.service_item_activity_cashier, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static ServiceItemActivityCashierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemActivityCashierBinding bind(@NonNull View view, @Nullable Object component) {
    return (ServiceItemActivityCashierBinding)bind(component, view, R.layout.service_item_activity_cashier);
  }
}
