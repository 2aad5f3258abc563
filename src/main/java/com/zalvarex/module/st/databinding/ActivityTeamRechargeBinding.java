/*
 * Gives typed, non-null access to ten views of the activity_team_recharge layout: a Button, an
 * AppCompatCheckBox, a RelativeLayout, a LinearLayout, a RecyclerView, three TextViews, a
 * SmartRefreshLayout and a plain View. Every static factory passes the layout id to a
 * ViewDataBinding helper, and the overloads lacking a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. The constructor is
 * protected, so these factories are the only way to get an instance.
 */
package com.zalvarex.module.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvarex.module.st.R;

public abstract class ActivityTeamRechargeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final AppCompatCheckBox cbAllSelect;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Typed as LinearLayout while rlTitle is a RelativeLayout; each field's type must match the view
   * in the layout for the binding to build.
   */
  @NonNull
  public final LinearLayout rlTotal;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvSelectAmount;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalCar;

  @NonNull
  public final SmartRefreshLayout viewRefreshLayout;

  /**
   * Held as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View viewTitle;

  protected ActivityTeamRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, AppCompatCheckBox cbAllSelect, RelativeLayout rlTitle, LinearLayout rlTotal,
      RecyclerView rvData, TextView tvSelectAmount, TextView tvTotalAmount, TextView tvTotalCar,
      SmartRefreshLayout viewRefreshLayout, View viewTitle) {
    // _localFieldCount sizes the base class's observed-field table; the ten views are then stored
    // in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.cbAllSelect = cbAllSelect;
    this.rlTitle = rlTitle;
    this.rlTotal = rlTotal;
    this.rvData = rvData;
    this.tvSelectAmount = tvSelectAmount;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalCar = tvTotalCar;
    this.viewRefreshLayout = viewRefreshLayout;
    this.viewTitle = viewTitle;
  }

  @NonNull
  public static ActivityTeamRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; attachToRoot decides whether the
    // tree joins root or only takes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeamRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTeamRechargeBinding>inflateInternal(inflater, R.layout.activity_team_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeamRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeamRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated tree comes back standalone.
    return ViewDataBinding.<ActivityTeamRechargeBinding>inflateInternal(inflater, R.layout.activity_team_recharge, null, false, component);
  }

  public static ActivityTeamRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeamRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_team_recharge, because the base bind resolves
    // the binding class by this id.
    return (ActivityTeamRechargeBinding)bind(component, view, R.layout.activity_team_recharge);
  }
}
