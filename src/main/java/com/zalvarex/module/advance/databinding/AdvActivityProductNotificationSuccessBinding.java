/*
 * Holds the four views of the product-notification success layout: a button, a status image, and
 * message and status texts. Builds or attaches the binding through static factories. The inflate
 * overloads go through ViewDataBinding.inflateInternal with
 * adv_activity_product_notification_success. bind wraps a view that is already inflated. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). No bindable variables
 * are declared, so the class exposes only view references.
 */
package com.zalvarex.module.advance.databinding;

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

import com.zalvarex.module.advance.R;

public abstract class AdvActivityProductNotificationSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSign;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvStatus;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * view arguments arrive already found in the inflated tree and are fixed for the binding's life.
   */
  protected AdvActivityProductNotificationSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSign, ImageView ivStatus, TextView tvMessage,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSign = btnSign;
    this.ivStatus = ivStatus;
    this.tvMessage = tvMessage;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static AdvActivityProductNotificationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and does not receive the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityProductNotificationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvActivityProductNotificationSuccessBinding>inflateInternal(inflater, R.layout.adv_activity_product_notification_success, root, attachToRoot, component);
  }

  @NonNull
  public static AdvActivityProductNotificationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityProductNotificationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the view has no parent layout params until a container adds
    // it.
    return ViewDataBinding.<AdvActivityProductNotificationSuccessBinding>inflateInternal(inflater, R.layout.adv_activity_product_notification_success, null, false, component);
  }

  public static AdvActivityProductNotificationSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityProductNotificationSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this view and layout id is of this type.
    return (AdvActivityProductNotificationSuccessBinding)bind(component, view, R.layout.adv_activity_product_notification_success);
  }
}
