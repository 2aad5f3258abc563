/*
 * Declares the binding for the pay-type row layout. It holds five view references fixed at
 * construction and the bindable PayService variable, while setPayService is left to the subclass
 * that updates the views. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that has already been inflated.
 * Each overload without a component argument passes DataBindingUtil.getDefaultComponent().
 */
package com.zalvarex.bankcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.bankcard.R;
import com.zalvarex.bankcard.bean.PayService;

public abstract class BankcardItemPayTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSel;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBotTip;

  @NonNull
  public final TextView tvTopTip;

  @Bindable
  protected PayService mPayService;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive
   * already cast, in this parameter order, from the subclass's bindings array.
   */
  protected BankcardItemPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd, ImageView ivSel, TextView tvAdd, TextView tvBotTip, TextView tvTopTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivSel = ivSel;
    this.tvAdd = tvAdd;
    this.tvBotTip = tvBotTip;
    this.tvTopTip = tvTopTip;
  }

  public abstract void setPayService(@Nullable PayService payService);

  @Nullable
  public PayService getPayService() {
    // Returns the last value given to setPayService, or null until one has been set.
    return mPayService;
  }

  @NonNull
  public static BankcardItemPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankcardItemPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<BankcardItemPayTypeBinding>inflateInternal(inflater, R.layout.bankcard_item_pay_type, root, attachToRoot, component);
  }

  @NonNull
  public static BankcardItemPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankcardItemPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view comes back detached.
    return ViewDataBinding.<BankcardItemPayTypeBinding>inflateInternal(inflater, R.layout.bankcard_item_pay_type, null, false, component);
  }

  public static BankcardItemPayTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BankcardItemPayTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding is resolved by this layout id, and the result is cast to this type.
    return (BankcardItemPayTypeBinding)bind(component, view, R.layout.bankcard_item_pay_type);
  }
}
