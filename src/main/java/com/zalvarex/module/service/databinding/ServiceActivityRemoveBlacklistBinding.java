/*
 * Gives typed access to the views of the remove-blacklist screen and creates or attaches bindings
 * for its layout. Callers get an instance from one of the inflate or bind factories. The shorter
 * overloads add DataBindingUtil's default component and forward to the overloads that take a
 * component. Those overloads pass the layout id R.layout.service_activity_remove_blacklist to the
 * ViewDataBinding helpers. A concrete subclass fills the six final view fields through the
 * protected constructor, and after that they stay fixed references into the inflated tree.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

public abstract class ServiceActivityRemoveBlacklistBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCustomerService;

  @NonNull
  public final Button btnRepayment;

  @NonNull
  public final Button btnRmoveBlacklist;

  @NonNull
  public final Button btnSign;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvBlacklistReason;

  /**
   * Receives views the subclass has already found. The parameter order, not the order of views in
   * the layout, decides which view lands in which field. A subclass that swaps two Button
   * arguments still compiles but wires the wrong button.
   */
  protected ServiceActivityRemoveBlacklistBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCustomerService, Button btnRepayment, Button btnRmoveBlacklist, Button btnSign, LinearLayout llBtn, TextView tvBlacklistReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCustomerService = btnCustomerService;
    this.btnRepayment = btnRepayment;
    this.btnRmoveBlacklist = btnRmoveBlacklist;
    this.btnSign = btnSign;
    this.llBtn = llBtn;
    this.tvBlacklistReason = tvBlacklistReason;
  }

  @NonNull
  public static ServiceActivityRemoveBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which stays null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ServiceActivityRemoveBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned root view is
    // not added to it.
    return ViewDataBinding.<ServiceActivityRemoveBlacklistBinding>inflateInternal(inflater, R.layout.service_activity_remove_blacklist, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceActivityRemoveBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ServiceActivityRemoveBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout parameters and the caller
    // must add it to the hierarchy.
    return ViewDataBinding.<ServiceActivityRemoveBlacklistBinding>inflateInternal(inflater, R.layout.service_activity_remove_blacklist, null, false, component);
  }

  public static ServiceActivityRemoveBlacklistBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads, so bindings created either way
    // share one component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ServiceActivityRemoveBlacklistBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from this layout id. The result is cast to
    // this abstract type, which the subclass instance satisfies.
    return (ServiceActivityRemoveBlacklistBinding)bind(component, view, R.layout.service_activity_remove_blacklist);
  }
}
