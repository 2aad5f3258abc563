/*
 * Declares the typed view fields for the service_dialog_invoice_no_permit layout, together with
 * static factories that produce an instance. Every inflate variant ends in inflateInternal with
 * that layout id, and every bind variant ends in the base bind with the same id. The variants
 * without a component argument fill in DataBindingUtil's default component. The constructor only
 * stores the views it receives, so the subclass that scans the layout decides which view goes into
 * which field.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.service.R;

/**
 * Binding for service_dialog_invoice_no_permit: the sliding panel, its backdrop, the order list and
 * the two close controls.
 */
public abstract class ServiceDialogInvoiceNoPermitBinding extends ViewDataBinding {
  /**
   * The five view fields are final and set once by the constructor, so callers read them directly
   * instead of looking up ids.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final View viewBackground;

  protected ServiceDialogInvoiceNoPermitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, FrameLayout flLayout, ImageView ivClose,
      RecyclerView rvData, View viewBackground) {
    // _localFieldCount tells the base class how many observable fields to track. The views arrive
    // in the same order as the fields are declared.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.flLayout = flLayout;
    this.ivClose = ivClose;
    this.rvData = rvData;
    this.viewBackground = viewBackground;
  }

  @NonNull
  public static ServiceDialogInvoiceNoPermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the inflated layout is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceDialogInvoiceNoPermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceDialogInvoiceNoPermitBinding>inflateInternal(inflater, R.layout.service_dialog_invoice_no_permit, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceDialogInvoiceNoPermitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result, so the caller must place
    // binding.getRoot() into a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceDialogInvoiceNoPermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ServiceDialogInvoiceNoPermitBinding>inflateInternal(inflater, R.layout.service_dialog_invoice_no_permit, null, false, component);
  }

  public static ServiceDialogInvoiceNoPermitBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout; the layout id selects the binding
    // class to build.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceDialogInvoiceNoPermitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is required because the base bind returns the general binding type.
    return (ServiceDialogInvoiceNoPermitBinding)bind(component, view, R.layout.service_dialog_invoice_no_permit);
  }
}
