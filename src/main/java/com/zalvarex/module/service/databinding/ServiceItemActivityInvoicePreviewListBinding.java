/*
 * Declares the typed handle for the service_item_activity_invoice_preview_list layout, with two
 * public Button fields and a String held for binding. All the static inflate and bind methods lead
 * into the data binding library, which builds the concrete subclass for this layout id and returns
 * it cast to this type. The string is written through the abstract setData, so the subclass can
 * mark itself dirty and queue a rebind.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

/**
 * One invoice file: its name and the preview / download buttons.
 */
public abstract class ServiceItemActivityInvoicePreviewListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnPreview;

  @Bindable
  protected String mData;

  protected ServiceItemActivityInvoicePreviewListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDownload, Button btnPreview) {
    // The buttons come from the subclass's mapped view array, and they are final, so they stay the
    // same for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnPreview = btnPreview;
  }

  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return mData;
  }

  @NonNull
  public static ServiceItemActivityInvoicePreviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the app-wide default DataBindingComponent, which is null unless one was set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemActivityInvoicePreviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding the library creates for this layout id.
    return ViewDataBinding.<ServiceItemActivityInvoicePreviewListBinding>inflateInternal(inflater, R.layout.service_item_activity_invoice_preview_list, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemActivityInvoicePreviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemActivityInvoicePreviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters until
    // the view is added somewhere.
    return ViewDataBinding.<ServiceItemActivityInvoicePreviewListBinding>inflateInternal(inflater, R.layout.service_item_activity_invoice_preview_list, null, false, component);
  }

  public static ServiceItemActivityInvoicePreviewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemActivityInvoicePreviewListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the library looks up the binding class by
    // the layout id passed here.
    return (ServiceItemActivityInvoicePreviewListBinding)bind(component, view, R.layout.service_item_activity_invoice_preview_list);
  }
}
