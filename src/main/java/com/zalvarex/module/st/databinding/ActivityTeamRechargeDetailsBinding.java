/*
 * Gives typed, non-null access to the eleven views with ids in the team recharge details layout,
 * along with factory methods that inflate that layout or attach to one already inflated. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_team_recharge_details. Each bind overload ends in ViewDataBinding.bind with
 * the same id. Both paths therefore return a concrete subclass whose constructor has already
 * filled the final view fields. Nothing here changes the fields after that, so callers read them
 * once inflate or bind returns.
 */
package com.zalvarex.module.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvarex.module.st.R;

public abstract class ActivityTeamRechargeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCarNum;

  @NonNull
  public final TextView tvPassage;

  @NonNull
  public final TextView tvPassageName;

  @NonNull
  public final TextView tvRechargeStatus;

  @NonNull
  public final TextView tvRechargeStatusHint;

  @NonNull
  public final SmartRefreshLayout viewRefreshLayout;

  /**
   * Only subclasses can call this. Each view argument is stored once as given, and
   * _localFieldCount tells the base class how many observable local fields it must track.
   */
  protected ActivityTeamRechargeDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPay, ImageView ivStatus, LinearLayout llData,
      RecyclerView rvData, TextView tvAmount, TextView tvCarNum, TextView tvPassage,
      TextView tvPassageName, TextView tvRechargeStatus, TextView tvRechargeStatusHint,
      SmartRefreshLayout viewRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.ivStatus = ivStatus;
    this.llData = llData;
    this.rvData = rvData;
    this.tvAmount = tvAmount;
    this.tvCarNum = tvCarNum;
    this.tvPassage = tvPassage;
    this.tvPassageName = tvPassageName;
    this.tvRechargeStatus = tvRechargeStatus;
    this.tvRechargeStatusHint = tvRechargeStatusHint;
    this.viewRefreshLayout = viewRefreshLayout;
  }

  /**
   * Passes the process-wide default binding component. With attachToRoot false, root only supplies
   * layout parameters and the inflated root is not added to it.
   */
  @NonNull
  public static ActivityTeamRechargeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ActivityTeamRechargeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three- and four-argument paths both end here, so this layout id is the only one this
    // class inflates.
    return ViewDataBinding.<ActivityTeamRechargeDetailsBinding>inflateInternal(inflater, R.layout.activity_team_recharge_details, root, attachToRoot, component);
  }

  /**
   * Passing no parent means the layout root's own layout_ attributes are not applied until it is
   * placed in a container.
   */
  @NonNull
  public static ActivityTeamRechargeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ActivityTeamRechargeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id as the attached path, but with a null parent and attachToRoot false, so the
    // result is always detached.
    return ViewDataBinding.<ActivityTeamRechargeDetailsBinding>inflateInternal(inflater, R.layout.activity_team_recharge_details, null, false, component);
  }

  /**
   * Binds views that were already inflated instead of creating new ones. The cast at the end of
   * the chain expects a view from this same layout.
   */
  public static ActivityTeamRechargeDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static ActivityTeamRechargeDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityTeamRechargeDetailsBinding)bind(component, view, R.layout.activity_team_recharge_details);
  }
}
