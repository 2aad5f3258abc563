/*
 * Declares the views and the bindable BankCard for the bank card detail screen: the detail
 * container, the bank logo image, the card number text and the unbind text. Callers get an
 * instance from the static bind or inflate methods. These resolve a concrete subclass through
 * ViewDataBinding for the bankcard_activity_bank_card_detail layout, using the process-wide
 * default component unless one is passed. Callers then hand it a card through setBankcard so the
 * subclass can refresh the views on its next binding pass.
 */
package com.zalvarex.bankcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.bankcard.R;
import com.zalvarex.bankcard.bean.BankCard;
import com.zalvarex.bankcard.view.DyeAbsorptionImageView;

public abstract class BankcardActivityBankCardDetailBinding
  extends ViewDataBinding
{
  @NonNull
  public final ConstraintLayout consDetail;
  @NonNull
  public final DyeAbsorptionImageView ivBank;
  /**
   * Card shown by the screen. The subclass's setBankcard stores it here, and getBankcard returns
   * it as is, including null.
   */
  @Bindable
  protected BankCard mBankcard;
  @NonNull
  public final TextView tvNum;
  @NonNull
  public final TextView unBind;
  
  /**
   * localFieldCount is the number of observed fields the subclass tracks. The four views arrive
   * already looked up, so this constructor only stores them.
   */
  protected BankcardActivityBankCardDetailBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout consDetail, DyeAbsorptionImageView ivBank, TextView tvNum, TextView unBind)
  {
    super(bindingComponent, root, localFieldCount);
    this.consDetail = consDetail;
    this.ivBank = ivBank;
    this.tvNum = tvNum;
    this.unBind = unBind;
  }
  
  public static BankcardActivityBankCardDetailBinding bind(@NonNull View view)
  {
    // Both bind overloads end in ViewDataBinding.bind with the detail layout id; this one supplies
    // the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static BankcardActivityBankCardDetailBinding bind(@NonNull View view, @Nullable Object component)
  {
    return (BankcardActivityBankCardDetailBinding)ViewDataBinding.bind(component, view, R.layout.bankcard_activity_bank_card_detail);
  }
  
  @NonNull
  public static BankcardActivityBankCardDetailBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static BankcardActivityBankCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static BankcardActivityBankCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    return (BankcardActivityBankCardDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bankcard_activity_bank_card_detail, root, attachToRoot, component);
  }
  
  @Deprecated
  @NonNull
  public static BankcardActivityBankCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
  {
    return (BankcardActivityBankCardDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bankcard_activity_bank_card_detail, null, false, component);
  }
  
  @Nullable
  public BankCard getBankcard()
  {
    return this.mBankcard;
  }
  
  /**
   * Implementations store the card and schedule a rebind rather than updating the views at once.
   */
  public abstract void setBankcard(@Nullable BankCard bankcard);
}
