/*
 * Exposes the views of layout service_activity_change_cardtag_cashier: a Button, a RecyclerView
 * and three TextViews, with the same field types as the binding of
 * service_activity_cancel_cashier. The static inflate overloads make the tree and the binding
 * together. The bind overloads attach to an inflated tree. Each overload without a component
 * forwards DataBindingUtil's default component to its full form.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.service.R;

/**
 * Abstract: the concrete subclass that locates the views is what the factories return.
 */
public abstract class ServiceActivityChangeCardtagCashierBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPay;

  @NonNull
  public final RecyclerView rvPayType;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvText;

  /**
   * The local field count goes straight to ViewDataBinding. The five view arguments are stored in
   * the order received.
   */
  protected ServiceActivityChangeCardtagCashierBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPay, RecyclerView rvPayType, TextView tvAmount,
      TextView tvLicensePlate, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.rvPayType = rvPayType;
    this.tvAmount = tvAmount;
    this.tvLicensePlate = tvLicensePlate;
    this.tvText = tvText;
  }

  @NonNull
  public static ServiceActivityChangeCardtagCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityChangeCardtagCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates service_activity_change_cardtag_cashier. The new tree joins root only when
    // attachToRoot is true; otherwise root just sets its layout parameters.
    return ViewDataBinding.<ServiceActivityChangeCardtagCashierBinding>inflateInternal(inflater, R.layout.service_activity_change_cardtag_cashier, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceActivityChangeCardtagCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityChangeCardtagCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns an unattached view without parent layout parameters.
    return ViewDataBinding.<ServiceActivityChangeCardtagCashierBinding>inflateInternal(inflater, R.layout.service_activity_change_cardtag_cashier, null, false, component);
  }

  public static ServiceActivityChangeCardtagCashierBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityChangeCardtagCashierBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a service_activity_change_cardtag_cashier tree for this cast to
    // be valid.
    return (ServiceActivityChangeCardtagCashierBinding)bind(component, view, R.layout.service_activity_change_cardtag_cashier);
  }
}
