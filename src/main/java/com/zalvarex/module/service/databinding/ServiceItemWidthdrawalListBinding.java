/*
 * Declares the abstract binding for a withdrawal list item: a details button, an icon, and
 * TextViews for the amount, an amount label, the date and the status. It declares no bindable
 * variables, so callers fill these views directly. The static inflate and bind overloads all
 * resolve to R.layout.service_item_widthdrawal_list, and those without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

public abstract class ServiceItemWidthdrawalListBinding extends ViewDataBinding {
  // views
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
   * The six views arrive in the declared field order and are stored once. Every view field is
   * final.
   */
  protected ServiceItemWidthdrawalListBinding(Object _bindingComponent, View _root,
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

  @NonNull
  public static ServiceItemWidthdrawalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default binding component, like the other overloads that take no component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ServiceItemWidthdrawalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when it is true, the new view is added to root.
    return ViewDataBinding.<ServiceItemWidthdrawalListBinding>inflateInternal(inflater, R.layout.service_item_widthdrawal_list, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemWidthdrawalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ServiceItemWidthdrawalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached, without parent-derived
    // layout params.
    return ViewDataBinding.<ServiceItemWidthdrawalListBinding>inflateInternal(inflater, R.layout.service_item_widthdrawal_list, null, false, component);
  }

  public static ServiceItemWidthdrawalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ServiceItemWidthdrawalListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This binds an existing view. The cast holds only when the view came from the withdrawal list
    // layout.
    return (ServiceItemWidthdrawalListBinding)bind(component, view, R.layout.service_item_widthdrawal_list);
  }
}
