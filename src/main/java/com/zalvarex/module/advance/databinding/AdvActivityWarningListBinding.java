/*
 * Gives typed access to the warning-list screen layout: a RecyclerView, two TextViews, a
 * pull-to-refresh container, and one bindable WalletInfo value. Callers get an instance from one
 * of the static inflate or bind methods, which all resolve to the adv_activity_warning_list
 * layout. They then call setData so the subclass can push the value into the views. Each view
 * field is final and set once in the constructor, so later reads need no view lookups.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.WalletInfo;

public abstract class AdvActivityWarningListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvBlackNum;

  @NonNull
  public final TextView tvBlackNumText;

  @NonNull
  public final SmartRefreshLayout viewRefreshLayout;

  /**
   * Only setData, implemented by the subclass, writes this field, and getData returns it as is, so
   * both see the same object.
   */
  @Bindable
  protected WalletInfo mData;

  protected AdvActivityWarningListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvData, TextView tvBlackNum, TextView tvBlackNumText,
      SmartRefreshLayout viewRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvData = rvData;
    this.tvBlackNum = tvBlackNum;
    this.tvBlackNumText = tvBlackNumText;
    this.viewRefreshLayout = viewRefreshLayout;
  }

  /**
   * Implementations must store the value in mData and mark the binding dirty, or getData and the
   * shown text drift apart; null is accepted.
   */
  public abstract void setData(@Nullable WalletInfo data);

  @Nullable
  public WalletInfo getData() {
    return mData;
  }

  /**
   * With attachToRoot false the returned view is not added to root, and root only supplies layout
   * parameters.
   */
  @NonNull
  public static AdvActivityWarningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed straight to inflateInternal; the non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent() here.
   */
  @NonNull
  @Deprecated
  public static AdvActivityWarningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvActivityWarningListBinding>inflateInternal(inflater, R.layout.adv_activity_warning_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static AdvActivityWarningListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityWarningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdvActivityWarningListBinding>inflateInternal(inflater, R.layout.adv_activity_warning_list, null, false, component);
  }

  /**
   * The view must be the root of an already inflated adv_activity_warning_list layout, since the
   * result is looked up against that layout id and cast.
   */
  public static AdvActivityWarningListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityWarningListBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdvActivityWarningListBinding)bind(component, view, R.layout.adv_activity_warning_list);
  }
}
