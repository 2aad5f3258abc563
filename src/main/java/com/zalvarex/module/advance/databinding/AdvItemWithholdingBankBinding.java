/*
 * Declares the binding type for a withholding-bank row. The row holds a DyeAbsorptionImageView,
 * two text views tvBank and tvBankNo, a RelativeLayout viewLayout and a bindable UserSignBank
 * item. Static inflate and bind factories resolve to adv_item_withholding_bank. setItem is
 * abstract, so a subclass decides how the item reaches these views.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class AdvItemWithholdingBankBinding extends ViewDataBinding {
  /**
   * All four view fields are final and non-null, fixed once by the constructor.
   */
  @NonNull
  public final DyeAbsorptionImageView ivBank;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvBankNo;

  @NonNull
  public final RelativeLayout viewLayout;

  @Bindable
  protected UserSignBank mItem;

  /**
   * Stores the views in parameter order. A subclass must pass them in exactly this order, because
   * nothing here checks which view is which.
   */
  protected AdvItemWithholdingBankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DyeAbsorptionImageView ivBank, TextView tvBank, TextView tvBankNo,
      RelativeLayout viewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBank = ivBank;
    this.tvBank = tvBank;
    this.tvBankNo = tvBankNo;
    this.viewLayout = viewLayout;
  }

  public abstract void setItem(@Nullable UserSignBank item);

  @Nullable
  public UserSignBank getItem() {
    return mItem;
  }

  /**
   * Uses the default component. attachToRoot decides whether the row joins root immediately.
   */
  @NonNull
  public static AdvItemWithholdingBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemWithholdingBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvItemWithholdingBankBinding>inflateInternal(inflater, R.layout.adv_item_withholding_bank, root, attachToRoot, component);
  }

  /**
   * No parent and false, so the row is returned detached.
   */
  @NonNull
  public static AdvItemWithholdingBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemWithholdingBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdvItemWithholdingBankBinding>inflateInternal(inflater, R.layout.adv_item_withholding_bank, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from adv_item_withholding_bank.
   */
  @NonNull
  public static AdvItemWithholdingBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvItemWithholdingBankBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdvItemWithholdingBankBinding)bind(component, view, R.layout.adv_item_withholding_bank);
  }
}
