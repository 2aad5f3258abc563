package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.service.R;

/**
 * Holds the views with ids from service_fragment_invoice_tips_other_expenses. Each field is final
 * and set once by the subclass constructor.
 */
public abstract class ServiceFragmentInvoiceTipsOtherExpensesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApplyInvoicing;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final RecyclerView rvDataExpenseName;

  @NonNull
  public final TextView tvTips0;

  @NonNull
  public final TextView tvTips1;

  protected ServiceFragmentInvoiceTipsOtherExpensesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnApplyInvoicing, RelativeLayout rlType,
      RecyclerView rvDataExpenseName, TextView tvTips0, TextView tvTips1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyInvoicing = btnApplyInvoicing;
    this.rlType = rlType;
    this.rvDataExpenseName = rvDataExpenseName;
    this.tvTips0 = tvTips0;
    this.tvTips1 = tvTips1;
  }

  @NonNull
  public static ServiceFragmentInvoiceTipsOtherExpensesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null unless setDefaultComponent was called, so
    // null may be passed on.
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
  public static ServiceFragmentInvoiceTipsOtherExpensesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The layout id selects the binding class. The cast holds only while that layout maps to this
    // class.
    return (ServiceFragmentInvoiceTipsOtherExpensesBinding)ViewDataBinding.<ServiceFragmentInvoiceTipsOtherExpensesBinding>inflateInternal(inflater, R.layout.service_fragment_invoice_tips_other_expenses, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ServiceFragmentInvoiceTipsOtherExpensesBinding inflate(
      @NonNull LayoutInflater inflater) {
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
  public static ServiceFragmentInvoiceTipsOtherExpensesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // The null parent and false attach mean the root is returned unattached. Layout params
    // declared on the XML root are not applied until the caller adds it to a parent.
    return (ServiceFragmentInvoiceTipsOtherExpensesBinding)ViewDataBinding.<ServiceFragmentInvoiceTipsOtherExpensesBinding>inflateInternal(inflater, R.layout.service_fragment_invoice_tips_other_expenses, null, false, bindingComponent);
  }

  @NonNull
  public static ServiceFragmentInvoiceTipsOtherExpensesBinding bind(@NonNull View view) {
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
  public static ServiceFragmentInvoiceTipsOtherExpensesBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of this layout. The layout id tells bind which binding to create.
    return (ServiceFragmentInvoiceTipsOtherExpensesBinding)bind(bindingComponent, view, R.layout.service_fragment_invoice_tips_other_expenses);
  }
}
