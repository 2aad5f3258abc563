/*
 * Declares non-null, typed references to the views of the invoice no-permit layout, along with the
 * static entry points that produce a binding. The inflate overloads inflate that layout through
 * inflateInternal, and the bind overloads wrap a view that is already inflated. Overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent() to their deprecated
 * counterparts. A subclass supplies the actual views through the protected constructor.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Every view field is public final and set once in the constructor, so callers can read the views
 * directly without findViewById.
 */
public abstract class ServiceActivityInvoiceNopermitBinding extends ViewDataBinding {
  @NonNull
  public final TextView botTips;

  @NonNull
  public final View divider;

  @NonNull
  public final InvoiceConditionView invoiceCondition;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout linBotTip;

  @NonNull
  public final LinearLayout linFilter;

  @NonNull
  public final LinearLayout linTime;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final SmartRefreshLayout viewRefreshLayout;

  /**
   * Parameters run alphabetically by field name, not in layout order. Four are TextViews and three
   * are LinearLayouts, so a subclass that passes same-typed views in the wrong order compiles
   * cleanly but swaps them.
   */
  protected ServiceActivityInvoiceNopermitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView botTips, View divider,
      InvoiceConditionView invoiceCondition, ImageView ivFilter, LinearLayout linBotTip,
      LinearLayout linFilter, LinearLayout linTime, RecyclerView rvData, TextView tvEndTime,
      TextView tvFilter, TextView tvStartTime, SmartRefreshLayout viewRefreshLayout) {
    // _localFieldCount sizes the parent's table of observable listeners; a binding with no
    // observable fields passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.botTips = botTips;
    this.divider = divider;
    this.invoiceCondition = invoiceCondition;
    this.ivFilter = ivFilter;
    this.linBotTip = linBotTip;
    this.linFilter = linFilter;
    this.linTime = linTime;
    this.rvData = rvData;
    this.tvEndTime = tvEndTime;
    this.tvFilter = tvFilter;
    this.tvStartTime = tvStartTime;
    this.viewRefreshLayout = viewRefreshLayout;
  }

  @NonNull
  public static ServiceActivityInvoiceNopermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceActivityInvoiceNopermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters, and root may be null.
    return ViewDataBinding.<ServiceActivityInvoiceNopermitBinding>inflateInternal(inflater, R.layout.service_activity_invoice_nopermit, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceActivityInvoiceNopermitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached and the root's layout attributes get
    // no parent parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceActivityInvoiceNopermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the layout is inflated detached, which is the same as the
    // three-argument form called with null and false.
    return ViewDataBinding.<ServiceActivityInvoiceNopermitBinding>inflateInternal(inflater, R.layout.service_activity_invoice_nopermit, null, false, component);
  }

  public static ServiceActivityInvoiceNopermitBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityInvoiceNopermitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the binding class for this layout, and the result is
    // cast to this type.
    return (ServiceActivityInvoiceNopermitBinding)bind(component, view, R.layout.service_activity_invoice_nopermit);
  }
}
