/*
 * Holds typed references to the views of the cashier layout: a pay button, a pay-type list,
 * amount, price, plate and tip texts, and a card view and an image view. It declares no bindable
 * variables, so apart from inflating and binding the layout it only exposes these views for code
 * that fills them in. The inflate and bind helpers all pass the cashier layout resource to the
 * data binding library. The ones without a component argument use DataBindingUtil's default
 * component.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meetsl.scardview.SCardView;
import com.zalvarex.module.advance.R;

public abstract class AdvActivityCashierBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor from the view the subclass located.
   */
  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageView ivAbcOpenAccount;

  @NonNull
  public final RecyclerView rvPayType;

  @NonNull
  public final SCardView scvAbcOpenAccount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPayTips;

  @NonNull
  public final TextView tvText;

  /**
   * _localFieldCount is forwarded unchanged and tells the base class how many observable fields
   * the subclass tracks.
   */
  protected AdvActivityCashierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPay, ImageView ivAbcOpenAccount, RecyclerView rvPayType,
      SCardView scvAbcOpenAccount, TextView tvAmount, TextView tvLicensePlate,
      TextView tvOriginalPrice, TextView tvPayTips, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.ivAbcOpenAccount = ivAbcOpenAccount;
    this.rvPayType = rvPayType;
    this.scvAbcOpenAccount = scvAbcOpenAccount;
    this.tvAmount = tvAmount;
    this.tvLicensePlate = tvLicensePlate;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPayTips = tvPayTips;
    this.tvText = tvText;
  }

  @NonNull
  public static AdvActivityCashierBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdvActivityCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the result is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate path ends here with the cashier layout resource, and the result is cast to
    // this type.
    return (AdvActivityCashierBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adv_activity_cashier, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static AdvActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with no parent to resolve the root's layout parameters.
    return (AdvActivityCashierBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adv_activity_cashier, null, false, bindingComponent);
  }

  public static AdvActivityCashierBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityCashierBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout resource is passed so the library can match the view to this binding type.
    return (AdvActivityCashierBinding)bind(bindingComponent, view, R.layout.adv_activity_cashier);
  }
}
