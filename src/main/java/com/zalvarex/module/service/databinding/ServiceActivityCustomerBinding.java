/*
 * Holds final references to eight views of the service_activity_customer layout and offers static
 * inflate and bind factories for it. inflate forwards to ViewDataBinding.inflateInternal with the
 * layout id, and bind forwards to ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

public abstract class ServiceActivityCustomerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQr1;

  @NonNull
  public final ImageView ivQr2;

  @NonNull
  public final RelativeLayout rlSaveLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the alphabetical field order (btnSave, ivBack, ivQr1, ivQr2, rlSaveLayout,
   * rlTitle, tvPhone, tvTitle), which any subclass constructor must match argument by argument.
   */
  protected ServiceActivityCustomerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, ImageView ivBack, ImageView ivQr1, ImageView ivQr2,
      RelativeLayout rlSaveLayout, RelativeLayout rlTitle, TextView tvPhone, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.ivBack = ivBack;
    this.ivQr1 = ivQr1;
    this.ivQr2 = ivQr2;
    this.rlSaveLayout = rlSaveLayout;
    this.rlTitle = rlTitle;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ServiceActivityCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates service_activity_customer and returns its binding. attachToRoot true adds the root
    // view to root.
    return ViewDataBinding.<ServiceActivityCustomerBinding>inflateInternal(inflater, R.layout.service_activity_customer, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceActivityCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ServiceActivityCustomerBinding>inflateInternal(inflater, R.layout.service_activity_customer, null, false, component);
  }

  public static ServiceActivityCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityCustomerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the layout id mapping to a binding of this type.
    return (ServiceActivityCustomerBinding)bind(component, view, R.layout.service_activity_customer);
  }
}
