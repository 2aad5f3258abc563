/*
 * Gives typed access to the views of the service_item_activity_work_order layout: five buttons, a
 * button container, a RecyclerView, three TextViews and two plain Views. It also holds one
 * bindable WorkOrderBean that a concrete subclass writes into them. The static inflate and bind
 * factories pass this layout id to ViewDataBinding and return the subclass built for it. The bean
 * enters only through the abstract setWorkOrder, and getWorkOrder returns it, or null until that
 * setter has run.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.WorkOrderBean;

/**
 * Subclasses implement setWorkOrder and must store into mWorkOrder so that getWorkOrder stays
 * consistent with it.
 */
public abstract class ServiceItemActivityWorkOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirmApprove;

  @NonNull
  public final Button btnConfirmRecognized;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final Button btnReplenish;

  @NonNull
  public final Button btnUrge;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Exposed as a RecyclerView; its adapter and layout manager are not set here, so the caller must
   * supply both.
   */
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvCompletionMessage;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewDiving;

  @NonNull
  public final View viewSelectBg;

  /**
   * Bindable property written by the subclass's setWorkOrder and read by getWorkOrder.
   */
  @Bindable
  protected WorkOrderBean mWorkOrder;

  /**
   * Stores each pre-resolved view in its field. Five parameters are Buttons and three are
   * TextViews, so the argument order from the subclass decides which button lands in which field.
   */
  protected ServiceItemActivityWorkOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirmApprove, Button btnConfirmRecognized,
      Button btnDetails, Button btnReplenish, Button btnUrge, LinearLayout llBtn,
      RecyclerView rvData, TextView tvCompletionMessage, TextView tvLicensePlate, TextView tvStatus,
      View viewDiving, View viewSelectBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmApprove = btnConfirmApprove;
    this.btnConfirmRecognized = btnConfirmRecognized;
    this.btnDetails = btnDetails;
    this.btnReplenish = btnReplenish;
    this.btnUrge = btnUrge;
    this.llBtn = llBtn;
    this.rvData = rvData;
    this.tvCompletionMessage = tvCompletionMessage;
    this.tvLicensePlate = tvLicensePlate;
    this.tvStatus = tvStatus;
    this.viewDiving = viewDiving;
    this.viewSelectBg = viewSelectBg;
  }

  public abstract void setWorkOrder(@Nullable WorkOrderBean workOrder);

  @Nullable
  public WorkOrderBean getWorkOrder() {
    // Returns the last bean given to setWorkOrder, or null.
    return mWorkOrder;
  }

  @NonNull
  public static ServiceItemActivityWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the tree is added to root or only
    // takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives LayoutInflater from the Activity and returns the binding class
   */
  @NonNull
  @Deprecated
  public static ServiceItemActivityWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id and returns the binding the library maps to it.
    return ViewDataBinding.<ServiceItemActivityWorkOrderBinding>inflateInternal(inflater, R.layout.service_item_activity_work_order, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemActivityWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives LayoutInflater from the Activity and returns the binding class
   */
  @NonNull
  @Deprecated
  public static ServiceItemActivityWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree for the caller to place.
    return ViewDataBinding.<ServiceItemActivityWorkOrderBinding>inflateInternal(inflater, R.layout.service_item_activity_work_order, null, false, component);
  }

  public static ServiceItemActivityWorkOrderBinding bind(@NonNull View view) {
    // Binds an already-inflated root of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives View and returns the binding class
   */
  @Deprecated
  public static ServiceItemActivityWorkOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of service_item_activity_work_order.
    return (ServiceItemActivityWorkOrderBinding)bind(component, view, R.layout.service_item_activity_work_order);
  }
}
