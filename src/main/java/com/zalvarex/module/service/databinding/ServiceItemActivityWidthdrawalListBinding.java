/*
 * Gives typed access to the views of the service_item_activity_widthdrawal_list layout and holds
 * one bindable WithdrawalRecord item that a concrete subclass writes into those views. The static
 * inflate and bind factories pass this layout id to ViewDataBinding and return the subclass it
 * builds. The record enters only through the abstract setItem, and getItem returns it, or null
 * before the first call.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.WithdrawalRecord;

/**
 * Six views are exposed here. The subclass keeps any other views it needs privately.
 */
public abstract class ServiceItemActivityWidthdrawalListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDetails;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountText;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  /**
   * Bindable property written by the subclass's setItem and read by getItem.
   */
  @Bindable
  protected WithdrawalRecord mItem;

  /**
   * Stores each pre-resolved view in its field. Four parameters are TextViews, so their order must
   * match the order in which the subclass passes them.
   */
  protected ServiceItemActivityWidthdrawalListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDetails, ImageView ivIcon, TextView tvAmount,
      TextView tvAmountText, TextView tvDate, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetails = btnDetails;
    this.ivIcon = ivIcon;
    this.tvAmount = tvAmount;
    this.tvAmountText = tvAmountText;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
  }

  public abstract void setItem(@Nullable WithdrawalRecord item);

  @Nullable
  public WithdrawalRecord getItem() {
    // Returns the last record given to setItem, or null.
    return mItem;
  }

  @NonNull
  public static ServiceItemActivityWidthdrawalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the tree is added to root or only
    // takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives LayoutInflater from the Activity and returns the binding class
   */
  @NonNull
  @Deprecated
  public static ServiceItemActivityWidthdrawalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id and returns the binding the library maps to it.
    return ViewDataBinding.<ServiceItemActivityWidthdrawalListBinding>inflateInternal(inflater, R.layout.service_item_activity_widthdrawal_list, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemActivityWidthdrawalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives LayoutInflater from the Activity and returns the binding class
   */
  @NonNull
  @Deprecated
  public static ServiceItemActivityWidthdrawalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached tree.
    return ViewDataBinding.<ServiceItemActivityWidthdrawalListBinding>inflateInternal(inflater, R.layout.service_item_activity_widthdrawal_list, null, false, component);
  }

  public static ServiceItemActivityWidthdrawalListBinding bind(@NonNull View view) {
    // Binds an already-inflated root of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives View and returns the binding class
   */
  @Deprecated
  public static ServiceItemActivityWidthdrawalListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of service_item_activity_widthdrawal_list.
    return (ServiceItemActivityWidthdrawalListBinding)bind(component, view, R.layout.service_item_activity_widthdrawal_list);
  }
}
