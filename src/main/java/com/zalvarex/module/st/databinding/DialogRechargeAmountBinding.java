/*
 * Gives typed access to the seven id-bearing views of the recharge amount dialog layout, which
 * include a Button, an EditText, a RecyclerView and a plain View. It also provides the factories
 * that produce the binding. The inflate overloads end in inflateInternal with
 * R.layout.dialog_recharge_amount, and the bind overloads end in ViewDataBinding.bind with the
 * same id. Each factory therefore hands back a concrete subclass whose constructor has assigned
 * every final field.
 */
package com.zalvarex.module.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.st.R;

public abstract class DialogRechargeAmountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final EditText etRecharge;

  @NonNull
  public final LinearLayout llRecharge;

  /**
   * Declared as a FrameLayout, so FrameLayout methods are what can be called on it.
   */
  @NonNull
  public final FrameLayout rlContent;

  @NonNull
  public final RelativeLayout rlOtheAmount;

  @NonNull
  public final RecyclerView rvRecharge;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewBg;

  /**
   * Stores each view once, in the order the subclass passes them. Several parameters share a
   * supertype, so the argument order is what keeps each view in its own field.
   */
  protected DialogRechargeAmountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRecharge, EditText etRecharge, LinearLayout llRecharge,
      FrameLayout rlContent, RelativeLayout rlOtheAmount, RecyclerView rvRecharge, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecharge = btnRecharge;
    this.etRecharge = etRecharge;
    this.llRecharge = llRecharge;
    this.rlContent = rlContent;
    this.rlOtheAmount = rlOtheAmount;
    this.rvRecharge = rvRecharge;
    this.viewBg = viewBg;
  }

  /**
   * Uses the default binding component. Passing false for attachToRoot returns the root without
   * adding it to the parent.
   */
  @NonNull
  public static DialogRechargeAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static DialogRechargeAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate chains end here with the recharge amount layout id.
    return ViewDataBinding.<DialogRechargeAmountBinding>inflateInternal(inflater, R.layout.dialog_recharge_amount, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated root's layout_ attributes are not applied until it is placed in a
   * container.
   */
  @NonNull
  public static DialogRechargeAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static DialogRechargeAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRechargeAmountBinding>inflateInternal(inflater, R.layout.dialog_recharge_amount, null, false, component);
  }

  /**
   * Attaches to views already inflated from this layout instead of inflating again.
   */
  public static DialogRechargeAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static DialogRechargeAmountBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRechargeAmountBinding)bind(component, view, R.layout.dialog_recharge_amount);
  }
}
