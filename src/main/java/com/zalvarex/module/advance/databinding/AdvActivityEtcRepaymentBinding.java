/*
 * Declares one final field for each id-bearing view in the repayment layout and offers the entry
 * points that create the binding. inflate inflates R.layout.adv_activity_etc_repayment through
 * inflateInternal, and bind wraps a view that is already inflated. The overloads without a
 * component fill in DataBindingUtil's default component. Subclasses pass in the views found by id,
 * and this class stores them once in its constructor.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;

/**
 * Base binding for R.layout.adv_activity_etc_repayment: one final field per view with an id.
 */
public abstract class AdvActivityEtcRepaymentBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the slot the subclass cast to Button.
   */
  @NonNull
  public final android.widget.Button btnRecharge;

  /**
   * Read its text to get the typed amount. No two-way binding updates it.
   */
  @NonNull
  public final android.widget.EditText etRecharge;

  /**
   * The RecyclerView from the layout. Any adapter or layout manager has to be set on it from
   * outside this class.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRecharge;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The subclass
   * passes 0.
   */
  protected AdvActivityEtcRepaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnRecharge, android.widget.EditText etRecharge, androidx.recyclerview.widget.RecyclerView rvRecharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecharge = btnRecharge;
    this.etRecharge = etRecharge;
    this.rvRecharge = rvRecharge;
  }

  /**
   * Forwards to the component overload with DataBindingUtil's default component. With attachToRoot
   * false, the parent only supplies layout params.
   */
  @NonNull
  public static AdvActivityEtcRepaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityEtcRepaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Uses the layout id so the inflated tree gets this layout's binding subclass. The cast to
    // this type depends on that id.
    return ViewDataBinding.<AdvActivityEtcRepaymentBinding>inflateInternal(inflater, R.layout.adv_activity_etc_repayment, root, attachToRoot, component);
  }

  @NonNull
  public static AdvActivityEtcRepaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityEtcRepaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false. The new view is therefore left unattached, and
    // the root's layout params from the XML are not applied.
    return ViewDataBinding.<AdvActivityEtcRepaymentBinding>inflateInternal(inflater, R.layout.adv_activity_etc_repayment, null, false, component);
  }

  /**
   * Reuses the default component, like the first inflate overload.
   */
  public static AdvActivityEtcRepaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityEtcRepaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated view against this layout id. The cast assumes
    // the view was inflated from adv_activity_etc_repayment.
    return (AdvActivityEtcRepaymentBinding)bind(component, view, R.layout.adv_activity_etc_repayment);
  }
}
