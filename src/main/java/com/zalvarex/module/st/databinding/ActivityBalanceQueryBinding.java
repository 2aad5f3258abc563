/*
 * Binds the balance query layout to typed references for five text views and one bindable card
 * variable. A CardInfo passed to setCard, which the concrete binding implements, schedules the
 * views to refresh from it. getCard returns the last card set. The static inflate and bind methods
 * load or wrap R.layout.activity_balance_query, using the default component unless one is given.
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

public abstract class ActivityBalanceQueryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCardID;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvLicensePlateColor;

  /**
   * The last card passed to setCard, null until then; it is marked bindable so change events can
   * be raised for it.
   */
  @Bindable
  protected CardInfo mCard;

  protected ActivityBalanceQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBalance, TextView tvCardID, TextView tvCardName, TextView tvLicensePlate,
      TextView tvLicensePlateColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBalance = tvBalance;
    this.tvCardID = tvCardID;
    this.tvCardName = tvCardName;
    this.tvLicensePlate = tvLicensePlate;
    this.tvLicensePlateColor = tvLicensePlateColor;
  }

  /**
   * Implementations store the card, mark it dirty and request a rebind rather than updating views
   * at once.
   */
  public abstract void setCard(@Nullable CardInfo card);

  /**
   * Returns the stored card without triggering any binding.
   */
  @Nullable
  public CardInfo getCard() {
    return mCard;
  }

  /**
   * Inflates without a parent, using the default component.
   */
  @NonNull
  public static ActivityBalanceQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and may be null.
   */
  @NonNull
  public static ActivityBalanceQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBalanceQueryBinding>inflateInternal(inflater, R.layout.activity_balance_query, root, attachToRoot, component);
  }

  /**
   * Detached inflation with an explicit component.
   */
  @NonNull
  @Deprecated
  public static ActivityBalanceQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBalanceQueryBinding>inflateInternal(inflater, R.layout.activity_balance_query, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_balance_query.
   */
  public static ActivityBalanceQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBalanceQueryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBalanceQueryBinding)bind(component, view, R.layout.activity_balance_query);
  }
}
