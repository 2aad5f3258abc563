/*
 * Abstract binding for the service_item_activity_switch_etc layout: a LinearLayout, six TextViews
 * and one bindable EtcOrder variable named card. ServiceItemActivitySwitchEtcBindingImpl fills
 * five of the TextViews from card's fields and from getEtcTypeName(). llCardInfo and tvObuText are
 * located but receive no bound values. The inflate and bind overloads follow the usual pattern:
 * the short forms pass DataBindingUtil's default component to the deprecated forms, which give
 * this layout id to the base class.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.EtcOrder;

public abstract class ServiceItemActivitySwitchEtcBinding extends ViewDataBinding {
  /**
   * Located by view id, and no bound value is written to it.
   */
  @NonNull
  public final LinearLayout llCardInfo;

  /**
   * Shows card.etcNo after TextHandleUtil.etcNoTextHandle has processed it.
   */
  @NonNull
  public final TextView tvCardID;

  /**
   * Shows the result of card.getEtcTypeName().
   */
  @NonNull
  public final TextView tvCardText;

  @NonNull
  public final TextView tvLicensePlate;

  /**
   * Shows card.color unchanged.
   */
  @NonNull
  public final TextView tvLicensePlateColor;

  /**
   * Shows card.obuNo after the same etcNoTextHandle processing that tvCardID gets.
   */
  @NonNull
  public final TextView tvObuNo;

  /**
   * Located by view id, and no bound value is written to it.
   */
  @NonNull
  public final TextView tvObuText;

  /**
   * Named card, not item, so a caller using setVariable must pass the card id.
   */
  @Bindable
  protected EtcOrder mCard;

  protected ServiceItemActivitySwitchEtcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llCardInfo, TextView tvCardID, TextView tvCardText,
      TextView tvLicensePlate, TextView tvLicensePlateColor, TextView tvObuNo, TextView tvObuText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCardInfo = llCardInfo;
    this.tvCardID = tvCardID;
    this.tvCardText = tvCardText;
    this.tvLicensePlate = tvLicensePlate;
    this.tvLicensePlateColor = tvLicensePlateColor;
    this.tvObuNo = tvObuNo;
    this.tvObuText = tvObuText;
  }

  /**
   * Any call refreshes all five bound TextViews on the next pass.
   */
  public abstract void setCard(@Nullable EtcOrder card);

  @Nullable
  public EtcOrder getCard() {
    return mCard;
  }

  @NonNull
  public static ServiceItemActivitySwitchEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemActivitySwitchEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceItemActivitySwitchEtcBinding>inflateInternal(inflater, R.layout.service_item_activity_switch_etc, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemActivitySwitchEtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemActivitySwitchEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view has no parent and no layout parameters
    // derived from one.
    return ViewDataBinding.<ServiceItemActivitySwitchEtcBinding>inflateInternal(inflater, R.layout.service_item_activity_switch_etc, null, false, component);
  }

  public static ServiceItemActivitySwitchEtcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemActivitySwitchEtcBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds a binding for a view already inflated from this layout and casts it to this type.
    return (ServiceItemActivitySwitchEtcBinding)bind(component, view, R.layout.service_item_activity_switch_etc);
  }
}
