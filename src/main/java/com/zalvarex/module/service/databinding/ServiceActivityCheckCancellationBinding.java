/*
 * Holds typed references to the 29 identified views of the service_activity_check_cancellation
 * layout. These include five edit texts, a checkbox, two buttons, three UploadImageView instances,
 * a frame layout and three plain View fields. Callers obtain an instance only through the static
 * inflate and bind methods, which hand the layout id to ViewDataBinding; it builds the matching
 * subclass and passes the located views to the protected constructor. The no-component overloads
 * substitute DataBindingUtil.getDefaultComponent().
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;
import com.zalvarex.module.service.view.UploadImageView;

public abstract class ServiceActivityCheckCancellationBinding extends ViewDataBinding {
  /**
   * Each view field is final, set once by the constructor from a view the subclass found by id.
   */
  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnSend;

  /**
   * Declared as CheckBox, so isChecked and setChecked are available without a cast.
   */
  @NonNull
  public final CheckBox cbAgreement;

  /**
   * EditText.getText returns an Editable reflecting the current input each time it is read, so
   * values are read from these fields at the moment they are needed.
   */
  @NonNull
  public final EditText etBalance;

  @NonNull
  public final EditText etBank;

  @NonNull
  public final EditText etBankNo;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etName;

  /**
   * The three image fields are typed as UploadImageView from the module's view package rather than
   * ImageView.
   */
  @NonNull
  public final UploadImageView ivCardBack;

  @NonNull
  public final UploadImageView ivCardFront;

  @NonNull
  public final UploadImageView ivIDCardFront;

  @NonNull
  public final LinearLayout llAccountText;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final LinearLayout llBankNo;

  @NonNull
  public final LinearLayout llEtcCard;

  @NonNull
  public final LinearLayout llIDCard;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCancelCycleDes;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvEtcCardText;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPromptInfo;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final FrameLayout viewCustomerService;

  /**
   * These three are held only as View, so they offer no widget-specific methods without a cast.
   */
  @NonNull
  public final View viewDivingBanK;

  @NonNull
  public final View viewDivingBanNo;

  @NonNull
  public final View viewDivingName;

  /**
   * Views must arrive in this order. With several EditText, LinearLayout, TextView and View
   * parameters side by side, a swapped pair still compiles and binds the wrong view.
   * _localFieldCount goes to the base class as the number of observed fields.
   */
  protected ServiceActivityCheckCancellationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGetCode, Button btnSend, CheckBox cbAgreement,
      EditText etBalance, EditText etBank, EditText etBankNo, EditText etCode, EditText etName,
      UploadImageView ivCardBack, UploadImageView ivCardFront, UploadImageView ivIDCardFront,
      LinearLayout llAccountText, LinearLayout llBalance, LinearLayout llBank, LinearLayout llBankNo,
      LinearLayout llEtcCard, LinearLayout llIDCard, LinearLayout llName, TextView tvAgreement,
      TextView tvCancelCycleDes, TextView tvCustomerService, TextView tvEtcCardText,
      TextView tvPhone, TextView tvPromptInfo, TextView tvReason, FrameLayout viewCustomerService,
      View viewDivingBanK, View viewDivingBanNo, View viewDivingName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.btnSend = btnSend;
    this.cbAgreement = cbAgreement;
    this.etBalance = etBalance;
    this.etBank = etBank;
    this.etBankNo = etBankNo;
    this.etCode = etCode;
    this.etName = etName;
    this.ivCardBack = ivCardBack;
    this.ivCardFront = ivCardFront;
    this.ivIDCardFront = ivIDCardFront;
    this.llAccountText = llAccountText;
    this.llBalance = llBalance;
    this.llBank = llBank;
    this.llBankNo = llBankNo;
    this.llEtcCard = llEtcCard;
    this.llIDCard = llIDCard;
    this.llName = llName;
    this.tvAgreement = tvAgreement;
    this.tvCancelCycleDes = tvCancelCycleDes;
    this.tvCustomerService = tvCustomerService;
    this.tvEtcCardText = tvEtcCardText;
    this.tvPhone = tvPhone;
    this.tvPromptInfo = tvPromptInfo;
    this.tvReason = tvReason;
    this.viewCustomerService = viewCustomerService;
    this.viewDivingBanK = viewDivingBanK;
    this.viewDivingBanNo = viewDivingBanNo;
    this.viewDivingName = viewDivingName;
  }

  @NonNull
  public static ServiceActivityCheckCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityCheckCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the check_cancellation layout through ViewDataBinding, which returns the binding
    // DataBindingUtil creates for it. attachToRoot keeps LayoutInflater's meaning.
    return ViewDataBinding.<ServiceActivityCheckCancellationBinding>inflateInternal(inflater, R.layout.service_activity_check_cancellation, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceActivityCheckCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityCheckCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root is unattached and has no parent layout parameters.
    return ViewDataBinding.<ServiceActivityCheckCancellationBinding>inflateInternal(inflater, R.layout.service_activity_check_cancellation, null, false, component);
  }

  public static ServiceActivityCheckCancellationBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityCheckCancellationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For an existing view of this layout; the id tells ViewDataBinding which binding to build,
    // and the cast narrows it to this type.
    return (ServiceActivityCheckCancellationBinding)bind(component, view, R.layout.service_activity_check_cancellation);
  }
}
