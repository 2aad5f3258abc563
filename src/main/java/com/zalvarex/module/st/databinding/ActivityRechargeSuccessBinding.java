/*
 * Holds typed, non-null references to a button and the amount and balance TextViews of the
 * activity_recharge_success layout. The inflate and bind factories all end at
 * ViewDataBinding.inflateInternal or bind with that layout id, and the overloads lacking a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.zalvarex.module.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.st.R;

public abstract class ActivityRechargeSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComplete;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBalance;

  protected ActivityRechargeSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnComplete, TextView tvAmount, TextView tvBalance) {
    // The base class keeps the component and root and sizes its observed-field table from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
  }

  @NonNull
  public static ActivityRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false returns it detached, using root only
    // for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeSuccessBinding>inflateInternal(inflater, R.layout.activity_recharge_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is returned standalone without parent layout params.
    return ViewDataBinding.<ActivityRechargeSuccessBinding>inflateInternal(inflater, R.layout.activity_recharge_success, null, false, component);
  }

  public static ActivityRechargeSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class in the base bind, so it must match the layout the
    // view came from.
    return (ActivityRechargeSuccessBinding)bind(component, view, R.layout.activity_recharge_success);
  }
}
