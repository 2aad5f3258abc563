/*
 * Abstract binding for the activity_adv_etc_details layout. It exposes the layout's three buttons,
 * warranty row and text views as final fields and holds one bindable AdvEtcOrder item. The static
 * inflate and bind overloads create or attach an instance for that layout through ViewDataBinding.
 * The non-deprecated overloads pass DataBindingUtil's default component to the deprecated ones.
 * setItem is left to a concrete subclass such as ActivityAdvEtcDetailsBindingImpl, which copies
 * the order's fields into the text views on the next binding pass.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.AdvEtcOrder;

public abstract class ActivityAdvEtcDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnActivation;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final Button btnExpress;

  @NonNull
  public final LinearLayout llWarranty;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvLicensePlateColor;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWarranty;

  /**
   * Current order. getItem and the subclass's executeBindings read it, and the subclass's setItem
   * writes it and schedules a rebind.
   */
  @Bindable
  protected AdvEtcOrder mItem;

  /**
   * The subclass resolves the views from its mapped binding array before calling this constructor.
   * _localFieldCount is the number of observed fields, and the subclass passes zero.
   */
  protected ActivityAdvEtcDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnActivation, Button btnDetails, Button btnExpress, LinearLayout llWarranty,
      TextView tvEnd, TextView tvLicensePlate, TextView tvLicensePlateColor, TextView tvStart,
      TextView tvStatus, TextView tvWarranty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivation = btnActivation;
    this.btnDetails = btnDetails;
    this.btnExpress = btnExpress;
    this.llWarranty = llWarranty;
    this.tvEnd = tvEnd;
    this.tvLicensePlate = tvLicensePlate;
    this.tvLicensePlateColor = tvLicensePlateColor;
    this.tvStart = tvStart;
    this.tvStatus = tvStatus;
    this.tvWarranty = tvWarranty;
  }

  public abstract void setItem(@Nullable AdvEtcOrder item);

  @Nullable
  public AdvEtcOrder getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityAdvEtcDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvEtcDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdvEtcDetailsBinding>inflateInternal(inflater, R.layout.activity_adv_etc_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdvEtcDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvEtcDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is not added to any ViewGroup,
    // so the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityAdvEtcDetailsBinding>inflateInternal(inflater, R.layout.activity_adv_etc_details, null, false, component);
  }

  public static ActivityAdvEtcDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdvEtcDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_adv_etc_details layout, or the cast can fail.
    return (ActivityAdvEtcDetailsBinding)bind(component, view, R.layout.activity_adv_etc_details);
  }
}
