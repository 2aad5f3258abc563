/*
 * Declares the typed binding for layout bankcard_activity_add_bank_card: final references to the
 * views that have ids, the nested binding of the included withholding-bank layout, and two
 * bindable variables, the add-card view model and the host activity. Static inflate and bind
 * methods build it through the data binding runtime. The concrete generated subclass implements
 * the two setters and pushes variable values into the views.
 */
package com.zalvarex.bankcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.bankcard.R;
import com.zalvarex.bankcard.activity.AddBankCardActivity;
import com.zalvarex.bankcard.view.DyeAbsorptionImageView;
import com.zalvarex.bankcard.viewmodel.AddBankCardVm;

public abstract class BankcardActivityAddBankCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSign;

  @NonNull
  public final CheckBox cbAgreement;

  /**
   * Binding of the included layout; the parent's bindings give it the same view model, so callers
   * do not set it themselves.
   */
  @NonNull
  public final BankcardWithholdingBankBinding holdBank;

  @NonNull
  public final DyeAbsorptionImageView ivBank;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvRate;

  /**
   * Current view model, read when bindings run; it is meant to change only through setAddCardVm so
   * that dirty flags and a rebind follow.
   */
  @Bindable
  protected AddBankCardVm mAddCardVm;

  /**
   * Host activity, read when the agreement text is clicked rather than during binding.
   */
  @Bindable
  protected AddBankCardActivity mActivity;

  /**
   * Called by the generated subclass with views it found in the inflated hierarchy;
   * _localFieldCount is the number of observable slots that subclass tracks.
   */
  protected BankcardActivityAddBankCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSign, CheckBox cbAgreement, BankcardWithholdingBankBinding holdBank,
      DyeAbsorptionImageView ivBank, RelativeLayout rlHead, TextView tvAgreement, TextView tvRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSign = btnSign;
    this.cbAgreement = cbAgreement;
    this.holdBank = holdBank;
    this.ivBank = ivBank;
    this.rlHead = rlHead;
    this.tvAgreement = tvAgreement;
    this.tvRate = tvRate;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind; assigning mAddCardVm
   * directly would skip the UI update.
   */
  public abstract void setAddCardVm(@Nullable AddBankCardVm addCardVm);

  @Nullable
  public AddBankCardVm getAddCardVm() {
    return mAddCardVm;
  }

  public abstract void setActivity(@Nullable AddBankCardActivity activity);

  @Nullable
  public AddBankCardActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses the app-wide default component, which is null unless one was set through DataBindingUtil.
   */
  @NonNull
  public static BankcardActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bankcard_activity_add_bank_card, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BankcardActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BankcardActivityAddBankCardBinding>inflateInternal(inflater, R.layout.bankcard_activity_add_bank_card, root, attachToRoot, component);
  }

  @NonNull
  public static BankcardActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bankcard_activity_add_bank_card, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BankcardActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BankcardActivityAddBankCardBinding>inflateInternal(inflater, R.layout.bankcard_activity_add_bank_card, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static BankcardActivityAddBankCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static BankcardActivityAddBankCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BankcardActivityAddBankCardBinding)bind(component, view, R.layout.bankcard_activity_add_bank_card);
  }
}
