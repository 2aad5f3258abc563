/*
 * Declares the typed binding for the item_activity_recharge_record_title layout, exposing
 * tvLicensePlateColor and a CardInfo card variable. Static inflate overloads build the layout,
 * optionally inside a parent, and bind wraps a view already inflated from it; every overload ends
 * at the same layout resource id. The concrete subclass stores the card and writes its fields into
 * the views.
 */
package com.zalvarex.module.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.st.R;
import com.zalvarex.module.st.bean.CardInfo;

public abstract class ItemActivityRechargeRecordTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLicensePlateColor;

  /**
   * Card shown by this layout; getCard returns it as stored, null until setCard runs.
   */
  @Bindable
  protected CardInfo mCard;

  /**
   * Only the one id'd view is passed up; the subclass reads it from its bindings array and hands
   * it over here.
   */
  protected ItemActivityRechargeRecordTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvLicensePlateColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLicensePlateColor = tvLicensePlateColor;
  }

  /**
   * The concrete binding stores the card, marks it dirty and requests a rebind; text appears once
   * pending bindings execute.
   */
  public abstract void setCard(@Nullable CardInfo card);

  @Nullable
  public CardInfo getCard() {
    return mCard;
  }

  @NonNull
  public static ItemActivityRechargeRecordTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityRechargeRecordTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed straight to inflateInternal; the shorter overloads supply
    // the default component.
    return ViewDataBinding.<ItemActivityRechargeRecordTitleBinding>inflateInternal(inflater, R.layout.item_activity_recharge_record_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityRechargeRecordTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityRechargeRecordTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is returned unattached.
    return ViewDataBinding.<ItemActivityRechargeRecordTitleBinding>inflateInternal(inflater, R.layout.item_activity_recharge_record_title, null, false, component);
  }

  public static ItemActivityRechargeRecordTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActivityRechargeRecordTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_activity_recharge_record_title.
    return (ItemActivityRechargeRecordTitleBinding)bind(component, view, R.layout.item_activity_recharge_record_title);
  }
}
