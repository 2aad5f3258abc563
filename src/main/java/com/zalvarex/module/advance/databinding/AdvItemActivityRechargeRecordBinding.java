/*
 * Declares the binding for a recharge-record list item and exposes two buttons, an icon and three
 * text views for amount, date and status as public final fields. It declares no bound variable, so
 * callers fill these views through the fields themselves. The static inflate methods load the
 * adv_item_activity_recharge_record layout through ViewDataBinding.inflateInternal, and bind wraps
 * a view already inflated from that layout. Overloads without a component use DataBindingUtil's
 * default component.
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

import com.zalvarex.module.advance.R;

public abstract class AdvItemActivityRechargeRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDetails;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  /**
   * Stores the views in the order given. Callers must pass them in this order because several
   * share the TextView type, so a swap compiles without error.
   */
  protected AdvItemActivityRechargeRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDetails, Button btnPlay, ImageView ivIcon, TextView tvAmount,
      TextView tvDate, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetails = btnDetails;
    this.btnPlay = btnPlay;
    this.ivIcon = ivIcon;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static AdvItemActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root view is added to root at once; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<AdvItemActivityRechargeRecordBinding>inflateInternal(inflater, R.layout.adv_item_activity_recharge_record, root, attachToRoot, component);
  }

  @NonNull
  public static AdvItemActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: layout parameters of the item's root are not resolved against a container, and
    // the caller must attach the view.
    return ViewDataBinding.<AdvItemActivityRechargeRecordBinding>inflateInternal(inflater, R.layout.adv_item_activity_recharge_record, null, false, component);
  }

  public static AdvItemActivityRechargeRecordBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvItemActivityRechargeRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdvItemActivityRechargeRecordBinding)bind(component, view, R.layout.adv_item_activity_recharge_record);
  }
}
