/*
 * Gives typed access to the views of layout service_activity_cancel_cashier: one button, one
 * RecyclerView and three TextViews. The inflate methods build the view tree and its binding
 * together through ViewDataBinding.inflateInternal. bind attaches a binding to a tree that already
 * exists. The overloads without a component only fill in DataBindingUtil's default component and
 * delegate.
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
 * Abstract: a concrete subclass supplies the binding logic and passes in the views it found.
 */
public abstract class ServiceActivityCancelCashierBinding extends ViewDataBinding {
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
   * _localFieldCount goes unchanged to ViewDataBinding as the number of observable fields the
   * subclass watches. The view references are stored exactly as given.
   */
  protected ServiceActivityCancelCashierBinding(Object _bindingComponent, View _root,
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
  public static ServiceActivityCancelCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityCancelCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ServiceActivityCancelCashierBinding>inflateInternal(inflater, R.layout.service_activity_cancel_cashier, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceActivityCancelCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityCancelCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root is detached and gets no parent layout parameters.
    return ViewDataBinding.<ServiceActivityCancelCashierBinding>inflateInternal(inflater, R.layout.service_activity_cancel_cashier, null, false, component);
  }

  public static ServiceActivityCancelCashierBinding bind(@NonNull View view) {
    // Does not inflate. The view must be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityCancelCashierBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ServiceActivityCancelCashierBinding)bind(component, view, R.layout.service_activity_cancel_cashier);
  }
}
