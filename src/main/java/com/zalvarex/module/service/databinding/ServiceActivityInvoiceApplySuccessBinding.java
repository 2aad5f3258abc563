/*
 * Holds three views of the service_activity_invoice_apply_success layout: a back Button, a status
 * ImageView and a tips TextView. Static factories either inflate that layout through
 * ViewDataBinding.inflateInternal or attach to an existing tree through ViewDataBinding.bind. The
 * overloads without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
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

public abstract class ServiceActivityInvoiceApplySuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvTips;

  /**
   * The three views have distinct types, so a subclass passing them out of order fails to compile
   * rather than binding the wrong view.
   */
  protected ServiceActivityInvoiceApplySuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBack, ImageView ivStatus, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.ivStatus = ivStatus;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ServiceActivityInvoiceApplySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the new tree is added to
    // root or only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityInvoiceApplySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceActivityInvoiceApplySuccessBinding>inflateInternal(inflater, R.layout.service_activity_invoice_apply_success, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceActivityInvoiceApplySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityInvoiceApplySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with null root and attachToRoot false, so the caller must place the
    // returned root view itself.
    return ViewDataBinding.<ServiceActivityInvoiceApplySuccessBinding>inflateInternal(inflater, R.layout.service_activity_invoice_apply_success, null, false, component);
  }

  public static ServiceActivityInvoiceApplySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityInvoiceApplySuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Maps a view already inflated from this layout; the cast assumes the view's layout is
    // R.layout.service_activity_invoice_apply_success.
    return (ServiceActivityInvoiceApplySuccessBinding)bind(component, view, R.layout.service_activity_invoice_apply_success);
  }
}
