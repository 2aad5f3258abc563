/*
 * Typed handle on eighteen views of the service_activity_invoice_list layout, including a
 * SmartRefreshLayout from the smartrefresh library, an InvoiceConditionView from this module, a
 * RecyclerView, a select-all CheckBox and six TextViews. Subclasses hand in the found views
 * through the protected constructor, and the fields keep them for the binding's lifetime. The
 * static factories inflate R.layout.service_activity_invoice_list through
 * ViewDataBinding.inflateInternal or bind an existing tree through ViewDataBinding.bind. Those
 * without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.view.InvoiceConditionView;

public abstract class ServiceActivityInvoiceListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInvoice;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final CheckBox cbSelectAll;

  /**
   * Typed only as View, so it offers View methods alone without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Typed as the module's own InvoiceConditionView, so the layout must declare that class for the
   * matching view.
   */
  @NonNull
  public final InvoiceConditionView invoiceCondition;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout linFilter;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvNoPermit;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Typed as SmartRefreshLayout, so its refresh methods are reachable directly from the binding.
   */
  @NonNull
  public final SmartRefreshLayout viewRefreshLayout;

  @NonNull
  public final RelativeLayout viewScreen;

  @NonNull
  public final RelativeLayout viewTotal;

  /**
   * Parameters are in field-name order, and several share a type: two Buttons, three
   * RelativeLayouts and six TextViews. A subclass that swapped, say, tvStartTime and tvEndTime
   * would still compile but bind each field to the other view.
   */
  protected ServiceActivityInvoiceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnInvoice, Button btnQuery, CheckBox cbSelectAll, View divider,
      InvoiceConditionView invoiceCondition, ImageView ivFilter, LinearLayout linFilter,
      RelativeLayout rlFilter, RecyclerView rvData, TextView tvEndTime, TextView tvFilter,
      TextView tvNoPermit, TextView tvOrderNum, TextView tvStartTime, TextView tvTotalAmount,
      SmartRefreshLayout viewRefreshLayout, RelativeLayout viewScreen, RelativeLayout viewTotal) {
    // _localFieldCount sets how many observable fields ViewDataBinding tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInvoice = btnInvoice;
    this.btnQuery = btnQuery;
    this.cbSelectAll = cbSelectAll;
    this.divider = divider;
    this.invoiceCondition = invoiceCondition;
    this.ivFilter = ivFilter;
    this.linFilter = linFilter;
    this.rlFilter = rlFilter;
    this.rvData = rvData;
    this.tvEndTime = tvEndTime;
    this.tvFilter = tvFilter;
    this.tvNoPermit = tvNoPermit;
    this.tvOrderNum = tvOrderNum;
    this.tvStartTime = tvStartTime;
    this.tvTotalAmount = tvTotalAmount;
    this.viewRefreshLayout = viewRefreshLayout;
    this.viewScreen = viewScreen;
    this.viewTotal = viewTotal;
  }

  @NonNull
  public static ServiceActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root; with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceActivityInvoiceListBinding>inflateInternal(inflater, R.layout.service_activity_invoice_list, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no container layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<ServiceActivityInvoiceListBinding>inflateInternal(inflater, R.layout.service_activity_invoice_list, null, false, component);
  }

  public static ServiceActivityInvoiceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityInvoiceListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Maps a view already inflated from this layout; the cast assumes the view came from
    // R.layout.service_activity_invoice_list.
    return (ServiceActivityInvoiceListBinding)bind(component, view, R.layout.service_activity_invoice_list);
  }
}
