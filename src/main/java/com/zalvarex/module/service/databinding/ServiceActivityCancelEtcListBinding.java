/*
 * Holds the two views of layout service_activity_cancel_etc_list, a RecyclerView and the
 * SmartRefreshLayout from the scwang smartrefresh library, and supplies static factories for the
 * binding. inflate creates the tree and the binding together. bind builds a binding over a tree
 * that already exists. The overloads without a component delegate with DataBindingUtil's default
 * one.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvarex.module.service.R;

/**
 * Abstract: instances come only from the factories below, which return a concrete subclass.
 */
public abstract class ServiceActivityCancelEtcListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SmartRefreshLayout viewRefreshLayout;

  /**
   * Both views are kept as given after ViewDataBinding is set up with the component, root and
   * local field count.
   */
  protected ServiceActivityCancelEtcListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvData, SmartRefreshLayout viewRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvData = rvData;
    this.viewRefreshLayout = viewRefreshLayout;
  }

  @NonNull
  public static ServiceActivityCancelEtcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, possibly null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityCancelEtcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the returned view is not added to root, though root still shapes
    // its layout parameters.
    return ViewDataBinding.<ServiceActivityCancelEtcListBinding>inflateInternal(inflater, R.layout.service_activity_cancel_etc_list, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceActivityCancelEtcListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityCancelEtcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached and no parent layout parameters apply.
    return ViewDataBinding.<ServiceActivityCancelEtcListBinding>inflateInternal(inflater, R.layout.service_activity_cancel_etc_list, null, false, component);
  }

  public static ServiceActivityCancelEtcListBinding bind(@NonNull View view) {
    // bind only wraps an existing view; it does not inflate anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityCancelEtcListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to be the root of a tree built from service_activity_cancel_etc_list for the
    // cast to hold.
    return (ServiceActivityCancelEtcListBinding)bind(component, view, R.layout.service_activity_cancel_etc_list);
  }
}
