/*
 * Typed handle on the fifteen views of the service_activity_invoice_apply layout: two RadioGroups
 * with four RadioButtons, two EditTexts, five TextViews, a RelativeLayout and a submit Button. The
 * abstract class only stores the views, and ServiceActivityInvoiceApplyBindingImpl locates them
 * and passes them in. The static factories either inflate R.layout.service_activity_invoice_apply
 * through ViewDataBinding.inflateInternal or bind an existing tree through ViewDataBinding.bind.
 * Factories without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

public abstract class ServiceActivityInvoiceApplyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etInvoiceHeader;

  @NonNull
  public final EditText etTaxpayerNo;

  @NonNull
  public final RadioButton rbtnCommonInvoice;

  @NonNull
  public final RadioButton rbtnEnterprise;

  @NonNull
  public final RadioButton rbtnIndividual;

  @NonNull
  public final RadioButton rbtnSpecialInvoice;

  @NonNull
  public final RadioGroup rgHeaderType;

  @NonNull
  public final RadioGroup rgInvoiceType;

  @NonNull
  public final TextView tvAmounts;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInvoiceHeaderText;

  @NonNull
  public final TextView tvPlateNum;

  @NonNull
  public final TextView tvTaxpayerNoText;

  @NonNull
  public final RelativeLayout viewTaxpayerNo;

  /**
   * Parameters follow field-name order, not layout order, and many share a type. The Impl passes
   * bindings[15] (btnSubmit) first and bindings[6], bindings[2], bindings[3], bindings[5] for the
   * four RadioButtons. Reordering parameters here without matching the Impl would still compile,
   * but it would wire the wrong radio button or text view to each field.
   */
  protected ServiceActivityInvoiceApplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, EditText etInvoiceHeader, EditText etTaxpayerNo,
      RadioButton rbtnCommonInvoice, RadioButton rbtnEnterprise, RadioButton rbtnIndividual,
      RadioButton rbtnSpecialInvoice, RadioGroup rgHeaderType, RadioGroup rgInvoiceType,
      TextView tvAmounts, TextView tvContent, TextView tvInvoiceHeaderText, TextView tvPlateNum,
      TextView tvTaxpayerNoText, RelativeLayout viewTaxpayerNo) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the Impl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etInvoiceHeader = etInvoiceHeader;
    this.etTaxpayerNo = etTaxpayerNo;
    this.rbtnCommonInvoice = rbtnCommonInvoice;
    this.rbtnEnterprise = rbtnEnterprise;
    this.rbtnIndividual = rbtnIndividual;
    this.rbtnSpecialInvoice = rbtnSpecialInvoice;
    this.rgHeaderType = rgHeaderType;
    this.rgInvoiceType = rgInvoiceType;
    this.tvAmounts = tvAmounts;
    this.tvContent = tvContent;
    this.tvInvoiceHeaderText = tvInvoiceHeaderText;
    this.tvPlateNum = tvPlateNum;
    this.tvTaxpayerNoText = tvTaxpayerNoText;
    // viewTaxpayerNo is a RelativeLayout distinct from the root; the root is kept only in the Impl
    // as mboundView0.
    this.viewTaxpayerNo = viewTaxpayerNo;
  }

  @NonNull
  public static ServiceActivityInvoiceApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityInvoiceApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceActivityInvoiceApplyBinding>inflateInternal(inflater, R.layout.service_activity_invoice_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceActivityInvoiceApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityInvoiceApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root has no layout parameters from a container.
    return ViewDataBinding.<ServiceActivityInvoiceApplyBinding>inflateInternal(inflater, R.layout.service_activity_invoice_apply, null, false, component);
  }

  public static ServiceActivityInvoiceApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityInvoiceApplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an invoice-apply layout; bind maps the existing tree
    // instead of inflating.
    return (ServiceActivityInvoiceApplyBinding)bind(component, view, R.layout.service_activity_invoice_apply);
  }
}
