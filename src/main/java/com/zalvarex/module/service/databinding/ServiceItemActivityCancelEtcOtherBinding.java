/*
 * Declares the binding for a layout that holds one RecyclerView, exposed as rvOhter, with no data
 * variables. The inflate and bind factories all target the same layout resource. The ones without
 * a component argument pass DataBindingUtil's default component to the deprecated forms. The
 * binding does not fill the list, for example by setting an adapter or layout manager; that is
 * left to the code that holds it.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.service.R;

/**
 * Grid of other card types that can be cancelled.
 */
public abstract class ServiceItemActivityCancelEtcOtherBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvOhter;

  protected ServiceItemActivityCancelEtcOtherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvOhter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOhter = rvOhter;
  }

  @NonNull
  public static ServiceItemActivityCancelEtcOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemActivityCancelEtcOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding, attaching it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ServiceItemActivityCancelEtcOtherBinding>inflateInternal(inflater, R.layout.service_item_activity_cancel_etc_other, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemActivityCancelEtcOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemActivityCancelEtcOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ServiceItemActivityCancelEtcOtherBinding>inflateInternal(inflater, R.layout.service_item_activity_cancel_etc_other, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static ServiceItemActivityCancelEtcOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemActivityCancelEtcOtherBinding bind(@NonNull View view, @Nullable Object component) {
    return (ServiceItemActivityCancelEtcOtherBinding)bind(component, view, R.layout.service_item_activity_cancel_etc_other);
  }
}
