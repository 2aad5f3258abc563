/*
 * Declares the typed binding for the item_activity_recharge_record layout, exposing its activation
 * button and four text views along with a RechargeRecordInfo record variable. Static inflate
 * overloads create the row from that layout, either inside an optional parent or detached, and
 * bind wraps a view already inflated from it. Overloads without a component argument use the
 * default binding component and forward to the ones that take it. The concrete subclass implements
 * setRecord and decides which views are filled from the record.
 */
package com.zalvarex.module.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.st.R;
import com.zalvarex.module.st.bean.RechargeRecordInfo;

public abstract class ItemActivityRechargeRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnActivation;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCardID;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  /**
   * Record shown by this row; getRecord returns it unchanged, null before setRecord has been
   * called.
   */
  @Bindable
  protected RechargeRecordInfo mRecord;

  /**
   * The views arrive already located by the subclass, in this fixed order; _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  protected ItemActivityRechargeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnActivation, TextView tvAmount, TextView tvCardID, TextView tvDate, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivation = btnActivation;
    this.tvAmount = tvAmount;
    this.tvCardID = tvCardID;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
  }

  /**
   * The concrete binding stores the record, raises its dirty bit and requests a rebind; views
   * update later, when pending bindings execute.
   */
  public abstract void setRecord(@Nullable RechargeRecordInfo record);

  @Nullable
  public RechargeRecordInfo getRecord() {
    return mRecord;
  }

  @NonNull
  public static ItemActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, LayoutInflater adds the inflated row to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActivityRechargeRecordBinding>inflateInternal(inflater, R.layout.item_activity_recharge_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row comes back detached and without container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemActivityRechargeRecordBinding>inflateInternal(inflater, R.layout.item_activity_recharge_record, null, false, component);
  }

  public static ItemActivityRechargeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActivityRechargeRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_activity_recharge_record, because bind
    // resolves the binding for that layout id.
    return (ItemActivityRechargeRecordBinding)bind(component, view, R.layout.item_activity_recharge_record);
  }
}
