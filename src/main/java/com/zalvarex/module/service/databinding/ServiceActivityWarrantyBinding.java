/*
 * Declares public handles to six views of the warranty layout, plus static factories that build
 * the concrete binding. Every inflate overload ends in inflateInternal with
 * R.layout.service_activity_warranty. Both bind overloads end in the base bind with the same
 * layout id. The base class creates the subclass, whose constructor fills the final fields once,
 * and no bound variables are declared here.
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

public abstract class ServiceActivityWarrantyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPay;

  @NonNull
  public final RecyclerView rvPayType;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPayTips;

  @NonNull
  public final TextView tvTips;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
   * fields from it; each view argument is stored as given.
   */
  protected ServiceActivityWarrantyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPay, RecyclerView rvPayType, TextView tvAmount,
      TextView tvOriginalPrice, TextView tvPayTips, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.rvPayType = rvPayType;
    this.tvAmount = tvAmount;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPayTips = tvPayTips;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ServiceActivityWarrantyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is whatever the app has set, or null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServiceActivityWarrantyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityWarrantyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it; the inflated tree is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ServiceActivityWarrantyBinding>inflateInternal(inflater, R.layout.service_activity_warranty, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ServiceActivityWarrantyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container and is not attached.
    return ViewDataBinding.<ServiceActivityWarrantyBinding>inflateInternal(inflater, R.layout.service_activity_warranty, null, false, component);
  }

  public static ServiceActivityWarrantyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityWarrantyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from service_activity_warranty.
    return (ServiceActivityWarrantyBinding)bind(component, view, R.layout.service_activity_warranty);
  }
}
