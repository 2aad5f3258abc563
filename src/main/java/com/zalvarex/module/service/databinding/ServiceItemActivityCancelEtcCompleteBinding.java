/*
 * Declares the binding for a cancellation result row, which holds one AccessData item and exposes
 * no views of its own. The static inflate and bind overloads all load or attach the same layout
 * resource. The overloads without a component argument pass DataBindingUtil's default component on
 * to the deprecated forms that do the work. setItem is left to the implementing class, which
 * records the value and schedules the views' update.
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
import com.zalvarex.module.service.activity.etc_cancellation.CancelETCCompleteActivity.AccessData;

/**
 * One name/value row of the cancellation result; the value takes the row colour.
 */
public abstract class ServiceItemActivityCancelEtcCompleteBinding extends ViewDataBinding {
  @Bindable
  protected AccessData mItem;

  protected ServiceItemActivityCancelEtcCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AccessData item);

  @Nullable
  public AccessData getItem() {
    return mItem;
  }

  @NonNull
  public static ServiceItemActivityCancelEtcCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemActivityCancelEtcCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. With attachToRoot true the row is added to
    // root; otherwise root only supplies layout params.
    return ViewDataBinding.<ServiceItemActivityCancelEtcCompleteBinding>inflateInternal(inflater, R.layout.service_item_activity_cancel_etc_complete, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemActivityCancelEtcCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemActivityCancelEtcCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ServiceItemActivityCancelEtcCompleteBinding>inflateInternal(inflater, R.layout.service_item_activity_cancel_etc_complete, null, false, component);
  }

  public static ServiceItemActivityCancelEtcCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemActivityCancelEtcCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (ServiceItemActivityCancelEtcCompleteBinding)bind(component, view, R.layout.service_item_activity_cancel_etc_complete);
  }
}
