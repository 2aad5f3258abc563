/*
 * Exposes the submit Button, a LinearLayout and a RecyclerView of the replenish-credentials layout
 * as final fields. It also provides static ways to get this binding, either by inflating
 * service_activity_work_order_replenish_credentials or by binding a view that already exists. The
 * overloads without a component all forward to the deprecated ones, passing the default component.
 * Those in turn call inflateInternal or bind with this layout id and cast the result.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.service.R;

public abstract class ServiceActivityWorkOrderReplenishCredentialsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llCredentals;

  @NonNull
  public final RecyclerView rvCredentals;

  /**
   * Stores the three views in the order given. _localFieldCount is passed through to
   * ViewDataBinding.
   */
  protected ServiceActivityWorkOrderReplenishCredentialsBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Button btnSubmit, LinearLayout llCredentals,
      RecyclerView rvCredentals) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.llCredentals = llCredentals;
    this.rvCredentals = rvCredentals;
  }

  @NonNull
  public static ServiceActivityWorkOrderReplenishCredentialsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form delegates here with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityWorkOrderReplenishCredentialsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A null root means no parent layout params. With attachToRoot true, the inflated view is also
    // added to root.
    return (ServiceActivityWorkOrderReplenishCredentialsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.service_activity_work_order_replenish_credentials, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceActivityWorkOrderReplenishCredentialsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent this resolves to the null-root, non-attaching overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityWorkOrderReplenishCredentialsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root is detached because attachToRoot is false, so the caller must add it to a
    // hierarchy.
    return (ServiceActivityWorkOrderReplenishCredentialsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.service_activity_work_order_replenish_credentials, null, false, component);
  }

  public static ServiceActivityWorkOrderReplenishCredentialsBinding bind(@NonNull View view) {
    // Binds an existing view tree from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityWorkOrderReplenishCredentialsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Every factory here narrows to this type using the same layout id.
    return (ServiceActivityWorkOrderReplenishCredentialsBinding)bind(component, view, R.layout.service_activity_work_order_replenish_credentials);
  }
}
