/*
 * Holds the typed handle for one row layout: two views captured at construction and a
 * WalletRecordInfo item. Instances come from the static inflate and bind factories. Callers then
 * pass the record to setItem, and the subclass decides when and how the views are refreshed from
 * it.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;

/**
 * Base binding for R.layout.adv_item_activity_account_details_list: one final field per view with an id, and the bound variable item.
 */
public abstract class AdvItemActivityAccountDetailsListBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view array the subclass builds, so it cannot be
   * reassigned later.
   */
  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.view.View viewDiving;

  @Bindable
  protected com.zalvarex.module.advance.bean.WalletRecordInfo mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass shown
   * passes 0.
   */
  protected AdvItemActivityAccountDetailsListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvAmount, android.view.View viewDiving) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.viewDiving = viewDiving;
  }

  public abstract void setItem(@Nullable com.zalvarex.module.advance.bean.WalletRecordInfo item);

  @Nullable
  public com.zalvarex.module.advance.bean.WalletRecordInfo getItem() {
    return mItem;
  }

  /**
   * When attachToRoot is true, the row is added to root. When it is false, root only supplies
   * layout params. The default data binding component is used.
   */
  @NonNull
  public static AdvItemActivityAccountDetailsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemActivityAccountDetailsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvItemActivityAccountDetailsListBinding>inflateInternal(inflater, R.layout.adv_item_activity_account_details_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so parent layout params are not resolved and the caller must attach
   * the returned root itself.
   */
  @NonNull
  public static AdvItemActivityAccountDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemActivityAccountDetailsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdvItemActivityAccountDetailsListBinding>inflateInternal(inflater, R.layout.adv_item_activity_account_details_list, null, false, component);
  }

  /**
   * The view is expected to be the root of adv_item_activity_account_details_list, and the result
   * is cast to this type.
   */
  public static AdvItemActivityAccountDetailsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvItemActivityAccountDetailsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdvItemActivityAccountDetailsListBinding)bind(component, view, R.layout.adv_item_activity_account_details_list);
  }
}
