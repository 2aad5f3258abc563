/*
 * Declares the binding for one fee name in the invoice tips list. It holds a single String
 * property, name, and exposes no views. The overloads without a component pass DataBindingUtil's
 * default one and end in inflateInternal with service_item_fragment_invoice_tips_other_name. bind
 * wraps an existing view of that layout. setName is implemented by a subclass.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

/**
 * One fee name that can be invoiced.
 */
public abstract class ServiceItemFragmentInvoiceTipsOtherNameBinding extends ViewDataBinding {
  /**
   * The observable name property, null until set.
   */
  @Bindable
  protected String mName;

  protected ServiceItemFragmentInvoiceTipsOtherNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract; the annotation allows a null name.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static ServiceItemFragmentInvoiceTipsOtherNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemFragmentInvoiceTipsOtherNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new layout is added to root right away.
    return ViewDataBinding.<ServiceItemFragmentInvoiceTipsOtherNameBinding>inflateInternal(inflater, R.layout.service_item_fragment_invoice_tips_other_name, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemFragmentInvoiceTipsOtherNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemFragmentInvoiceTipsOtherNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, since no parent is given.
    return ViewDataBinding.<ServiceItemFragmentInvoiceTipsOtherNameBinding>inflateInternal(inflater, R.layout.service_item_fragment_invoice_tips_other_name, null, false, component);
  }

  public static ServiceItemFragmentInvoiceTipsOtherNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemFragmentInvoiceTipsOtherNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a service_item_fragment_invoice_tips_other_name layout for the
    // cast to hold.
    return (ServiceItemFragmentInvoiceTipsOtherNameBinding)bind(component, view, R.layout.service_item_fragment_invoice_tips_other_name);
  }
}
