/*
 * Provides typed access to the three views of layout service_activity_cancel_pay_success: a
 * Button, an ImageView and a TextView. inflate produces the view tree with its binding in one call
 * through ViewDataBinding.inflateInternal. bind creates or finds the binding for an existing tree.
 * Overloads that omit the component fall back to DataBindingUtil's default component.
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

import com.zalvarex.module.service.R;

/**
 * Abstract: callers always receive a concrete subclass from the static factories.
 */
public abstract class ServiceActivityCancelPaySuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvTips;

  /**
   * Hands the component, root and local field count to ViewDataBinding, then stores the three
   * views unchanged.
   */
  protected ServiceActivityCancelPaySuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBack, ImageView ivStatus, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.ivStatus = ivStatus;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ServiceActivityCancelPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityCancelPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. With false, root only provides layout
    // parameters.
    return ViewDataBinding.<ServiceActivityCancelPaySuccessBinding>inflateInternal(inflater, R.layout.service_activity_cancel_pay_success, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceActivityCancelPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityCancelPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached and carries no parent layout
    // parameters.
    return ViewDataBinding.<ServiceActivityCancelPaySuccessBinding>inflateInternal(inflater, R.layout.service_activity_cancel_pay_success, null, false, component);
  }

  public static ServiceActivityCancelPaySuccessBinding bind(@NonNull View view) {
    // Uses the default component and does not inflate; view must already be this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityCancelPaySuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this binding type, which holds for views inflated from
    // service_activity_cancel_pay_success.
    return (ServiceActivityCancelPaySuccessBinding)bind(component, view, R.layout.service_activity_cancel_pay_success);
  }
}
