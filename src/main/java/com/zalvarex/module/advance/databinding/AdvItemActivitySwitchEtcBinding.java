/*
 * Declares the binding for a list item that shows one AdvCardInfo and exposes a selection
 * CheckBox, the llCardInfo row and six text views as public final fields. Its bound variable is
 * named card rather than item, so setCard and getCard replace the item accessors used by the other
 * item bindings. The static inflate and bind methods load the adv_item_activity_switch_etc layout,
 * or attach to a view already inflated from it, through ViewDataBinding. Overloads without a
 * component use DataBindingUtil's default component.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.AdvCardInfo;

public abstract class AdvItemActivitySwitchEtcBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final LinearLayout llCardInfo;

  @NonNull
  public final TextView tvCardID;

  @NonNull
  public final TextView tvCardText;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvLicensePlateColor;

  @NonNull
  public final TextView tvObuNo;

  @NonNull
  public final TextView tvObuText;

  @Bindable
  protected AdvCardInfo mCard;

  /**
   * Six of the eight views are TextViews, so callers must keep this exact order; a swap compiles
   * and binds the wrong view.
   */
  protected AdvItemActivitySwitchEtcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbSelect, LinearLayout llCardInfo, TextView tvCardID,
      TextView tvCardText, TextView tvLicensePlate, TextView tvLicensePlateColor, TextView tvObuNo,
      TextView tvObuText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.llCardInfo = llCardInfo;
    this.tvCardID = tvCardID;
    this.tvCardText = tvCardText;
    this.tvLicensePlate = tvLicensePlate;
    this.tvLicensePlateColor = tvLicensePlateColor;
    this.tvObuNo = tvObuNo;
    this.tvObuText = tvObuText;
  }

  /**
   * Implemented by the concrete binding, which stores the card and schedules a rebind that
   * refreshes the views.
   */
  public abstract void setCard(@Nullable AdvCardInfo card);

  @Nullable
  public AdvCardInfo getCard() {
    return mCard;
  }

  @NonNull
  public static AdvItemActivitySwitchEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemActivitySwitchEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvItemActivitySwitchEtcBinding>inflateInternal(inflater, R.layout.adv_item_activity_switch_etc, root, attachToRoot, component);
  }

  @NonNull
  public static AdvItemActivitySwitchEtcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemActivitySwitchEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdvItemActivitySwitchEtcBinding>inflateInternal(inflater, R.layout.adv_item_activity_switch_etc, null, false, component);
  }

  public static AdvItemActivitySwitchEtcBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvItemActivitySwitchEtcBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdvItemActivitySwitchEtcBinding)bind(component, view, R.layout.adv_item_activity_switch_etc);
  }
}
