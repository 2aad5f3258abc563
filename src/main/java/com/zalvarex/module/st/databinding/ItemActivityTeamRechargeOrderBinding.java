/*
 * Exposes the item_activity_team_recharge_order layout's details button and its date, recharge and
 * status text views as typed, non-null fields. The static factories inflate that layout or attach
 * to an existing view. Every factory resolves through R.layout.item_activity_team_recharge_order,
 * and the library's binding for it is returned as this type.
 */
package com.zalvarex.module.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.st.R;

public abstract class ItemActivityTeamRechargeOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDetails;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvStatus;

  /**
   * Arguments arrive as button, date, recharge, status; three share the TextView type, so a
   * subclass passing them out of order would still compile.
   */
  protected ItemActivityTeamRechargeOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDetails, TextView tvDate, TextView tvRecharge, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetails = btnDetails;
    this.tvDate = tvDate;
    this.tvRecharge = tvRecharge;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemActivityTeamRechargeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the DataBindingUtil default component, giving the same result as the four-argument
    // overload called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityTeamRechargeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true makes LayoutInflater add the row to root; false only borrows root's layout
    // params.
    return ViewDataBinding.<ItemActivityTeamRechargeOrderBinding>inflateInternal(inflater, R.layout.item_activity_team_recharge_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityTeamRechargeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityTeamRechargeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller adds the returned view to a container.
    return ViewDataBinding.<ItemActivityTeamRechargeOrderBinding>inflateInternal(inflater, R.layout.item_activity_team_recharge_order, null, false, component);
  }

  public static ItemActivityTeamRechargeOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActivityTeamRechargeOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by this layout id. The cast depends on the library
    // returning the matching binding class.
    return (ItemActivityTeamRechargeOrderBinding)bind(component, view, R.layout.item_activity_team_recharge_order);
  }
}
