/*
 * Exposes the views of layout service_activity_cancel_etc_complete as typed final fields: a
 * button, an ImageView, a RecyclerView and three TextViews. The static inflate overloads create a
 * new tree together with its binding. The bind overloads wrap a tree that is already inflated.
 * Each shorter overload supplies DataBindingUtil's default component and calls the matching
 * overload that takes a component.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.service.R;

/**
 * Abstract: the subclass that finds the views and runs the bindings is what inflate and bind
 * actually return.
 */
public abstract class ServiceActivityCancelEtcCompleteBinding extends ViewDataBinding {
  @NonNull
  public final Button btnResubmit;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvDataText;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvStatus;

  /**
   * Passes the component, root and local field count to ViewDataBinding first, then keeps the six
   * views. The argument order has to match what the subclass passes in.
   */
  protected ServiceActivityCancelEtcCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnResubmit, ImageView ivStatus, RecyclerView rvData,
      TextView tvDataText, TextView tvLicensePlate, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResubmit = btnResubmit;
    this.ivStatus = ivStatus;
    this.rvData = rvData;
    this.tvDataText = tvDataText;
    this.tvLicensePlate = tvLicensePlate;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ServiceActivityCancelEtcCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityCancelEtcCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates service_activity_cancel_etc_complete. Root is used for layout parameters and
    // receives the new tree only when attachToRoot is true.
    return ViewDataBinding.<ServiceActivityCancelEtcCompleteBinding>inflateInternal(inflater, R.layout.service_activity_cancel_etc_complete, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceActivityCancelEtcCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityCancelEtcCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent gives a detached root view without parent layout parameters, and attaching is
    // impossible.
    return ViewDataBinding.<ServiceActivityCancelEtcCompleteBinding>inflateInternal(inflater, R.layout.service_activity_cancel_etc_complete, null, false, component);
  }

  public static ServiceActivityCancelEtcCompleteBinding bind(@NonNull View view) {
    // Same as the two-argument form below, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityCancelEtcCompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an existing view of this layout. The cast assumes the
    // view came from service_activity_cancel_etc_complete.
    return (ServiceActivityCancelEtcCompleteBinding)bind(component, view, R.layout.service_activity_cancel_etc_complete);
  }
}
