/*
 * Renders a CashierVm into the payment screen. setCashierVm and invalidateAll set bits in a dirty
 * mask and request a rebind. executeBindings takes and clears the mask under the object lock,
 * reads the model's plate number, amount and PayService, and writes them into seven views. Fields
 * are read directly from the model and nothing is observed, so changes inside CashierVm or its
 * PayService appear only after another setCashierVm or invalidateAll. hasPendingBindings reports
 * whether any bit is still set.
 */
package com.zalvarex.bankcard.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvarex.bankcard.BR;
import com.zalvarex.bankcard.R;
import com.zalvarex.bankcard.bean.PayService;
import com.zalvarex.bankcard.bind.BindingHelper;
import com.zalvarex.bankcard.view.DyeAbsorptionImageView;
import com.zalvarex.bankcard.viewmodel.CashierVm;

public class BankcardActivityBankcardPayBindingImpl
  extends BankcardActivityBankcardPayBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Ids of views with no bound expression, in slots 8 to 15: the text, the amount and card
   * containers, the code label, the get code button, the code input and the pay button.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  /**
   * Bit 1 marks a new view model and bit 2 a full invalidation. Starting at -1 keeps a pass
   * pending until the constructor's invalidateAll replaces it.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final TextView mboundView6;
  
  static
  {
    android.util.SparseIntArray localSparseIntArray = new android.util.SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(R.id.tvText, 8);
    sViewsWithIds.put(R.id.lin_amount, 9);
    sViewsWithIds.put(R.id.lin_card, 10);
    sViewsWithIds.put(R.id.const_card, 11);
    sViewsWithIds.put(R.id.tvCode, 12);
    sViewsWithIds.put(R.id.btnGetCode, 13);
    sViewsWithIds.put(R.id.etCode, 14);
    sViewsWithIds.put(R.id.btnPay, 15);
  }
  
  public BankcardActivityBankcardPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // Sixteen slots. 0 is the RelativeLayout root, and 1 to 7 are the bound views: amount, plate,
    // bank image, bank name, card type, card number and phone.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  
  private BankcardActivityBankcardPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Argument order must match the parent constructor: slot 7 is etPhone, 3 is ivBank, 1 is
    // tvAmount, 4 is tvBankName, 5 is tvBankType and 2 is tvLicensePlate, with the id-only views
    // at 8 to 15.
    super(bindingComponent, root, 0, (Button)bindings[13], (Button)bindings[15], (ConstraintLayout)bindings[11], (EditText)bindings[14], (TextView)bindings[7], (DyeAbsorptionImageView)bindings[3], (LinearLayout)bindings[9], (LinearLayout)bindings[10], (TextView)bindings[1], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[12], (TextView)bindings[2], (TextView)bindings[8]);
    this.etPhone.setTag(null);
    this.ivBank.setTag(null);
    this.mboundView0 = ((RelativeLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView6 = ((TextView)bindings[6]);
    this.mboundView6.setTag(null);
    this.tvAmount.setTag(null);
    this.tvBankName.setTag(null);
    this.tvBankType.setTag(null);
    this.tvLicensePlate.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      long l = this.mDirtyFlags;
      if (l != 0L) {
        return true;
      }
      return false;
    }
  }
  
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Defaults used when there is no view model: amount 0.0F and every string null.
    float amount = 0.0F;
    CashierVm cashierVm = this.mCashierVm;
    String plateNumber = null;
    String amountText = null;
    String cardType = null;
    String phone = null;
    String cardNo = null;
    String bankName = null;
    String icon = null;
    boolean phoneIsNull = false;
    boolean cardNoIsNull = false;
    boolean iconIsNull = false;
    if ((dirtyFlags & 0x3) != 0L)
    {
      PayService payService = null;
      if (cashierVm != null)
      {
        plateNumber = cashierVm.plateNumber;
        amount = cashierVm.amount;
        payService = cashierVm.payService;
      }
      // Concatenating the float gives its decimal form: amount 12.5F yields 12.5, and a missing
      // view model yields 0.0, so the amount text is never null.
      amountText = "" + amount;
      // With no PayService, the card fields stay null even when the view model exists.
      if (payService != null)
      {
        cardType = payService.showCardType();
        phone = payService.getPhone();
        cardNo = payService.getCardNo();
        bankName = payService.showBankName();
        icon = payService.getIcon();
      }
      phoneIsNull = phone == null;
      cardNoIsNull = cardNo == null;
      iconIsNull = icon == null;
      // The bits 0x4 to 0x80 record the null branch taken on the local copy only and are not read
      // later.
      if (phoneIsNull) {
        dirtyFlags |= 0x8;
      } else {
        dirtyFlags |= 0x4;
      }
      if (cardNoIsNull) {
        dirtyFlags |= 0x80;
      } else {
        dirtyFlags |= 0x40;
      }
      if (iconIsNull) {
        dirtyFlags |= 0x20;
      } else {
        dirtyFlags |= 0x10;
      }
    }
    // Same 0x3 test as above, so the views are written only when bit 1 or bit 2 was set.
    if ((dirtyFlags & 0x3) != 0L)
    {
      // null values are shown as empty text
      if (phoneIsNull) {
        phone = "";
      }
      if (iconIsNull) {
        icon = "";
      }
      if (cardNoIsNull) {
        cardNo = "";
      }
      TextViewBindingAdapter.setText(this.etPhone, phone);
      // Passes null as the placeholder drawable. bankName, cardType and plateNumber are not
      // replaced and may reach setText as null.
      BindingHelper.loadImage(this.ivBank, icon, (Drawable)null);
      TextViewBindingAdapter.setText(this.mboundView6, cardNo);
      TextViewBindingAdapter.setText(this.tvAmount, amountText);
      TextViewBindingAdapter.setText(this.tvBankName, bankName);
      TextViewBindingAdapter.setText(this.tvBankType, cardType);
      TextViewBindingAdapter.setText(this.tvLicensePlate, plateNumber);
    }
  }
  
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean bool = true;
    // Only the cashierVm id is handled; other ids return false without touching state.
    if (BR.cashierVm == variableId) {
      setCashierVm((CashierVm)variable);
    } else {
      bool = false;
    }
    return bool;
  }
  
  public void setCashierVm(@Nullable CashierVm cashierVm)
  {
    this.mCashierVm = cashierVm;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    // Listeners learn of the new model at once, while the views wait for the rebind requested
    // next.
    notifyPropertyChanged(BR.cashierVm);
    super.requestRebind();
  }
}
