/*
 * Declares the month text view and the InvoiceOrderBean variable for the cannot-invoice row, with
 * static inflate and bind factories tied to the service_item_cannot_invoice layout. Each overload
 * without a component passes DataBindingUtil's default component on to the overload that takes
 * one.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.InvoiceOrderBean;

/**
 * One order that cannot be invoiced, under its month header.
 */
public abstract class ServiceItemCannotInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMonth;

  @Bindable
  protected InvoiceOrderBean mData;

  protected ServiceItemCannotInvoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMonth = tvMonth;
  }

  /**
   * Subclasses store the bean and schedule the views to be rebound from it.
   */
  public abstract void setData(@Nullable InvoiceOrderBean data);

  @Nullable
  public InvoiceOrderBean getData() {
    return mData;
  }

  @NonNull
  public static ServiceItemCannotInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemCannotInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to it.
    return ViewDataBinding.<ServiceItemCannotInvoiceBinding>inflateInternal(inflater, R.layout.service_item_cannot_invoice, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemCannotInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemCannotInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ServiceItemCannotInvoiceBinding>inflateInternal(inflater, R.layout.service_item_cannot_invoice, null, false, component);
  }

  public static ServiceItemCannotInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemCannotInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view returned by the inherited bind is cast to this type.
    return (ServiceItemCannotInvoiceBinding)bind(component, view, R.layout.service_item_cannot_invoice);
  }
}
