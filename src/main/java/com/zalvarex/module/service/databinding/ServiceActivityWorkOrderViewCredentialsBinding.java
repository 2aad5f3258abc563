/*
 * Gives typed access to three LinearLayout and RecyclerView pairs in the view-credentials layout:
 * credentals, handle vouchers and replenish credentals. It creates the binding by inflating
 * service_activity_work_order_view_credentials or by binding an existing view. The public
 * overloads without a component pass the default component on. The deprecated overloads do the
 * work through inflateInternal or bind and cast the result to this type. The protected constructor
 * takes the six views from a subclass and keeps them in final fields.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.service.R;

public abstract class ServiceActivityWorkOrderViewCredentialsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCredentals;

  @NonNull
  public final LinearLayout llHandleVouchers;

  @NonNull
  public final LinearLayout llReplenishCredentals;

  @NonNull
  public final RecyclerView rvCredentals;

  @NonNull
  public final RecyclerView rvHandleVouchers;

  @NonNull
  public final RecyclerView rvReplenishCredentals;

  /**
   * Parameter order is all three LinearLayouts first, then all three RecyclerViews. It is not
   * grouped by pair, so arguments must follow this order exactly.
   */
  protected ServiceActivityWorkOrderViewCredentialsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llCredentals, LinearLayout llHandleVouchers,
      LinearLayout llReplenishCredentals, RecyclerView rvCredentals,
      RecyclerView rvHandleVouchers, RecyclerView rvReplenishCredentals) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCredentals = llCredentals;
    this.llHandleVouchers = llHandleVouchers;
    this.llReplenishCredentals = llReplenishCredentals;
    this.rvCredentals = rvCredentals;
    this.rvHandleVouchers = rvHandleVouchers;
    this.rvReplenishCredentals = rvReplenishCredentals;
  }

  @NonNull
  public static ServiceActivityWorkOrderViewCredentialsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so the caller only chooses parent and attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityWorkOrderViewCredentialsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root, when present, provides layout params. attachToRoot controls whether the inflated view
    // is added to it.
    return (ServiceActivityWorkOrderViewCredentialsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.service_activity_work_order_view_credentials, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceActivityWorkOrderViewCredentialsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form ends in the null-parent overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityWorkOrderViewCredentialsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // window or container.
    return (ServiceActivityWorkOrderViewCredentialsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.service_activity_work_order_view_credentials, null, false, component);
  }

  public static ServiceActivityWorkOrderViewCredentialsBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout. It only wraps the existing views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityWorkOrderViewCredentialsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to this layout, which the layout id argument names.
    return (ServiceActivityWorkOrderViewCredentialsBinding)bind(component, view, R.layout.service_activity_work_order_view_credentials);
  }
}
