/*
 * Declares the typed view references and the item variable for a work order progress row, plus
 * static factories that inflate the layout or bind an existing view. Each inflate or bind overload
 * without a component passes DataBindingUtil's default component on to the overload that takes
 * one. Those overloads hand the service_item_activity_work_order_progress layout to
 * ViewDataBinding. Subclasses implement setItem, and getItem returns whatever mItem currently
 * holds.
 */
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

import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.WorkOrderProgressBean;

/**
 * One step of a work order timeline.
 */
public abstract class ServiceItemActivityWorkOrderProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewEnd;

  @Bindable
  protected WorkOrderProgressBean mItem;

  /**
   * The view parameters are stored in the final fields in the order they are received, so callers
   * must pass them in that order.
   */
  protected ServiceItemActivityWorkOrderProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName, TextView tvTime, View viewEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewEnd = viewEnd;
  }

  public abstract void setItem(@Nullable WorkOrderProgressBean item);

  @Nullable
  public WorkOrderProgressBean getItem() {
    return mItem;
  }

  @NonNull
  public static ServiceItemActivityWorkOrderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemActivityWorkOrderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater: with attachToRoot false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ServiceItemActivityWorkOrderProgressBinding>inflateInternal(inflater, R.layout.service_item_activity_work_order_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemActivityWorkOrderProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemActivityWorkOrderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ServiceItemActivityWorkOrderProgressBinding>inflateInternal(inflater, R.layout.service_item_activity_work_order_progress, null, false, component);
  }

  public static ServiceItemActivityWorkOrderProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemActivityWorkOrderProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the inherited bind is cast to this type for the given view and layout.
    return (ServiceItemActivityWorkOrderProgressBinding)bind(component, view, R.layout.service_item_activity_work_order_progress);
  }
}
