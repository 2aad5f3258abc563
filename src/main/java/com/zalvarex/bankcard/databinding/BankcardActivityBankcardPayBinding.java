/*
 * Declares the view contract for the card payment screen. It holds fourteen public final views
 * covering the amount, plate, bank card summary, phone, verification code entry and the get code
 * and pay buttons, plus the bindable CashierVm that supplies the shown values. Static bind and
 * inflate methods produce a concrete subclass for the bankcard_activity_bankcard_pay layout
 * through ViewDataBinding, using the process-wide default component unless one is given. Callers
 * then pass a CashierVm to setCashierVm, and the subclass fills the display fields on its next
 * binding pass.
 */
package com.zalvarex.bankcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.bankcard.R;
import com.zalvarex.bankcard.view.DyeAbsorptionImageView;
import com.zalvarex.bankcard.viewmodel.CashierVm;

public abstract class BankcardActivityBankcardPayBinding
  extends ViewDataBinding
{
  @NonNull
  public final Button btnGetCode;
  @NonNull
  public final Button btnPay;
  @NonNull
  public final ConstraintLayout constCard;
  /**
   * No binding pass writes into this input; it is exposed for direct access.
   */
  @NonNull
  public final EditText etCode;
  /**
   * A TextView rather than an editable field; the subclass writes the payment card's phone into
   * it.
   */
  @NonNull
  public final TextView etPhone;
  @NonNull
  public final DyeAbsorptionImageView ivBank;
  @NonNull
  public final LinearLayout linAmount;
  @NonNull
  public final LinearLayout linCard;
  /**
   * View model read at each binding pass; it is null until setCashierVm is called.
   */
  @Bindable
  protected CashierVm mCashierVm;
  @NonNull
  public final TextView tvAmount;
  @NonNull
  public final TextView tvBankName;
  @NonNull
  public final TextView tvBankType;
  @NonNull
  public final TextView tvCode;
  @NonNull
  public final TextView tvLicensePlate;
  @NonNull
  public final TextView tvText;
  
  /**
   * Stores the views in parameter order. The subclass passes them from its lookup array by slot,
   * so reordering these parameters would assign views to the wrong fields.
   */
  protected BankcardActivityBankcardPayBinding(Object bindingComponent, View root, int localFieldCount, Button btnGetCode, Button btnPay, ConstraintLayout constCard, EditText etCode, TextView etPhone, DyeAbsorptionImageView ivBank, LinearLayout linAmount, LinearLayout linCard, TextView tvAmount, TextView tvBankName, TextView tvBankType, TextView tvCode, TextView tvLicensePlate, TextView tvText)
  {
    super(bindingComponent, root, localFieldCount);
    this.btnGetCode = btnGetCode;
    this.btnPay = btnPay;
    this.constCard = constCard;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivBank = ivBank;
    this.linAmount = linAmount;
    this.linCard = linCard;
    this.tvAmount = tvAmount;
    this.tvBankName = tvBankName;
    this.tvBankType = tvBankType;
    this.tvCode = tvCode;
    this.tvLicensePlate = tvLicensePlate;
    this.tvText = tvText;
  }
  
  public static BankcardActivityBankcardPayBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static BankcardActivityBankcardPayBinding bind(@NonNull View view, @Nullable Object component)
  {
    // Binds a view already inflated from the payment layout; the cast relies on the layout id
    // mapping to this type.
    return (BankcardActivityBankcardPayBinding)ViewDataBinding.bind(component, view, R.layout.bankcard_activity_bankcard_pay);
  }
  
  @NonNull
  public static BankcardActivityBankcardPayBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static BankcardActivityBankcardPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static BankcardActivityBankcardPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    return (BankcardActivityBankcardPayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bankcard_activity_bankcard_pay, root, attachToRoot, component);
  }
  
  @Deprecated
  @NonNull
  public static BankcardActivityBankcardPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
  {
    return (BankcardActivityBankcardPayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bankcard_activity_bankcard_pay, null, false, component);
  }
  
  @Nullable
  public CashierVm getCashierVm()
  {
    return this.mCashierVm;
  }
  
  /**
   * Implementations keep the view model and request a rebind instead of updating the views at
   * once.
   */
  public abstract void setCashierVm(@Nullable CashierVm cashierVm);
}
