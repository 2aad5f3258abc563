/*
 * Gives typed access to a bank-card signing form. It holds a bank row with an icon and labels,
 * phone and code inputs, a get-code button, an agreement checkbox and a sign button. One bindable
 * UserSignBank value feeds the bank labels through the subclass's setData. Reading the inputs and
 * handling clicks are left to the code holding the binding. Instances come from the static inflate
 * and bind methods, all tied to adv_activity_withholding_bank.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.UserSignBank;
import com.zalvarex.module.advance.view.DyeAbsorptionImageView;

public abstract class AdvActivityWithholdingBankBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnSign;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  /**
   * DyeAbsorptionImageView is a module view type, so the layout must declare that class or the
   * cast in the subclass throws ClassCastException.
   */
  @NonNull
  public final DyeAbsorptionImageView ivBank;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvBankNo;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final RelativeLayout viewBank;

  /**
   * Only setData writes this and getData returns the same reference. Nothing observes the object's
   * fields, so changes made to it show only after setData is called again.
   */
  @Bindable
  protected UserSignBank mData;

  /**
   * Parameters follow alphabetical field order, not layout order; the subclass supplies each one
   * from its own array slot.
   */
  protected AdvActivityWithholdingBankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGetCode, Button btnSign, CheckBox cbAgreement,
      EditText etCode, EditText etPhone, DyeAbsorptionImageView ivBank, TextView tvBank,
      TextView tvBankNo, TextView tvCode, RelativeLayout viewBank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.btnSign = btnSign;
    this.cbAgreement = cbAgreement;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivBank = ivBank;
    this.tvBank = tvBank;
    this.tvBankNo = tvBankNo;
    this.tvCode = tvCode;
    this.viewBank = viewBank;
  }

  /**
   * Null is allowed; the subclass then writes null text to both bank labels.
   */
  public abstract void setData(@Nullable UserSignBank data);

  @Nullable
  public UserSignBank getData() {
    return mData;
  }

  /**
   * With attachToRoot false the result is not added to root, and root only lends layout
   * parameters.
   */
  @NonNull
  public static AdvActivityWithholdingBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityWithholdingBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvActivityWithholdingBankBinding>inflateInternal(inflater, R.layout.adv_activity_withholding_bank, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller must attach getRoot() itself.
   */
  @NonNull
  public static AdvActivityWithholdingBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityWithholdingBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdvActivityWithholdingBankBinding>inflateInternal(inflater, R.layout.adv_activity_withholding_bank, null, false, component);
  }

  /**
   * The view must be the root of an inflated adv_activity_withholding_bank layout, since the
   * lookup uses that layout id and casts the result.
   */
  public static AdvActivityWithholdingBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityWithholdingBankBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdvActivityWithholdingBankBinding)bind(component, view, R.layout.adv_activity_withholding_bank);
  }
}
