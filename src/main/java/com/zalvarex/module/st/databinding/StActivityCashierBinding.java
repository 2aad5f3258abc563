/*
 * Gives typed access to the six id-bearing views of the st_activity_cashier layout: a pay button,
 * an image inside a card view, a RecyclerView of pay types and two text views. A caller either
 * inflates the layout with one of the static inflate overloads or attaches to an already inflated
 * view with bind. Both routes end in ViewDataBinding, which builds the concrete subclass and fills
 * the final view fields through the protected constructor. No bindable variable is declared, so
 * this binding only exposes views.
 */
package com.zalvarex.module.st.databinding;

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
import com.zalvarex.module.st.R;

public abstract class StActivityCashierBinding extends ViewDataBinding {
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

  /**
   * The concrete subclass finds each view in the inflated tree and passes it in; the fields are
   * final, so the views stay fixed for the life of the binding.
   */
  protected StActivityCashierBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnPay, ImageView ivAbcOpenAccount, RecyclerView rvPayType, SCardView scvAbcOpenAccount, TextView tvAmount, TextView tvLicensePlate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.ivAbcOpenAccount = ivAbcOpenAccount;
    this.rvPayType = rvPayType;
    this.scvAbcOpenAccount = scvAbcOpenAccount;
    this.tvAmount = tvAmount;
    this.tvLicensePlate = tvLicensePlate;
  }

  @NonNull
  public static StActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which is null unless the app
    // has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StActivityCashierBinding>inflateInternal(inflater, R.layout.st_activity_cashier, root, attachToRoot, component);
  }

  @NonNull
  public static StActivityCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root is not attached anywhere, and the caller must add it to
    // a container itself.
    return ViewDataBinding.<StActivityCashierBinding>inflateInternal(inflater, R.layout.st_activity_cashier, null, false, component);
  }

  public static StActivityCashierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StActivityCashierBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated st_activity_cashier layout, because the lookup is
    // keyed by that layout id.
    return (StActivityCashierBinding)bind(component, view, R.layout.st_activity_cashier);
  }
}
