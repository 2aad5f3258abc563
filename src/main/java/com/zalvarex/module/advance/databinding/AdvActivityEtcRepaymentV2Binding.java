/*
 * Declares a final field for each of the fourteen id-bearing views in the second repayment layout:
 * a button, a LinearLayout, seven text views and five RelativeLayouts. It also exposes the ways to
 * get such a binding. inflate goes through inflateInternal with
 * R.layout.adv_activity_etc_repayment_v2, and bind wraps an already inflated view. The overloads
 * without a component use DataBindingUtil's default component. A subclass passes the views it
 * found by id, and the constructor stores each one exactly once.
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
 * Base binding for R.layout.adv_activity_etc_repayment_v2: one final field per view with an id.
 */
public abstract class AdvActivityEtcRepaymentV2Binding extends ViewDataBinding {
  /**
   * Taken from the slot the subclass cast to Button. Like every field here, it is final and
   * assigned only in the constructor.
   */
  @NonNull
  public final android.widget.Button btnRepayment;

  /**
   * Held as a LinearLayout, so the view with id llRepayment must be one.
   */
  @NonNull
  public final android.widget.LinearLayout llRepayment;

  /**
   * The text views from here through tvVipServiceFee have no bound expressions. Their text stays
   * whatever the layout gives them until code sets it on these fields.
   */
  @NonNull
  public final android.widget.TextView tvOverdueServiceFee;

  @NonNull
  public final android.widget.TextView tvRepayFeeTips;

  @NonNull
  public final android.widget.TextView tvRepayment;

  @NonNull
  public final android.widget.TextView tvRepaymentServiceFee;

  /**
   * The text view with id tvToll, passed to the constructor as its seventh view parameter.
   */
  @NonNull
  public final android.widget.TextView tvToll;

  @NonNull
  public final android.widget.TextView tvVipCardFee;

  @NonNull
  public final android.widget.TextView tvVipServiceFee;

  /**
   * The fields from here through viewVipServiceFee are RelativeLayouts. Their visibility, like the
   * text views' content, is not driven by this binding, since it has no variables.
   */
  @NonNull
  public final android.widget.RelativeLayout viewOverdueServiceFee;

  @NonNull
  public final android.widget.RelativeLayout viewRepaymentServiceFee;

  /**
   * The RelativeLayout with id viewToll.
   */
  @NonNull
  public final android.widget.RelativeLayout viewToll;

  @NonNull
  public final android.widget.RelativeLayout viewVipCardFee;

  /**
   * Last view field, matching the last constructor parameter.
   */
  @NonNull
  public final android.widget.RelativeLayout viewVipServiceFee;

  /**
   * The parameter order follows the fields, sorted by id name. A subclass must pass the views in
   * exactly this order, because each argument is stored in the field at the same position.
   */
  protected AdvActivityEtcRepaymentV2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnRepayment, android.widget.LinearLayout llRepayment, android.widget.TextView tvOverdueServiceFee, android.widget.TextView tvRepayFeeTips, android.widget.TextView tvRepayment, android.widget.TextView tvRepaymentServiceFee, android.widget.TextView tvToll, android.widget.TextView tvVipCardFee, android.widget.TextView tvVipServiceFee, android.widget.RelativeLayout viewOverdueServiceFee, android.widget.RelativeLayout viewRepaymentServiceFee, android.widget.RelativeLayout viewToll, android.widget.RelativeLayout viewVipCardFee, android.widget.RelativeLayout viewVipServiceFee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRepayment = btnRepayment;
    this.llRepayment = llRepayment;
    this.tvOverdueServiceFee = tvOverdueServiceFee;
    this.tvRepayFeeTips = tvRepayFeeTips;
    this.tvRepayment = tvRepayment;
    this.tvRepaymentServiceFee = tvRepaymentServiceFee;
    this.tvToll = tvToll;
    this.tvVipCardFee = tvVipCardFee;
    this.tvVipServiceFee = tvVipServiceFee;
    this.viewOverdueServiceFee = viewOverdueServiceFee;
    this.viewRepaymentServiceFee = viewRepaymentServiceFee;
    this.viewToll = viewToll;
    this.viewVipCardFee = viewVipCardFee;
    this.viewVipServiceFee = viewVipServiceFee;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params, and the caller adds the view
   * itself.
   */
  @NonNull
  public static AdvActivityEtcRepaymentV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityEtcRepaymentV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which binding subclass inflateInternal creates, and the cast to this
    // type relies on it.
    return ViewDataBinding.<AdvActivityEtcRepaymentV2Binding>inflateInternal(inflater, R.layout.adv_activity_etc_repayment_v2, root, attachToRoot, component);
  }

  @NonNull
  public static AdvActivityEtcRepaymentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityEtcRepaymentV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the view is created detached, and the root's XML layout
    // params are dropped.
    return ViewDataBinding.<AdvActivityEtcRepaymentV2Binding>inflateInternal(inflater, R.layout.adv_activity_etc_repayment_v2, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static AdvActivityEtcRepaymentV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityEtcRepaymentV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view against layout adv_activity_etc_repayment_v2.
    // The cast assumes the view came from that layout.
    return (AdvActivityEtcRepaymentV2Binding)bind(component, view, R.layout.adv_activity_etc_repayment_v2);
  }
}
