/*
 * Holds final references to the views of the adv_activity_transfer_etc_select_etc_channel layout:
 * a SmartRefreshLayout container, a nested scroll view, a recycler view and two tip text views.
 * Creation goes through the static inflate and bind overloads. These pass this layout's id to the
 * base class and use DataBindingUtil.getDefaultComponent() when no component is given.
 * AdvActivityTransferEtcSelectEtcChannelBindingImpl is a subclass that maps the views and hands
 * them to the protected constructor.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvarex.module.advance.R;

public abstract class AdvActivityTransferEtcSelectEtcChannelBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvTipText;

  @NonNull
  public final TextView tvTips;

  /**
   * In AdvActivityTransferEtcSelectEtcChannelBindingImpl this field receives bindings[0], which is
   * the layout's root view.
   */
  @NonNull
  public final SmartRefreshLayout viewRefreshLayout;

  /**
   * The parameters arrive as nsv, rvData, tvTipText, tvTips, then viewRefreshLayout. The Impl
   * fills them from bindings[1] to [4] and then [0], so parameter order and array index differ.
   */
  protected AdvActivityTransferEtcSelectEtcChannelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView nsv, RecyclerView rvData, TextView tvTipText,
      TextView tvTips, SmartRefreshLayout viewRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nsv = nsv;
    this.rvData = rvData;
    this.tvTipText = tvTipText;
    this.tvTips = tvTips;
    this.viewRefreshLayout = viewRefreshLayout;
  }

  @NonNull
  public static AdvActivityTransferEtcSelectEtcChannelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdvActivityTransferEtcSelectEtcChannelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityTransferEtcSelectEtcChannelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id passed here decides which layout is inflated and which binding comes back.
    return ViewDataBinding.<AdvActivityTransferEtcSelectEtcChannelBinding>inflateInternal(inflater, R.layout.adv_activity_transfer_etc_select_etc_channel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdvActivityTransferEtcSelectEtcChannelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdvActivityTransferEtcSelectEtcChannelBinding>inflateInternal(inflater, R.layout.adv_activity_transfer_etc_select_etc_channel, null, false, component);
  }

  public static AdvActivityTransferEtcSelectEtcChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityTransferEtcSelectEtcChannelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from
    // adv_activity_transfer_etc_select_etc_channel.
    return (AdvActivityTransferEtcSelectEtcChannelBinding)bind(component, view, R.layout.adv_activity_transfer_etc_select_etc_channel);
  }
}
