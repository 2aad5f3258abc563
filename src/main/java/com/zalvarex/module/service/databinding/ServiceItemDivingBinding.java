/*
 * Declares the binding for the divider layout service_item_diving, which carries one @Bindable
 * Integer color that the subclass writes in setColor. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with this layout id, using DataBindingUtil's default
 * component when none is given.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

public abstract class ServiceItemDivingBinding extends ViewDataBinding {
  /**
   * A null value here is treated by the implementation the same as 0: both fall back to the
   * bg_color resource.
   */
  @Bindable
  protected Integer mColor;

  protected ServiceItemDivingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value and schedules a rebind; the background changes only on the next
   * pass.
   */
  public abstract void setColor(@Nullable Integer color);

  @Nullable
  public Integer getColor() {
    return mColor;
  }

  @NonNull
  public static ServiceItemDivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemDivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceItemDivingBinding>inflateInternal(inflater, R.layout.service_item_diving, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemDivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemDivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root gets no parent and is not attached.
    return ViewDataBinding.<ServiceItemDivingBinding>inflateInternal(inflater, R.layout.service_item_diving, null, false, component);
  }

  public static ServiceItemDivingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemDivingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of service_item_diving for the cast to hold.
    return (ServiceItemDivingBinding)bind(component, view, R.layout.service_item_diving);
  }
}
