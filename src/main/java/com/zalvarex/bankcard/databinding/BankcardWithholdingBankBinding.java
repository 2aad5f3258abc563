/*
 * Declares the binding for the withholding-bank form layout. It holds sixteen view references, set
 * once by the constructor, and the bindable AddBankCardVm that a subclass applies through
 * setAddCardVm. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that has already been inflated. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent().
 */
package com.zalvarex.bankcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.bankcard.R;
import com.zalvarex.bankcard.view.DyeAbsorptionImageView;
import com.zalvarex.bankcard.viewmodel.AddBankCardVm;

public abstract class BankcardWithholdingBankBinding extends ViewDataBinding {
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

  /**
   * The bank icon uses the project's DyeAbsorptionImageView, not a plain ImageView, so any cast of
   * this slot must match that type.
   */
  @NonNull
  public final DyeAbsorptionImageView ivBank;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final RadioButton rbtnIsSelfFalse;

  @NonNull
  public final RadioButton rbtnIsSelfTrue;

  /**
   * The two radio buttons above are exposed separately from this group, so callers can read or set
   * either one directly.
   */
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
   * Holds whatever view model was last passed to setAddCardVm. It is null until then, and
   * getAddCardVm returns it unchanged.
   */
  @Bindable
  protected AddBankCardVm mAddCardVm;

  /**
   * Parameters follow alphabetical field order. A subclass must pass each view from its bindings
   * array in exactly this order, or the casts will put views in the wrong fields.
   */
  protected BankcardWithholdingBankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGetCode, EditText etBankNo, EditText etBankUserID,
      EditText etBankUserName, EditText etCode, EditText etPhone, DyeAbsorptionImageView ivBank,
      LinearLayout llBank, RadioButton rbtnIsSelfFalse, RadioButton rbtnIsSelfTrue,
      RadioGroup rgIsSelf, TextView tvBank, TextView tvBankNo, TextView tvBankText, TextView tvCode,
      LinearLayout viewBankUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.etBankNo = etBankNo;
    this.etBankUserID = etBankUserID;
    this.etBankUserName = etBankUserName;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivBank = ivBank;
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
   * The implementing class stores the view model and schedules the view updates.
   */
  public abstract void setAddCardVm(@Nullable AddBankCardVm addCardVm);

  @Nullable
  public AddBankCardVm getAddCardVm() {
    return mAddCardVm;
  }

  @NonNull
  public static BankcardWithholdingBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankcardWithholdingBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout parameters. If it is true, the inflated
    // form is added to root.
    return ViewDataBinding.<BankcardWithholdingBankBinding>inflateInternal(inflater, R.layout.bankcard_withholding_bank, root, attachToRoot, component);
  }

  @NonNull
  public static BankcardWithholdingBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankcardWithholdingBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload inflates without a parent, so the returned root view is detached and has no
    // parent layout parameters.
    return ViewDataBinding.<BankcardWithholdingBankBinding>inflateInternal(inflater, R.layout.bankcard_withholding_bank, null, false, component);
  }

  public static BankcardWithholdingBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BankcardWithholdingBankBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is bound by this form's layout id, and the result is cast to this binding type.
    return (BankcardWithholdingBankBinding)bind(component, view, R.layout.bankcard_withholding_bank);
  }
}
