/*
 * Exposes the views of the item_activity_team_recharge layout as typed, non-null fields, and
 * offers static factories that either inflate that layout or attach to a view that is already
 * inflated. Every factory passes R.layout.item_activity_team_recharge to the ViewDataBinding
 * helpers, so the binding the library builds for that layout is returned as this type. Callers
 * then read the check box, edit icon and three text views straight from the fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.st.R;

public abstract class ItemActivityTeamRechargeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvLicensePlate;

  /**
   * Receives views that a subclass has already looked up, in the order check box, edit icon,
   * amount, card number, plate. They are stored in final fields, so each field points to the same
   * view for the life of the binding.
   */
  protected ItemActivityTeamRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbSelect, ImageView ivEdit, TextView tvAmount, TextView tvCardNo, TextView tvLicensePlate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.ivEdit = ivEdit;
    this.tvAmount = tvAmount;
    this.tvCardNo = tvCardNo;
    this.tvLicensePlate = tvLicensePlate;
  }

  @NonNull
  public static ItemActivityTeamRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, so this gives the same result as the
    // four-argument overload called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityTeamRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the new row to root; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ItemActivityTeamRechargeBinding>inflateInternal(inflater, R.layout.item_activity_team_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityTeamRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityTeamRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<ItemActivityTeamRechargeBinding>inflateInternal(inflater, R.layout.item_activity_team_recharge, null, false, component);
  }

  public static ItemActivityTeamRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActivityTeamRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Matches the view against this layout id; the cast assumes the library returns the binding
    // registered for item_activity_team_recharge.
    return (ItemActivityTeamRechargeBinding)bind(component, view, R.layout.item_activity_team_recharge);
  }
}
