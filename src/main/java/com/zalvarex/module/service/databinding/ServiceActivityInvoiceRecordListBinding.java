/*
 * Declares non-null references to the views of the invoice record list layout: a filter bar, a
 * refresh container with its RecyclerView, a divider, and an InvoiceConditionView. Static inflate
 * overloads inflate the layout through inflateInternal, and bind overloads wrap a view that is
 * already inflated. The overloads without a component use DataBindingUtil.getDefaultComponent(). A
 * subclass passes in the concrete views through the protected constructor.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.view.InvoiceConditionView;

/**
 * The fields are public final and assigned once, so callers read views straight from the binding.
 */
public abstract class ServiceActivityInvoiceRecordListBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  /**
   * A FrameLayout holding the filter controls; linFilter, tvFilter and ivFilter are separate
   * references to views in the same bar.
   */
  @NonNull
  public final FrameLayout filter;

  @NonNull
  public final InvoiceConditionView invoiceCondition;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout linFilter;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final SmartRefreshLayout viewRefreshLayout;

  /**
   * Parameters follow alphabetical field order. Only divider is typed as a bare View, while the
   * rest have distinct types, so most ordering mistakes fail to compile.
   */
  protected ServiceActivityInvoiceRecordListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, FrameLayout filter,
      InvoiceConditionView invoiceCondition, ImageView ivFilter, LinearLayout linFilter,
      RecyclerView rvData, TextView tvFilter, SmartRefreshLayout viewRefreshLayout) {
    // _localFieldCount sizes the parent's observable-listener table; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.filter = filter;
    this.invoiceCondition = invoiceCondition;
    this.ivFilter = ivFilter;
    this.linFilter = linFilter;
    this.rvData = rvData;
    this.tvFilter = tvFilter;
    this.viewRefreshLayout = viewRefreshLayout;
  }

  @NonNull
  public static ServiceActivityInvoiceRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceActivityInvoiceRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view joins root; otherwise root, which may be null, only
    // supplies layout parameters.
    return ViewDataBinding.<ServiceActivityInvoiceRecordListBinding>inflateInternal(inflater, R.layout.service_activity_invoice_record_list, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceActivityInvoiceRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceActivityInvoiceRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the layout without a parent.
    return ViewDataBinding.<ServiceActivityInvoiceRecordListBinding>inflateInternal(inflater, R.layout.service_activity_invoice_record_list, null, false, component);
  }

  public static ServiceActivityInvoiceRecordListBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityInvoiceRecordListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library resolves the binding for this layout id, and the result is cast to this type.
    return (ServiceActivityInvoiceRecordListBinding)bind(component, view, R.layout.service_activity_invoice_record_list);
  }
}
