/*
 * Exposes the views of the item_activity_team_recharge_details layout (a recharge button, its
 * RelativeLayout container and six text views) as typed, non-null fields. The static factories
 * inflate that layout or attach to an existing view. Each factory passes
 * R.layout.item_activity_team_recharge_details to the ViewDataBinding helpers, so whatever binding
 * the library builds for that layout comes back as this type. Fields are set once in the
 * constructor and never change afterwards.
 */
package com.zalvarex.module.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.st.R;

public abstract class ItemActivityTeamRechargeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final RelativeLayout rlButton;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvPassage;

  @NonNull
  public final TextView tvPassageName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Takes the eight views in a fixed order: button, container, amount, card number, plate,
   * passage, passage name, status. A subclass must pass them in exactly that order, because
   * several have the same TextView type and a swap would still compile.
   */
  protected ItemActivityTeamRechargeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnRecharge, RelativeLayout rlButton, TextView tvAmount, TextView tvCardNo, TextView tvLicensePlate, TextView tvPassage, TextView tvPassageName, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecharge = btnRecharge;
    this.rlButton = rlButton;
    this.tvAmount = tvAmount;
    this.tvCardNo = tvCardNo;
    this.tvLicensePlate = tvLicensePlate;
    this.tvPassage = tvPassage;
    this.tvPassageName = tvPassageName;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemActivityTeamRechargeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so the result is the same as the
    // four-argument overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityTeamRechargeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only to build layout
    // params.
    return ViewDataBinding.<ItemActivityTeamRechargeDetailsBinding>inflateInternal(inflater, R.layout.item_activity_team_recharge_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityTeamRechargeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityTeamRechargeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<ItemActivityTeamRechargeDetailsBinding>inflateInternal(inflater, R.layout.item_activity_team_recharge_details, null, false, component);
  }

  public static ItemActivityTeamRechargeDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActivityTeamRechargeDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against this layout id. The cast assumes the library returns
    // the binding made for item_activity_team_recharge_details.
    return (ItemActivityTeamRechargeDetailsBinding)bind(component, view, R.layout.item_activity_team_recharge_details);
  }
}
