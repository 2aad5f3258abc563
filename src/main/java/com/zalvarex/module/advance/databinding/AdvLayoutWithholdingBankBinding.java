/*
 * Abstract binding for the adv_layout_withholding_bank form, exposing its views as public final
 * fields. These cover the bank and card-number rows with a scan icon, the self/other radio group,
 * the account-holder name and ID fields, the phone field, and the verification-code field with its
 * button. A generated subclass builds the instance and passes the views to the protected
 * constructor. The static inflate and bind factories give creation to ViewDataBinding for this
 * layout id. Each overload without a component forwards to its counterpart with
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;

public abstract class AdvLayoutWithholdingBankBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final EditText etBankNo;

  @NonNull
  public final EditText etBankUserID;

  @NonNull
  public final EditText etBankUserName;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivScanBank;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final RadioButton rbtnIsSelfFalse;

  @NonNull
  public final RadioButton rbtnIsSelfTrue;

  @NonNull
  public final RadioGroup rgIsSelf;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvBankNo;

  @NonNull
  public final TextView tvBankText;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final LinearLayout viewBankUser;

  /**
   * Argument order must match the subclass's super call exactly, since each view is cast from a
   * numbered slot; _localFieldCount is how many observable fields the binding watches.
   */
  protected AdvLayoutWithholdingBankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGetCode, EditText etBankNo, EditText etBankUserID,
      EditText etBankUserName, EditText etCode, EditText etPhone, ImageView ivScanBank,
      LinearLayout llBank, RadioButton rbtnIsSelfFalse, RadioButton rbtnIsSelfTrue,
      RadioGroup rgIsSelf, TextView tvBank, TextView tvBankNo, TextView tvBankText, TextView tvCode,
      LinearLayout viewBankUser) {
    // The superclass must be set up before the view fields are assigned, as Java requires super
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.etBankNo = etBankNo;
    this.etBankUserID = etBankUserID;
    this.etBankUserName = etBankUserName;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivScanBank = ivScanBank;
    this.llBank = llBank;
    this.rbtnIsSelfFalse = rbtnIsSelfFalse;
    this.rbtnIsSelfTrue = rbtnIsSelfTrue;
    this.rgIsSelf = rgIsSelf;
    this.tvBank = tvBank;
    this.tvBankNo = tvBankNo;
    this.tvBankText = tvBankText;
    this.tvCode = tvCode;
    this.viewBankUser = viewBankUser;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static AdvLayoutWithholdingBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvLayoutWithholdingBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding through the given component, then
    // casts the result to this type.
    return ViewDataBinding.<AdvLayoutWithholdingBankBinding>inflateInternal(inflater, R.layout.adv_layout_withholding_bank, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so layout params from a parent are not applied.
   */
  @NonNull
  public static AdvLayoutWithholdingBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvLayoutWithholdingBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdvLayoutWithholdingBankBinding>inflateInternal(inflater, R.layout.adv_layout_withholding_bank, null, false, component);
  }

  /**
   * The view must be the root of an adv_layout_withholding_bank layout.
   */
  public static AdvLayoutWithholdingBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvLayoutWithholdingBankBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; bind looks the binding class up by
    // the layout id passed here.
    return (AdvLayoutWithholdingBankBinding)bind(component, view, R.layout.adv_layout_withholding_bank);
  }
}
