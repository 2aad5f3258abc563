package com.zalvarex.bankcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.bankcard.R;
import com.zalvarex.bankcard.bean.CanSignBank;
import com.zalvarex.bankcard.view.DyeAbsorptionImageView;

public abstract class BankcardItemBankTypeBinding extends ViewDataBinding {
  @NonNull
  public final DyeAbsorptionImageView ivBank;

  @NonNull
  public final ImageView ivMore;

  @Bindable
  protected CanSignBank mBank;

  protected BankcardItemBankTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, DyeAbsorptionImageView ivBank, ImageView ivMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBank = ivBank;
    this.ivMore = ivMore;
  }

  public abstract void setBank(@Nullable CanSignBank bank);

  @Nullable
  public CanSignBank getBank() {
    return mBank;
  }

  @NonNull
  public static BankcardItemBankTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bankcard_item_bank_type, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BankcardItemBankTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BankcardItemBankTypeBinding>inflateInternal(inflater, R.layout.bankcard_item_bank_type, root, attachToRoot, component);
  }

  @NonNull
  public static BankcardItemBankTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bankcard_item_bank_type, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BankcardItemBankTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BankcardItemBankTypeBinding>inflateInternal(inflater, R.layout.bankcard_item_bank_type, null, false, component);
  }

  public static BankcardItemBankTypeBinding bind(@NonNull View view) {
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
  public static BankcardItemBankTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (BankcardItemBankTypeBinding)bind(component, view, R.layout.bankcard_item_bank_type);
  }
}
