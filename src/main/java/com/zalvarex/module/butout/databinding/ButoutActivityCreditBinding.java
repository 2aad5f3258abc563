/*
 * Declares typed, non-null references to the nineteen id-bearing views of the credit screen
 * layout, along with inflate and bind factories for that layout. Overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass the
 * layout id to ViewDataBinding so that it creates the concrete binding. The constructor receives
 * every view ready-made and only assigns it, so the subclass must pass them in exactly the
 * parameter order declared here.
 */
package com.zalvarex.module.butout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meetsl.scardview.SCardView;
import com.zalvarex.module.butout.R;

/**
 * Abstract base through which callers reach the credit screen's views; the Impl subclass supplies
 * the instance and finds the views.
 */
public abstract class ButoutActivityCreditBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPayBond;

  @NonNull
  public final ImageView ivCreditCircular;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final RelativeLayout rlBond;

  /**
   * Declared as a LinearLayout despite its prefix, so casting it to RelativeLayout would fail.
   */
  @NonNull
  public final LinearLayout rlBondExplain;

  @NonNull
  public final RelativeLayout rlCreditLayout;

  /**
   * A card view from the scardview library, holding the service list in llService.
   */
  @NonNull
  public final SCardView scvService;

  @NonNull
  public final TextView tvBond;

  @NonNull
  public final TextView tvBondExplain;

  @NonNull
  public final TextView tvBondText;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvCreditDescription;

  @NonNull
  public final TextView tvCreditText;

  @NonNull
  public final TextView tvDeductionsNum;

  @NonNull
  public final TextView tvGuaranteeDescription;

  @NonNull
  public final TextView tvRefreshTime;

  @NonNull
  public final TextView tvServiceText;

  /**
   * A plain View with no widget behaviour; the layout uses it as a background shape.
   */
  @NonNull
  public final View viewCreditBg;

  /**
   * The parameters follow the alphabetical field order, not the order of the views in the layout.
   * The subclass has to map each one from the matching slot.
   */
  protected ButoutActivityCreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPayBond, ImageView ivCreditCircular, ImageView ivTitleBg, LinearLayout llService,
      RelativeLayout rlBond, LinearLayout rlBondExplain, RelativeLayout rlCreditLayout,
      SCardView scvService, TextView tvBond, TextView tvBondExplain, TextView tvBondText,
      TextView tvCredit, TextView tvCreditDescription, TextView tvCreditText,
      TextView tvDeductionsNum, TextView tvGuaranteeDescription, TextView tvRefreshTime,
      TextView tvServiceText, View viewCreditBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayBond = btnPayBond;
    this.ivCreditCircular = ivCreditCircular;
    this.ivTitleBg = ivTitleBg;
    this.llService = llService;
    this.rlBond = rlBond;
    this.rlBondExplain = rlBondExplain;
    this.rlCreditLayout = rlCreditLayout;
    this.scvService = scvService;
    this.tvBond = tvBond;
    this.tvBondExplain = tvBondExplain;
    this.tvBondText = tvBondText;
    this.tvCredit = tvCredit;
    this.tvCreditDescription = tvCreditDescription;
    this.tvCreditText = tvCreditText;
    this.tvDeductionsNum = tvDeductionsNum;
    this.tvGuaranteeDescription = tvGuaranteeDescription;
    this.tvRefreshTime = tvRefreshTime;
    this.tvServiceText = tvServiceText;
    this.viewCreditBg = viewCreditBg;
  }

  @NonNull
  public static ButoutActivityCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers can omit it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButoutActivityCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates butout_activity_credit and returns its binding. The view is added
    // to root only when attachToRoot is true.
    return ViewDataBinding.<ButoutActivityCreditBinding>inflateInternal(inflater, R.layout.butout_activity_credit, root, attachToRoot, component);
  }

  @NonNull
  public static ButoutActivityCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButoutActivityCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot produce a detached view. Its XML layout parameters are
    // not resolved until a caller adds it to a parent.
    return ViewDataBinding.<ButoutActivityCreditBinding>inflateInternal(inflater, R.layout.butout_activity_credit, null, false, component);
  }

  public static ButoutActivityCreditBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButoutActivityCreditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of butout_activity_credit, because the binding class is looked
    // up by that layout id.
    return (ButoutActivityCreditBinding)bind(component, view, R.layout.butout_activity_credit);
  }
}
