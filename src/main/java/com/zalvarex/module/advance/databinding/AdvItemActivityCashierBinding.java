/*
 * Abstract data-binding class for the adv_item_activity_cashier layout. It holds final references
 * to seven views of one pay-type row and the bound PayTypeBean, while the concrete subclass
 * implements setPayType and the view refresh. Callers get an instance from an inflate overload,
 * which builds a new view tree, or from bind, which wraps an already inflated root. Either way
 * they then push a bean with setPayType.
 */
package com.zalvarex.module.advance.databinding;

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
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.PayTypeBean;

public abstract class AdvItemActivityCashierBinding extends ViewDataBinding {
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

  @NonNull
  public final MarqueeTextView tvServiceCharge;

  @NonNull
  public final View viewClick;

  /**
   * Written by the subclass's setPayType; getPayType returns whatever was last set, null included,
   * and triggers no rebind.
   */
  @Bindable
  protected PayTypeBean mPayType;

  /**
   * The views arrive already found by the subclass. The argument order must match that call:
   * swapping the two ImageView or the two TextView parameters still compiles but wires the wrong
   * views.
   */
  protected AdvItemActivityCashierBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setPayType(@Nullable PayTypeBean payType);

  @Nullable
  public PayTypeBean getPayType() {
    return mPayType;
  }

  @NonNull
  public static AdvItemActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When root is non-null it supplies layout parameters, and
    // attachToRoot decides whether the new tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvItemActivityCashierBinding>inflateInternal(inflater, R.layout.adv_item_activity_cashier, root, attachToRoot, component);
  }

  @NonNull
  public static AdvItemActivityCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is unattached and the caller must add
    // it to a container.
    return ViewDataBinding.<AdvItemActivityCashierBinding>inflateInternal(inflater, R.layout.adv_item_activity_cashier, null, false, component);
  }

  public static AdvItemActivityCashierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvItemActivityCashierBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of the cashier item layout, because the lookup is keyed
    // by that layout id; the result is cast to this type.
    return (AdvItemActivityCashierBinding)bind(component, view, R.layout.adv_item_activity_cashier);
  }
}
