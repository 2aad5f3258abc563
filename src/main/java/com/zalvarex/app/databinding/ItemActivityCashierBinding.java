/*
 * Exposes the views of one payment-method row from item_activity_cashier together with a bindable
 * PayTypeBean. A caller inflates or binds the row and passes the payment type to setPayType. The
 * concrete subclass keeps it in mPayType and fills the name, hint and service-charge texts from
 * it. The checkbox, both images and viewClick are left for the caller to drive, and getPayType
 * returns the last value set.
 */
package com.zalvarex.app.databinding;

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

import com.base.library.widget.MarqueeTextView;
import com.zalvarex.app.R;
import com.zalvarex.app.bean.PayTypeBean;

/**
 * setPayType is abstract so the subclass can record the change and schedule a rebind each time the
 * payment type is replaced.
 */
public abstract class ItemActivityCashierBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPayType;

  /**
   * MarqueeTextView comes from the shared widget library. It receives a CharSequence, so any
   * styled text from the bean is kept.
   */
  @NonNull
  public final MarqueeTextView tvServiceCharge;

  @NonNull
  public final View viewClick;

  /**
   * Last value passed to setPayType, and null before the first call.
   */
  @Nullable
  @Bindable
  protected PayTypeBean mPayType;

  protected ItemActivityCashierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelect, ImageView ivPayType, ImageView ivRecommend, TextView tvHint,
      TextView tvPayType, MarqueeTextView tvServiceCharge, View viewClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.ivPayType = ivPayType;
    this.ivRecommend = ivRecommend;
    this.tvHint = tvHint;
    this.tvPayType = tvPayType;
    this.tvServiceCharge = tvServiceCharge;
    this.viewClick = viewClick;
  }

  /**
   * Implementations must store the value in mPayType so that getPayType matches the displayed
   * texts.
   */
  public abstract void setPayType(@Nullable PayTypeBean payType);

  @Nullable
  public PayTypeBean getPayType() {
    return mPayType;
  }

  @NonNull
  public static ItemActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot follow the usual LayoutInflater
    // rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_activity_cashier, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActivityCashierBinding>inflateInternal(inflater, R.layout.item_activity_cashier, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityCashierBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a row with no parent, so it has no layout parameters until a container adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_activity_cashier, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemActivityCashierBinding>inflateInternal(inflater, R.layout.item_activity_cashier, null, false, component);
  }

  public static ItemActivityCashierBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from item_activity_cashier instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemActivityCashierBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed is this class's own layout.
    return (ItemActivityCashierBinding)bind(component, view, R.layout.item_activity_cashier);
  }
}
