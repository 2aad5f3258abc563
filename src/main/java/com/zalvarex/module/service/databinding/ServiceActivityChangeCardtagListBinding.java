/*
 * Binds layout service_activity_change_cardtag_list, exposing its RecyclerView and
 * SmartRefreshLayout as final fields. inflate builds a fresh tree and binding through
 * ViewDataBinding.inflateInternal. bind creates or retrieves a binding for a tree already
 * inflated. The overloads without a component supply DataBindingUtil's default component and
 * delegate to the full form.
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
 * Abstract: the static methods return a concrete subclass that fills these fields.
 */
public abstract class ServiceActivityChangeCardtagListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SmartRefreshLayout viewRefreshLayout;

  /**
   * ViewDataBinding is initialised first with the component, root and local field count, then the
   * two views are assigned.
   */
  protected ServiceActivityChangeCardtagListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvData, SmartRefreshLayout viewRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvData = rvData;
    this.viewRefreshLayout = viewRefreshLayout;
  }

  @NonNull
  public static ServiceActivityChangeCardtagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityChangeCardtagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root. False leaves it detached but sized with root's
    // layout parameters.
    return ViewDataBinding.<ServiceActivityChangeCardtagListBinding>inflateInternal(inflater, R.layout.service_activity_change_cardtag_list, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceActivityChangeCardtagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityChangeCardtagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the result is detached and gets no parent layout parameters.
    return ViewDataBinding.<ServiceActivityChangeCardtagListBinding>inflateInternal(inflater, R.layout.service_activity_change_cardtag_list, null, false, component);
  }

  public static ServiceActivityChangeCardtagListBinding bind(@NonNull View view) {
    // Requires the root of an already inflated service_activity_change_cardtag_list tree; nothing
    // is inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityChangeCardtagListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for views of service_activity_change_cardtag_list.
    return (ServiceActivityChangeCardtagListBinding)bind(component, view, R.layout.service_activity_change_cardtag_list);
  }
}
