/*
 * Holds final references to the 27 views of the withdrawal layout: one Button, six EditTexts, four
 * ImageViews, six LinearLayouts, two RelativeLayouts and eight TextViews. The concrete subclass
 * that the base helpers create passes them to the protected constructor, which stores each one
 * once. The static inflate and bind overloads all reduce to inflateInternal or the base bind with
 * R.layout.service_activity_withdrawal. They supply DataBindingUtil's default component when none
 * is given. Callers read the fields directly, since no bound variables are declared.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

public abstract class ServiceActivityWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final Button btnWithdrawal;

  @NonNull
  public final EditText etBlankAccountName;

  @NonNull
  public final EditText etBlankName;

  @NonNull
  public final EditText etBlankNo;

  @NonNull
  public final EditText etIDCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final ImageView ivStep4;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llStep1;

  @NonNull
  public final LinearLayout llStep2;

  @NonNull
  public final LinearLayout llStep3;

  @NonNull
  public final LinearLayout llStep4;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlStep;

  @NonNull
  public final TextView tvBlankAccountNameText;

  @NonNull
  public final TextView tvBlankNameText;

  @NonNull
  public final TextView tvBlankNoText;

  @NonNull
  public final TextView tvIDNoText;

  @NonNull
  public final TextView tvNameText;

  @NonNull
  public final TextView tvPhoneText;

  @NonNull
  public final TextView tvRefundableAmount;

  @NonNull
  public final TextView tvTipsText;

  @NonNull
  public final LinearLayout viewStep;

  /**
   * Parameters follow the fields in alphabetical order, and the subclass passes views to them by
   * position. Adding or reordering a parameter therefore needs the matching change in that call.
   */
  protected ServiceActivityWithdrawalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnWithdrawal, EditText etBlankAccountName,
      EditText etBlankName, EditText etBlankNo, EditText etIDCode, EditText etName,
      EditText etPhone, ImageView ivStep1, ImageView ivStep2, ImageView ivStep3,
      ImageView ivStep4, LinearLayout llInput, LinearLayout llStep1, LinearLayout llStep2,
      LinearLayout llStep3, LinearLayout llStep4, RelativeLayout rlBottom, RelativeLayout rlStep,
      TextView tvBlankAccountNameText, TextView tvBlankNameText, TextView tvBlankNoText,
      TextView tvIDNoText, TextView tvNameText, TextView tvPhoneText, TextView tvRefundableAmount,
      TextView tvTipsText, LinearLayout viewStep) {
    // Only _localFieldCount goes to the base class; the views stay in this class's fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWithdrawal = btnWithdrawal;
    this.etBlankAccountName = etBlankAccountName;
    this.etBlankName = etBlankName;
    this.etBlankNo = etBlankNo;
    this.etIDCode = etIDCode;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.ivStep4 = ivStep4;
    this.llInput = llInput;
    this.llStep1 = llStep1;
    this.llStep2 = llStep2;
    this.llStep3 = llStep3;
    this.llStep4 = llStep4;
    this.rlBottom = rlBottom;
    this.rlStep = rlStep;
    this.tvBlankAccountNameText = tvBlankAccountNameText;
    this.tvBlankNameText = tvBlankNameText;
    this.tvBlankNoText = tvBlankNoText;
    this.tvIDNoText = tvIDNoText;
    this.tvNameText = tvNameText;
    this.tvPhoneText = tvPhoneText;
    this.tvRefundableAmount = tvRefundableAmount;
    this.tvTipsText = tvTipsText;
    this.viewStep = viewStep;
  }

  @NonNull
  public static ServiceActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServiceActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates service_activity_withdrawal and binds it; with attachToRoot true
    // the inflated tree is added to root.
    return ViewDataBinding.<ServiceActivityWithdrawalBinding>inflateInternal(inflater, R.layout.service_activity_withdrawal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ServiceActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false gives a detached tree with no container layout
    // params.
    return ViewDataBinding.<ServiceActivityWithdrawalBinding>inflateInternal(inflater, R.layout.service_activity_withdrawal, null, false, component);
  }

  public static ServiceActivityWithdrawalBinding bind(@NonNull View view) {
    // Supplies the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityWithdrawalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view's layout is service_activity_withdrawal.
    return (ServiceActivityWithdrawalBinding)bind(component, view, R.layout.service_activity_withdrawal);
  }
}
