package com.zalvarex.bankcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.bankcard.R;
import com.zalvarex.bankcard.viewmodel.CashierVm;

public abstract class BankcardActivityCashierBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPay;

  @NonNull
  public final ConstraintLayout constrainAddCard;

  @NonNull
  public final RecyclerView rvPayType;

  @NonNull
  public final TextView tvRate;

  @Bindable
  protected CashierVm mCashierVm;

  protected BankcardActivityCashierBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnPay, ConstraintLayout constrainAddCard, RecyclerView rvPayType, TextView tvRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.constrainAddCard = constrainAddCard;
    this.rvPayType = rvPayType;
    this.tvRate = tvRate;
  }

  public abstract void setCashierVm(@Nullable CashierVm cashierVm);

  @Nullable
  public CashierVm getCashierVm() {
    return mCashierVm;
  }

  @NonNull
  public static BankcardActivityCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bankcard_activity_cashier, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BankcardActivityCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BankcardActivityCashierBinding>inflateInternal(inflater, R.layout.bankcard_activity_cashier, root, attachToRoot, component);
  }

  @NonNull
  public static BankcardActivityCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bankcard_activity_cashier, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BankcardActivityCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BankcardActivityCashierBinding>inflateInternal(inflater, R.layout.bankcard_activity_cashier, null, false, component);
  }

  public static BankcardActivityCashierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static BankcardActivityCashierBinding bind(@NonNull View view, @Nullable Object component) {
    return (BankcardActivityCashierBinding)bind(component, view, R.layout.bankcard_activity_cashier);
  }
}
