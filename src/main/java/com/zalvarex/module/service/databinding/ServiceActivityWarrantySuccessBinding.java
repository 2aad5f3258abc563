/*
 * Exposes the button, status image and tips text of the warranty success layout as final fields,
 * and offers inflate and bind factories for it. The shorter overloads fill in DataBindingUtil's
 * default component. They then fall through to the forms that call inflateInternal or the base
 * bind with R.layout.service_activity_warranty_success.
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

public abstract class ServiceActivityWarrantySuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvTips;

  /**
   * Fields are set once here from the views the concrete binding found in the inflated layout.
   */
  protected ServiceActivityWarrantySuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBack, ImageView ivStatus, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.ivStatus = ivStatus;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ServiceActivityWarrantySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServiceActivityWarrantySuccessBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, so attaching happens only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityWarrantySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceActivityWarrantySuccessBinding>inflateInternal(inflater, R.layout.service_activity_warranty_success, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ServiceActivityWarrantySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflating with a null parent and attachToRoot false.
    return ViewDataBinding.<ServiceActivityWarrantySuccessBinding>inflateInternal(inflater, R.layout.service_activity_warranty_success, null, false, component);
  }

  public static ServiceActivityWarrantySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityWarrantySuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Both bind forms land here; the cast holds only if the view came from
    // service_activity_warranty_success.
    return (ServiceActivityWarrantySuccessBinding)bind(component, view, R.layout.service_activity_warranty_success);
  }
}
