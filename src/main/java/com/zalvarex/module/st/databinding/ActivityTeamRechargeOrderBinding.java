/*
 * Gives typed access to three views of the team recharge order layout, a Button, a RecyclerView
 * and a SmartRefreshLayout, plus factories that produce the binding. The inflate overloads all end
 * in inflateInternal with R.layout.activity_team_recharge_order, and the bind overloads end in
 * ViewDataBinding.bind with that id. Each factory therefore returns a concrete subclass whose
 * constructor has already set all three final fields.
 */
package com.zalvarex.module.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvarex.module.st.R;

public abstract class ActivityTeamRechargeOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SmartRefreshLayout viewRefreshLayout;

  /**
   * Each field is assigned only here and never again, which is why the fields can be final and
   * non-null.
   */
  protected ActivityTeamRechargeOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAdd, RecyclerView rvData,
      SmartRefreshLayout viewRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.rvData = rvData;
    this.viewRefreshLayout = viewRefreshLayout;
  }

  /**
   * Delegates using the default component. Passing true for attachToRoot adds the inflated root to
   * root at once; false only borrows root's layout parameters.
   */
  @NonNull
  public static ActivityTeamRechargeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ActivityTeamRechargeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here, so this id decides which views the fields hold.
    return ViewDataBinding.<ActivityTeamRechargeOrderBinding>inflateInternal(inflater, R.layout.activity_team_recharge_order, root, attachToRoot, component);
  }

  /**
   * Equivalent to passing a null parent and false: the layout is inflated detached.
   */
  @NonNull
  public static ActivityTeamRechargeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ActivityTeamRechargeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTeamRechargeOrderBinding>inflateInternal(inflater, R.layout.activity_team_recharge_order, null, false, component);
  }

  /**
   * Reuses views already inflated from this layout instead of creating new ones. The cast in the
   * next overload expects a view from this layout.
   */
  public static ActivityTeamRechargeOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  public static ActivityTeamRechargeOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityTeamRechargeOrderBinding)bind(component, view, R.layout.activity_team_recharge_order);
  }
}
