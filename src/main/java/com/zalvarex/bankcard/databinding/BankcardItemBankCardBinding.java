package com.zalvarex.bankcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.bankcard.R;
import com.zalvarex.bankcard.bean.BankCard;
import com.zalvarex.bankcard.view.DyeAbsorptionImageView;

public abstract class BankcardItemBankCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardBank;

  @NonNull
  public final DyeAbsorptionImageView ivBank;

  @Bindable
  protected BankCard mBankCard;

  protected BankcardItemBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardBank, DyeAbsorptionImageView ivBank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBank = cardBank;
    this.ivBank = ivBank;
  }

  public abstract void setBankCard(@Nullable BankCard bankCard);

  @Nullable
  public BankCard getBankCard() {
    return mBankCard;
  }

  @NonNull
  public static BankcardItemBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bankcard_item_bank_card, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BankcardItemBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BankcardItemBankCardBinding>inflateInternal(inflater, R.layout.bankcard_item_bank_card, root, attachToRoot, component);
  }

  @NonNull
  public static BankcardItemBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bankcard_item_bank_card, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BankcardItemBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BankcardItemBankCardBinding>inflateInternal(inflater, R.layout.bankcard_item_bank_card, null, false, component);
  }

  public static BankcardItemBankCardBinding bind(@NonNull View view) {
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
  public static BankcardItemBankCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (BankcardItemBankCardBinding)bind(component, view, R.layout.bankcard_item_bank_card);
  }
}
