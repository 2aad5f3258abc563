/*
 * Declares the binding for a list item that shows one UserSignBank and exposes a bank icon of type
 * DyeAbsorptionImageView, four text views and the RelativeLayout viewBank as public final fields.
 * The static inflate and bind methods load the adv_item_activity_sign_bank layout, or attach to a
 * view already inflated from it, through ViewDataBinding. The returned instance supplies setItem.
 * getItem returns the last bean set, or null before any is set.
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

public abstract class AdvItemActivitySignBankBinding extends ViewDataBinding {
  @NonNull
  public final DyeAbsorptionImageView ivBank;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvBankNo;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final RelativeLayout viewBank;

  @Bindable
  protected UserSignBank mItem;

  /**
   * The views are stored as passed. Four are TextViews, so their order must match the parameter
   * list exactly.
   */
  protected AdvItemActivitySignBankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DyeAbsorptionImageView ivBank, TextView tvAgreement, TextView tvBank,
      TextView tvBankNo, TextView tvRemove, RelativeLayout viewBank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBank = ivBank;
    this.tvAgreement = tvAgreement;
    this.tvBank = tvBank;
    this.tvBankNo = tvBankNo;
    this.tvRemove = tvRemove;
    this.viewBank = viewBank;
  }

  public abstract void setItem(@Nullable UserSignBank item);

  @Nullable
  public UserSignBank getItem() {
    return mItem;
  }

  @NonNull
  public static AdvItemActivitySignBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemActivitySignBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvItemActivitySignBankBinding>inflateInternal(inflater, R.layout.adv_item_activity_sign_bank, root, attachToRoot, component);
  }

  @NonNull
  public static AdvItemActivitySignBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemActivitySignBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdvItemActivitySignBankBinding>inflateInternal(inflater, R.layout.adv_item_activity_sign_bank, null, false, component);
  }

  public static AdvItemActivitySignBankBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvItemActivitySignBankBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdvItemActivitySignBankBinding)bind(component, view, R.layout.adv_item_activity_sign_bank);
  }
}
