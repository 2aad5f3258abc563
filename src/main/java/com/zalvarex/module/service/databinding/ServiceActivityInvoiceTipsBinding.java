/*
 * Typed view holder for the service_activity_invoice_tips layout, exposing its ViewPager2 and
 * TabLayout as final fields. Callers get an instance in one of two ways: inflate builds a new view
 * tree from the layout, and bind wraps a tree that was already inflated from it. Each shorter
 * overload adds the process-wide default DataBindingComponent and forwards to the deprecated
 * overload that takes a component.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalvarex.module.service.R;

/**
 * Abstract, so the object that inflate or bind returns is a concrete subclass picked by the data
 * binding runtime for this layout.
 */
public abstract class ServiceActivityInvoiceTipsBinding extends ViewDataBinding {

  public final ViewPager2 mViewPage;
  public final TabLayout tbInvoice;

  protected ServiceActivityInvoiceTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 mViewPage, TabLayout tbInvoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mViewPage = mViewPage;
    this.tbInvoice = tbInvoice;
  }

  public static ServiceActivityInvoiceTipsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityInvoiceTipsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters for the new tree; with true,
    // the inflated views are also added to it.
    return ViewDataBinding.<ServiceActivityInvoiceTipsBinding>inflateInternal(inflater, R.layout.service_activity_invoice_tips, root, attachToRoot, component);
  }

  public static ServiceActivityInvoiceTipsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityInvoiceTipsBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false leaves the inflated tree detached and without
    // parent-derived layout parameters.
    return ViewDataBinding.<ServiceActivityInvoiceTipsBinding>inflateInternal(inflater, R.layout.service_activity_invoice_tips, null, false, component);
  }

  public static ServiceActivityInvoiceTipsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityInvoiceTipsBinding bind(View view, Object component) {
    return (ServiceActivityInvoiceTipsBinding) bind(component, view, R.layout.service_activity_invoice_tips);
  }
}
