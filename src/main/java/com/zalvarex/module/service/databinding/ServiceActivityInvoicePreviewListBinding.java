/*
 * Declares non-null references to the four views of the invoice preview list layout: two
 * LinearLayout containers and two RecyclerViews. Static inflate overloads create the layout
 * through inflateInternal, and bind overloads wrap a view that is already inflated. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.service.R;

/**
 * The fields are final and assigned once in the constructor, so they keep pointing at the same
 * views for the life of the binding.
 */
public abstract class ServiceActivityInvoicePreviewListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llInvoice;

  @NonNull
  public final LinearLayout llServiceChargeInvoice;

  @NonNull
  public final RecyclerView rvInvoice;

  @NonNull
  public final RecyclerView rvServiceChargeInvoice;

  /**
   * Both container parameters and both list parameters share a type, so a subclass must pass
   * llInvoice before llServiceChargeInvoice and rvInvoice before rvServiceChargeInvoice, or the
   * views swap silently.
   */
  protected ServiceActivityInvoicePreviewListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llInvoice, LinearLayout llServiceChargeInvoice,
      RecyclerView rvInvoice, RecyclerView rvServiceChargeInvoice) {
    // _localFieldCount sizes the parent's observable-listener table.
    super(_bindingComponent, _root, _localFieldCount);
    this.llInvoice = llInvoice;
    this.llServiceChargeInvoice = llServiceChargeInvoice;
    this.rvInvoice = rvInvoice;
    this.rvServiceChargeInvoice = rvServiceChargeInvoice;
  }

  @NonNull
  public static ServiceActivityInvoicePreviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceActivityInvoicePreviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view becomes a child of root; root may be null only
    // when not attaching.
    return ViewDataBinding.<ServiceActivityInvoicePreviewListBinding>inflateInternal(inflater, R.layout.service_activity_invoice_preview_list, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceActivityInvoicePreviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceActivityInvoicePreviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view with no parent layout parameters.
    return ViewDataBinding.<ServiceActivityInvoicePreviewListBinding>inflateInternal(inflater, R.layout.service_activity_invoice_preview_list, null, false, component);
  }

  public static ServiceActivityInvoicePreviewListBinding bind(@NonNull View view) {
    // Wraps an existing view from this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityInvoicePreviewListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library return the binding class for this layout, which is cast here
    // to this type.
    return (ServiceActivityInvoicePreviewListBinding)bind(component, view, R.layout.service_activity_invoice_preview_list);
  }
}
