/*
 * Declares the typed handle for the service_item_activity_invoice_record_details layout, which
 * exposes no view fields and holds one KeyValueBean for binding. Its static inflate and bind
 * overloads hand the layout id to the data binding library and return the concrete subclass it
 * creates. The bean is set through the abstract setData, which the subclass implements to flag the
 * change and queue a view update.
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

/**
 * One name/value row of an invoice record.
 */
public abstract class ServiceItemActivityInvoiceRecordDetailsBinding extends ViewDataBinding {
  /**
   * Writing this field directly skips the dirty flag, so the views change only after setData or
   * invalidateAll.
   */
  @Bindable
  protected KeyValueBean mData;

  protected ServiceItemActivityInvoiceRecordDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No views are passed up because this class declares no view fields, and the subclass keeps
    // its own references.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable KeyValueBean data);

  @Nullable
  public KeyValueBean getData() {
    return mData;
  }

  @NonNull
  public static ServiceItemActivityInvoiceRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default DataBindingComponent from DataBindingUtil, which is null unless one
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemActivityInvoiceRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout, attaching it to root only when attachToRoot is true,
    // and returns the matching binding.
    return ViewDataBinding.<ServiceItemActivityInvoiceRecordDetailsBinding>inflateInternal(inflater, R.layout.service_item_activity_invoice_record_details, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemActivityInvoiceRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemActivityInvoiceRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ServiceItemActivityInvoiceRecordDetailsBinding>inflateInternal(inflater, R.layout.service_item_activity_invoice_record_details, null, false, component);
  }

  public static ServiceItemActivityInvoiceRecordDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemActivityInvoiceRecordDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the binding class is found from the layout
    // id given here.
    return (ServiceItemActivityInvoiceRecordDetailsBinding)bind(component, view, R.layout.service_item_activity_invoice_record_details);
  }
}
