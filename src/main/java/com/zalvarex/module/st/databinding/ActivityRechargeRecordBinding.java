/*
 * Gives typed access to the activity_recharge_record layout: an AppBarLayout, a RecyclerView, a
 * SmartRefreshLayout, and viewCard, which is the binding of an included title layout rather than a
 * view. The static factories pass the layout id to the ViewDataBinding helpers, with the short
 * overloads filling in the default component. ActivityRechargeRecordBindingImpl supplies these
 * fields from its mapped view array.
 */
package com.zalvarex.module.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvarex.module.st.R;

public abstract class ActivityRechargeRecordBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RecyclerView rvData;

  /**
   * A nested binding, not a View: the card's own views are reached through its fields, and its
   * rebinding is driven by the enclosing binding.
   */
  @NonNull
  public final ItemActivityRechargeRecordTitleBinding viewCard;

  @NonNull
  public final SmartRefreshLayout viewRefreshLayout;

  protected ActivityRechargeRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarLayout, RecyclerView rvData,
      ItemActivityRechargeRecordTitleBinding viewCard, SmartRefreshLayout viewRefreshLayout) {
    // ActivityRechargeRecordBindingImpl passes 1 here, one observed-field slot that its
    // onFieldChange treats as the included card.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.rvData = rvData;
    this.viewCard = viewCard;
    this.viewRefreshLayout = viewRefreshLayout;
  }

  @NonNull
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeRecordBinding>inflateInternal(inflater, R.layout.activity_recharge_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false attach, the returned tree is standalone.
    return ViewDataBinding.<ActivityRechargeRecordBinding>inflateInternal(inflater, R.layout.activity_recharge_record, null, false, component);
  }

  public static ActivityRechargeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_recharge_record, since the base bind chooses the binding
    // class by this layout id.
    return (ActivityRechargeRecordBinding)bind(component, view, R.layout.activity_recharge_record);
  }
}
