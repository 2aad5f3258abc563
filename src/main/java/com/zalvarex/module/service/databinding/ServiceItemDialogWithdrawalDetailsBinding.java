/*
 * Declares the binding for a withdrawal-detail row. It exposes the divider viewDiving and a
 * @Bindable KeyValueBean item, which the concrete subclass writes through setItem. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * service_item_dialog_withdrawal_details layout, using DataBindingUtil's default component when
 * none is given.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.bean.KeyValueBean;
import com.zalvarex.module.service.R;

public abstract class ServiceItemDialogWithdrawalDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View viewDiving;

  /**
   * Only the subclass's setItem writes this field; getItem returns it as-is, including null before
   * any item is set.
   */
  @Bindable
  protected KeyValueBean mItem;

  /**
   * The subclass constructor supplies viewDiving from its mapped views; _localFieldCount is passed
   * straight to ViewDataBinding.
   */
  protected ServiceItemDialogWithdrawalDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View viewDiving) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewDiving = viewDiving;
  }

  public abstract void setItem(@Nullable KeyValueBean item);

  @Nullable
  public KeyValueBean getItem() {
    return mItem;
  }

  @NonNull
  public static ServiceItemDialogWithdrawalDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params for the inflated root, and attachToRoot decides whether
    // the root is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemDialogWithdrawalDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ServiceItemDialogWithdrawalDetailsBinding>inflateInternal(inflater, R.layout.service_item_dialog_withdrawal_details, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemDialogWithdrawalDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemDialogWithdrawalDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root's layout_* attributes have no parent
    // to build LayoutParams from.
    return ViewDataBinding.<ServiceItemDialogWithdrawalDetailsBinding>inflateInternal(inflater, R.layout.service_item_dialog_withdrawal_details, null, false, component);
  }

  public static ServiceItemDialogWithdrawalDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemDialogWithdrawalDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast to the binding type to hold.
    return (ServiceItemDialogWithdrawalDetailsBinding)bind(component, view, R.layout.service_item_dialog_withdrawal_details);
  }
}
