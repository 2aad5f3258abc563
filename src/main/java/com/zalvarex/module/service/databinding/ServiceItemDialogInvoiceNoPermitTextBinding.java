/*
 * Inflates or binds the fixed header row of the no-permit dialog and returns a typed binding. It
 * declares no views as fields and no bindable variables, so the row shows only what its layout
 * holds; every static method passes the same layout resource to the data binding library.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

/**
 * Header row of the no-permit dialog.
 */
public abstract class ServiceItemDialogInvoiceNoPermitTextBinding extends ViewDataBinding {
  /**
   * Only passes its arguments to ViewDataBinding; no view references are kept.
   */
  protected ServiceItemDialogInvoiceNoPermitTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ServiceItemDialogInvoiceNoPermitTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemDialogInvoiceNoPermitTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the header is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ServiceItemDialogInvoiceNoPermitTextBinding>inflateInternal(inflater, R.layout.service_item_dialog_invoice_no_permit_text, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemDialogInvoiceNoPermitTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemDialogInvoiceNoPermitTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters come from the container it is later added to.
    return ViewDataBinding.<ServiceItemDialogInvoiceNoPermitTextBinding>inflateInternal(inflater, R.layout.service_item_dialog_invoice_no_permit_text, null, false, component);
  }

  /**
   * Wraps a header already inflated from this layout, using the default component.
   */
  public static ServiceItemDialogInvoiceNoPermitTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemDialogInvoiceNoPermitTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ServiceItemDialogInvoiceNoPermitTextBinding)bind(component, view, R.layout.service_item_dialog_invoice_no_permit_text);
  }
}
