package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

/**
 * Holds btnGoPG from service_fragment_invoice_tips_toll, the only view with an id referenced here.
 */
public abstract class ServiceFragmentInvoiceTipsTollBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGoPG;

  protected ServiceFragmentInvoiceTipsTollBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGoPG) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoPG = btnGoPG;
  }

  @NonNull
  public static ServiceFragmentInvoiceTipsTollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link androidx.databinding.DataBindingUtil#setDefaultComponent} or make sure that
   * the bindingComponent is a {@code DataBindingComponent}.
   * @deprecated Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ServiceFragmentInvoiceTipsTollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id decides which binding class is created; the cast relies on that mapping.
    return (ServiceFragmentInvoiceTipsTollBinding)ViewDataBinding.<ServiceFragmentInvoiceTipsTollBinding>inflateInternal(inflater, R.layout.service_fragment_invoice_tips_toll, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ServiceFragmentInvoiceTipsTollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link androidx.databinding.DataBindingUtil#setDefaultComponent} or make sure that
   * the bindingComponent is a {@code DataBindingComponent}.
   * @deprecated Use
   * {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ServiceFragmentInvoiceTipsTollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the returned root is unattached and its XML layout params are ignored.
    return (ServiceFragmentInvoiceTipsTollBinding)ViewDataBinding.<ServiceFragmentInvoiceTipsTollBinding>inflateInternal(inflater, R.layout.service_fragment_invoice_tips_toll, null, false, bindingComponent);
  }

  @NonNull
  public static ServiceFragmentInvoiceTipsTollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link androidx.databinding.DataBindingUtil#setDefaultComponent} or make sure that
   * the bindingComponent is a {@code DataBindingComponent}.
   * @deprecated Use
   * {@link #bind(View)}
   */
  @Deprecated
  public static ServiceFragmentInvoiceTipsTollBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view passed in must be this layout's root, or no matching binding exists.
    return (ServiceFragmentInvoiceTipsTollBinding)bind(bindingComponent, view, R.layout.service_fragment_invoice_tips_toll);
  }
}
