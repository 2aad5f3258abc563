/*
 * Declares the typed handle for the service_item_activity_invoice_record layout, with public
 * fields for two TextViews and a LinearLayout and an InvoiceRecordBean kept for binding. The
 * static inflate and bind overloads pass the layout id and a DataBindingComponent to the data
 * binding library, which returns the concrete subclass for that layout. The bean is set through
 * the abstract setData, so the subclass can flag the change and queue the view update.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.InvoiceRecordBean;

/**
 * One invoice application: month header, amount, plates, time and status.
 */
public abstract class ServiceItemActivityInvoiceRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final LinearLayout viewLayout;

  /**
   * getData returns this field as last set, but the views show it only after the next binding
   * pass.
   */
  @Bindable
  protected InvoiceRecordBean mData;

  protected ServiceItemActivityInvoiceRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvMonth, TextView tvStatus, LinearLayout viewLayout) {
    // The three views are handed in from the subclass's mapped view array and stay fixed, since
    // the fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMonth = tvMonth;
    this.tvStatus = tvStatus;
    this.viewLayout = viewLayout;
  }

  public abstract void setData(@Nullable InvoiceRecordBean data);

  @Nullable
  public InvoiceRecordBean getData() {
    return mData;
  }

  @NonNull
  public static ServiceItemActivityInvoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Parent handling follows LayoutInflater: with attachToRoot false, root only supplies layout
    // parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemActivityInvoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.service_item_activity_invoice_record and returns the
    // binding the library builds for that id.
    return ViewDataBinding.<ServiceItemActivityInvoiceRecordBinding>inflateInternal(inflater, R.layout.service_item_activity_invoice_record, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemActivityInvoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root gets no parent layout parameters until it is added
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemActivityInvoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ServiceItemActivityInvoiceRecordBinding>inflateInternal(inflater, R.layout.service_item_activity_invoice_record, null, false, component);
  }

  public static ServiceItemActivityInvoiceRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemActivityInvoiceRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the binding class is looked up by the
    // layout id given here.
    return (ServiceItemActivityInvoiceRecordBinding)bind(component, view, R.layout.service_item_activity_invoice_record);
  }
}
