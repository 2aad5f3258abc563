/*
 * Declares the typed binding for the item_activity_switch_etc layout, exposing a CheckBox, two
 * text views and a plain View named viewClick, together with a CardInfo card variable. Static
 * inflate overloads build the layout, optionally inside a parent, and bind wraps a view already
 * inflated from it. Overloads without a component argument use the default binding component. The
 * concrete subclass implements setCard and fills the views from the card.
 */
package com.zalvarex.module.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.st.R;
import com.zalvarex.module.st.bean.CardInfo;

public abstract class ItemActivitySwitchEtcBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView tvLicensePlateColor;

  @NonNull
  public final TextView tvRelieveBind;

  @NonNull
  public final View viewClick;

  /**
   * Card shown by this row; getCard returns it unchanged, null before setCard is called.
   */
  @Bindable
  protected CardInfo mCard;

  /**
   * Receives the four id'd views in a fixed order that the subclass must match when reading its
   * bindings array.
   */
  protected ItemActivitySwitchEtcBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbSelect, TextView tvLicensePlateColor, TextView tvRelieveBind, View viewClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.tvLicensePlateColor = tvLicensePlateColor;
    this.tvRelieveBind = tvRelieveBind;
    this.viewClick = viewClick;
  }

  /**
   * The concrete binding stores the card, raises its dirty bit and requests a rebind; views change
   * when pending bindings run.
   */
  public abstract void setCard(@Nullable CardInfo card);

  @Nullable
  public CardInfo getCard() {
    return mCard;
  }

  @NonNull
  public static ItemActivitySwitchEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, LayoutInflater adds the inflated row to root straight away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivitySwitchEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActivitySwitchEtcBinding>inflateInternal(inflater, R.layout.item_activity_switch_etc, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivitySwitchEtcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivitySwitchEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemActivitySwitchEtcBinding>inflateInternal(inflater, R.layout.item_activity_switch_etc, null, false, component);
  }

  public static ItemActivitySwitchEtcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActivitySwitchEtcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_activity_switch_etc, because bind resolves
    // the binding for that layout id.
    return (ItemActivitySwitchEtcBinding)bind(component, view, R.layout.item_activity_switch_etc);
  }
}
