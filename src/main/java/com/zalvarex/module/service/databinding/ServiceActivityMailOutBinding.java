/*
 * Typed view holder for the service_activity_mail_out layout. It caches a confirm button, an
 * editable field for the mail number, an address container and seven text views. It has the same
 * inflate and bind entry points as the other bindings in this package, and each overload without a
 * component routes through the default DataBindingComponent. Unlike the mail_into binding, it
 * holds etMailNo as an EditText, so the number is read from user input rather than only shown.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

public abstract class ServiceActivityMailOutBinding extends ViewDataBinding {

  public final Button btnOK;
  public final EditText etMailNo;
  public final LinearLayout layoutAddress;
  public final TextView tv;
  public final TextView tvAddress;
  public final TextView tvAddressText;
  public final TextView tvMailInfoText;
  public final TextView tvMailText;
  public final TextView tvName;
  public final TextView tvPhone;

  /**
   * Arguments map one-to-one onto the fields in declaration order, and a subclass constructor must
   * keep that order.
   */
  protected ServiceActivityMailOutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOK, EditText etMailNo, LinearLayout layoutAddress, TextView tv,
      TextView tvAddress, TextView tvAddressText, TextView tvMailInfoText, TextView tvMailText,
      TextView tvName, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOK = btnOK;
    this.etMailNo = etMailNo;
    this.layoutAddress = layoutAddress;
    this.tv = tv;
    this.tvAddress = tvAddress;
    this.tvAddressText = tvAddressText;
    this.tvMailInfoText = tvMailInfoText;
    this.tvMailText = tvMailText;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  public static ServiceActivityMailOutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityMailOutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The component argument is handed through to the runtime with the layout id, and the runtime
    // uses it when it creates the concrete binding.
    return ViewDataBinding.<ServiceActivityMailOutBinding>inflateInternal(inflater, R.layout.service_activity_mail_out, root, attachToRoot, component);
  }

  public static ServiceActivityMailOutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityMailOutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ServiceActivityMailOutBinding>inflateInternal(inflater, R.layout.service_activity_mail_out, null, false, component);
  }

  public static ServiceActivityMailOutBinding bind(View view) {
    // Delegates with the default component, so this and the two-argument bind behave alike
    // whenever no component is set process-wide.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityMailOutBinding bind(View view, Object component) {
    return (ServiceActivityMailOutBinding) bind(component, view, R.layout.service_activity_mail_out);
  }
}
