/*
 * Holds final references to the 13 views of the withdrawal success layout: five ImageViews, five
 * LinearLayouts, one RelativeLayout and two TextViews. The concrete subclass created by the base
 * helpers passes them to the protected constructor, which stores each one once. The static
 * factories supply DataBindingUtil's default component when none is given. They end in
 * inflateInternal or the base bind with R.layout.service_activity_withdrawal_success.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

public abstract class ServiceActivityWithdrawalSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final ImageView ivStep4;

  @NonNull
  public final LinearLayout llStep1;

  @NonNull
  public final LinearLayout llStep2;

  @NonNull
  public final LinearLayout llStep3;

  @NonNull
  public final LinearLayout llStep4;

  @NonNull
  public final RelativeLayout rlStep;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final LinearLayout viewStep;

  /**
   * Parameters follow the fields' alphabetical order, and the subclass passes views to them by
   * position, so any change here needs the matching change there.
   */
  protected ServiceActivityWithdrawalSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivStatus, ImageView ivStep1, ImageView ivStep2,
      ImageView ivStep3, ImageView ivStep4, LinearLayout llStep1, LinearLayout llStep2,
      LinearLayout llStep3, LinearLayout llStep4, RelativeLayout rlStep, TextView tvMessage,
      TextView tvStatus, LinearLayout viewStep) {
    // Only _localFieldCount reaches the base class, which sizes its observable-field tracking from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.ivStep4 = ivStep4;
    this.llStep1 = llStep1;
    this.llStep2 = llStep2;
    this.llStep3 = llStep3;
    this.llStep4 = llStep4;
    this.rlStep = rlStep;
    this.tvMessage = tvMessage;
    this.tvStatus = tvStatus;
    this.viewStep = viewStep;
  }

  @NonNull
  public static ServiceActivityWithdrawalSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServiceActivityWithdrawalSuccessBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityWithdrawalSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it; the tree joins root only when attachToRoot
    // is true.
    return ViewDataBinding.<ServiceActivityWithdrawalSuccessBinding>inflateInternal(inflater, R.layout.service_activity_withdrawal_success, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ServiceActivityWithdrawalSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false returns a detached tree.
    return ViewDataBinding.<ServiceActivityWithdrawalSuccessBinding>inflateInternal(inflater, R.layout.service_activity_withdrawal_success, null, false, component);
  }

  public static ServiceActivityWithdrawalSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityWithdrawalSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Both bind forms land here; the cast holds only if the view came from
    // service_activity_withdrawal_success.
    return (ServiceActivityWithdrawalSuccessBinding)bind(component, view, R.layout.service_activity_withdrawal_success);
  }
}
