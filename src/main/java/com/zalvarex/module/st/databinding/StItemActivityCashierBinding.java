/*
 * Gives typed access to the views of one pay-type row from st_item_activity_cashier and holds the
 * PayTypeBean that the row displays. The bean lives in the bindable field mPayType. setPayType is
 * left to the concrete subclass, which stores the bean and schedules a rebind that copies its
 * values into the row's text views. Instances come from the static inflate and bind methods, which
 * go through ViewDataBinding to build that subclass.
 */
package com.zalvarex.module.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.st.R;
import com.zalvarex.module.st.bean.PayTypeBean;

public abstract class StItemActivityCashierBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final View viewClick;

  /**
   * This is null until setPayType is called, and getPayType returns whatever was last set,
   * including null.
   */
  @Bindable
  protected PayTypeBean mPayType;

  /**
   * The concrete subclass passes in the views it finds in the inflated tree; tvHint is one of the
   * views it later fills from the bean.
   */
  protected StItemActivityCashierBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbSelect, ImageView ivPayType, ImageView ivRecommend, TextView tvHint, View viewClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.ivPayType = ivPayType;
    this.ivRecommend = ivRecommend;
    this.tvHint = tvHint;
    this.viewClick = viewClick;
  }

  /**
   * An implementation must also mark the binding dirty and request a rebind; assigning mPayType
   * alone leaves the views showing the old values.
   */
  public abstract void setPayType(@Nullable PayTypeBean payType);

  @Nullable
  public PayTypeBean getPayType() {
    return mPayType;
  }

  @NonNull
  public static StItemActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StItemActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StItemActivityCashierBinding>inflateInternal(inflater, R.layout.st_item_activity_cashier, root, attachToRoot, component);
  }

  @NonNull
  public static StItemActivityCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StItemActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the row view is not attached, and whoever uses the binding must add it to
    // a container.
    return ViewDataBinding.<StItemActivityCashierBinding>inflateInternal(inflater, R.layout.st_item_activity_cashier, null, false, component);
  }

  public static StItemActivityCashierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StItemActivityCashierBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated st_item_activity_cashier layout, because the lookup
    // is keyed by that layout id.
    return (StItemActivityCashierBinding)bind(component, view, R.layout.st_item_activity_cashier);
  }
}
