/*
 * Declares the views and variable for the bank card management screen: the card list RecyclerView
 * and the bindable BankCardManageActivity that receives the click. Static bind and inflate methods
 * turn the bankcard_activity_bank_card_manage layout into a concrete subclass through
 * ViewDataBinding. They use the process-wide default component when none is passed. Callers must
 * then call setActivity so that clicks have a target.
 */
package com.zalvarex.bankcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.bankcard.R;
import com.zalvarex.bankcard.activity.BankCardManageActivity;

public abstract class BankcardActivityBankCardManageBinding
  extends ViewDataBinding
{
  @NonNull
  public final RecyclerView rvData;
  /**
   * Activity whose skip2BankType runs when the card view is clicked; it is null until setActivity
   * is called.
   */
  @Bindable
  protected BankCardManageActivity mActivity;
  
  protected BankcardActivityBankCardManageBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvData)
  {
    super(bindingComponent, root, localFieldCount);
    this.rvData = rvData;
  }
  
  public static BankcardActivityBankCardManageBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static BankcardActivityBankCardManageBinding bind(@NonNull View view, @Nullable Object component)
  {
    // Binds a view that is already inflated; the cast relies on the layout id resolving to this
    // binding type.
    return (BankcardActivityBankCardManageBinding)ViewDataBinding.bind(component, view, R.layout.bankcard_activity_bank_card_manage);
  }
  
  @NonNull
  public static BankcardActivityBankCardManageBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static BankcardActivityBankCardManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static BankcardActivityBankCardManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    return (BankcardActivityBankCardManageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bankcard_activity_bank_card_manage, root, attachToRoot, component);
  }
  
  @Deprecated
  @NonNull
  public static BankcardActivityBankCardManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
  {
    // Passes a null parent and false for attachToRoot, so the inflated tree is returned
    // unattached.
    return (BankcardActivityBankCardManageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bankcard_activity_bank_card_manage, null, false, component);
  }
  
  @Nullable
  public BankCardManageActivity getActivity()
  {
    return this.mActivity;
  }
  
  /**
   * Implementations keep the activity and request a rebind; the click handler reads it only when a
   * click happens.
   */
  public abstract void setActivity(@Nullable BankCardManageActivity activity);
}
