/*
 * Typed view holder for the service_activity_mail_into layout: a copy button, an address container
 * and eight text views, held as final fields. The fields are assigned once in the constructor and
 * never change. Instances come from inflate, which builds the view tree, or from bind, which wraps
 * a tree already built from this layout. The overloads without a component fill in the
 * process-wide default DataBindingComponent and delegate to the deprecated ones that take it
 * explicitly.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

/**
 * Declares no bindable variables, so an instance only caches view references and pushes no data
 * into them.
 */
public abstract class ServiceActivityMailIntoBinding extends ViewDataBinding {

  public final Button btnCopyMail;
  public final LinearLayout layoutAddress;
  public final TextView tv;
  public final TextView tvAddress;
  public final TextView tvAddressText;
  public final TextView tvMailInfoText;
  public final TextView tvMailNo;
  public final TextView tvMailText;
  public final TextView tvName;
  public final TextView tvPhone;

  /**
   * The view arguments come after the component, root and local field count, in the same order as
   * the fields. A subclass must pass them in exactly this order: swapping two TextView arguments
   * still compiles but wires each field to the wrong widget.
   */
  protected ServiceActivityMailIntoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCopyMail, LinearLayout layoutAddress, TextView tv,
      TextView tvAddress, TextView tvAddressText, TextView tvMailInfoText, TextView tvMailNo,
      TextView tvMailText, TextView tvName, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopyMail = btnCopyMail;
    this.layoutAddress = layoutAddress;
    this.tv = tv;
    this.tvAddress = tvAddress;
    this.tvAddressText = tvAddressText;
    this.tvMailInfoText = tvMailInfoText;
    this.tvMailNo = tvMailNo;
    this.tvMailText = tvMailText;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  public static ServiceActivityMailIntoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component, so a component set process-wide
    // reaches this binding too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityMailIntoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ServiceActivityMailIntoBinding>inflateInternal(inflater, R.layout.service_activity_mail_into, root, attachToRoot, component);
  }

  public static ServiceActivityMailIntoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityMailIntoBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates without a parent, so the caller is responsible for attaching the returned root, for
    // example through setContentView.
    return ViewDataBinding.<ServiceActivityMailIntoBinding>inflateInternal(inflater, R.layout.service_activity_mail_into, null, false, component);
  }

  public static ServiceActivityMailIntoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityMailIntoBinding bind(View view, Object component) {
    // The layout id tells the runtime which binding class to build for this view; the cast relies
    // on that id matching this class.
    return (ServiceActivityMailIntoBinding) bind(component, view, R.layout.service_activity_mail_into);
  }
}
