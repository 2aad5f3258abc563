/*
 * Holds typed references to the six views of the activity_cashier layout (a Button, a RecyclerView
 * and four TextViews), plus the static factories that build the binding. inflate overloads route
 * to ViewDataBinding.inflateInternal with R.layout.activity_cashier, and bind overloads route to
 * ViewDataBinding.bind with that id. Overloads that lack a component argument pass
 * DataBindingUtil.getDefaultComponent(). Once one of these factories returns, callers reach the
 * views through the public final fields.
 */
package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.app.R;

public abstract class ActivityCashierBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPay;

  @NonNull
  public final RecyclerView rvPayType;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPayTips;

  @NonNull
  public final TextView tvTips;

  /**
   * Each argument is assigned once to its field, so a subclass must pass them in exactly this
   * order: btnPay, rvPayType, tvAmount, tvOriginalPrice, tvPayTips, tvTips. The four TextViews
   * share a type, so swapping two of them would compile and silently misassign the views.
   */
  protected ActivityCashierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPay, RecyclerView rvPayType, TextView tvAmount, TextView tvOriginalPrice,
      TextView tvPayTips, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.rvPayType = rvPayType;
    this.tvAmount = tvAmount;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPayTips = tvPayTips;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCashierBinding>inflateInternal(inflater, R.layout.activity_cashier, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached tree, because no parent is given and attachToRoot is false.
    return ViewDataBinding.<ActivityCashierBinding>inflateInternal(inflater, R.layout.activity_cashier, null, false, component);
  }

  public static ActivityCashierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCashierBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of an inflated activity_cashier layout.
    return (ActivityCashierBinding)bind(component, view, R.layout.activity_cashier);
  }
}
