/*
 * Declares non-null references to four views of the invoice record details layout: a preview
 * button, a status icon and text, and a RecyclerView. Static inflate overloads inflate the layout
 * resource through inflateInternal, and bind overloads attach to a view that is already inflated.
 * Overloads without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.service.R;

/**
 * Each view field is final and set once, by the constructor a subclass calls.
 */
public abstract class ServiceActivityInvoiceRecordDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPreview;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvStatus;

  /**
   * All four parameters have different types, so a wrong argument order here fails to compile
   * instead of silently swapping views.
   */
  protected ServiceActivityInvoiceRecordDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPreview, ImageView ivStatus, RecyclerView rvData,
      TextView tvStatus) {
    // _localFieldCount sizes the parent's table of observable listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPreview = btnPreview;
    this.ivStatus = ivStatus;
    this.rvData = rvData;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ServiceActivityInvoiceRecordDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and passes root and attachToRoot through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceActivityInvoiceRecordDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the result is added to root, and when it is false root only lends
    // layout parameters.
    return ViewDataBinding.<ServiceActivityInvoiceRecordDetailsBinding>inflateInternal(inflater, R.layout.service_activity_invoice_record_details, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceActivityInvoiceRecordDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceActivityInvoiceRecordDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the layout's root gets no parent-derived layout parameters.
    return ViewDataBinding.<ServiceActivityInvoiceRecordDetailsBinding>inflateInternal(inflater, R.layout.service_activity_invoice_record_details, null, false, component);
  }

  public static ServiceActivityInvoiceRecordDetailsBinding bind(@NonNull View view) {
    // Binds an already-inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityInvoiceRecordDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library chooses the binding by layout id, and the result is cast to this type.
    return (ServiceActivityInvoiceRecordDetailsBinding)bind(component, view, R.layout.service_activity_invoice_record_details);
  }
}
