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
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.AfterOrderBean;

/**
 * Holds the views of one after-sales order row. Subclasses keep the bound AfterOrderBean in mItem.
 */
public abstract class ServiceItemActivityAfterSalesOrderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBtn;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderStatus;

  /**
   * Stays null until setItem runs. Change it only through setItem, so that the rebind is
   * scheduled.
   */
  @Bindable
  protected AfterOrderBean mItem;

  protected ServiceItemActivityAfterSalesOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvBtn, RecyclerView rvData, TextView tvOrderName,
      TextView tvOrderStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBtn = rvBtn;
    this.rvData = rvData;
    this.tvOrderName = tvOrderName;
    this.tvOrderStatus = tvOrderStatus;
  }

  /**
   * The subclass stores the item, marks it dirty and schedules a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable AfterOrderBean item);

  /**
   * Returns whatever was last set, which may be null.
   */
  @Nullable
  public AfterOrderBean getItem() {
    return mItem;
  }

  @NonNull
  public static ServiceItemActivityAfterSalesOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link androidx.databinding.DataBindingUtil#setDefaultComponent} or make sure that
   * the bindingComponent is a {@code DataBindingComponent}.
   * @deprecated Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ServiceItemActivityAfterSalesOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id picks the binding class, and the cast relies on it matching this type.
    return (ServiceItemActivityAfterSalesOrderBinding)ViewDataBinding.<ServiceItemActivityAfterSalesOrderBinding>inflateInternal(inflater, R.layout.service_item_activity_after_sales_order, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ServiceItemActivityAfterSalesOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link androidx.databinding.DataBindingUtil#setDefaultComponent} or make sure that
   * the bindingComponent is a {@code DataBindingComponent}.
   * @deprecated Use
   * {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ServiceItemActivityAfterSalesOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The root comes back unattached; add it to a parent before showing it.
    return (ServiceItemActivityAfterSalesOrderBinding)ViewDataBinding.<ServiceItemActivityAfterSalesOrderBinding>inflateInternal(inflater, R.layout.service_item_activity_after_sales_order, null, false, bindingComponent);
  }

  @NonNull
  public static ServiceItemActivityAfterSalesOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link androidx.databinding.DataBindingUtil#setDefaultComponent} or make sure that
   * the bindingComponent is a {@code DataBindingComponent}.
   * @deprecated Use
   * {@link #bind(View)}
   */
  @Deprecated
  public static ServiceItemActivityAfterSalesOrderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of service_item_activity_after_sales_order.
    return (ServiceItemActivityAfterSalesOrderBinding)bind(bindingComponent, view, R.layout.service_item_activity_after_sales_order);
  }
}
