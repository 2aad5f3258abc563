/*
 * Declares the order-row binding of the no-permit dialog, carrying one InvoiceOrderBean that the
 * concrete subclass writes into the row. setData is abstract so the subclass can store the bean
 * and schedule a rebind, and getData returns the stored reference. The static inflate and bind
 * methods give the order-row layout to the data binding library and return the typed binding.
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

import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.InvoiceOrderBean;

/**
 * One order of the no-permit dialog.
 */
public abstract class ServiceItemDialogInvoiceNoPermitBinding extends ViewDataBinding {
  /**
   * Null until setData is called.
   */
  @Bindable
  protected InvoiceOrderBean mData;

  protected ServiceItemDialogInvoiceNoPermitBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Assigning data only schedules the view update; the texts change when pending bindings run.
   */
  public abstract void setData(@Nullable InvoiceOrderBean data);

  @Nullable
  public InvoiceOrderBean getData() {
    return mData;
  }

  @NonNull
  public static ServiceItemDialogInvoiceNoPermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemDialogInvoiceNoPermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ServiceItemDialogInvoiceNoPermitBinding>inflateInternal(inflater, R.layout.service_item_dialog_invoice_no_permit, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemDialogInvoiceNoPermitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemDialogInvoiceNoPermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters come from wherever the row is later added.
    return ViewDataBinding.<ServiceItemDialogInvoiceNoPermitBinding>inflateInternal(inflater, R.layout.service_item_dialog_invoice_no_permit, null, false, component);
  }

  /**
   * Wraps a row already inflated from this layout, using the default component.
   */
  public static ServiceItemDialogInvoiceNoPermitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemDialogInvoiceNoPermitBinding bind(@NonNull View view, @Nullable Object component) {
    return (ServiceItemDialogInvoiceNoPermitBinding)bind(component, view, R.layout.service_item_dialog_invoice_no_permit);
  }
}
