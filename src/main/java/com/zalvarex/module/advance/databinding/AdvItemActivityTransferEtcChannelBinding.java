/*
 * Declares the row binding for an ETC channel list item, holding its button, name text and a plain
 * View as public fields along with the channel shown. setItem is left abstract. The static inflate
 * and bind overloads load or attach adv_item_activity_transfer_etc_channel. Those without a
 * component argument forward to the ones that pass DataBindingUtil's default component.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.EtcChannelBean;

public abstract class AdvItemActivityTransferEtcChannelBinding extends ViewDataBinding {
  /**
   * The current channel, returned unchanged by getItem; it may be null.
   */
  @Bindable
  protected EtcChannelBean mItem;

  public final Button btnNext;

  public final TextView tvName;

  public final View viewDiving;

  /**
   * Stores the three views handed in by the subclass, which casts them from its bindings array.
   */
  protected AdvItemActivityTransferEtcChannelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, TextView tvName, View viewDiving) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.tvName = tvName;
    this.viewDiving = viewDiving;
  }

  /**
   * In AdvItemActivityTransferEtcChannelBindingImpl this stores the item and schedules a rebind
   * rather than writing the views at once.
   */
  public abstract void setItem(@Nullable EtcChannelBean item);

  @Nullable
  public EtcChannelBean getItem() {
    return mItem;
  }

  @NonNull
  public static AdvItemActivityTransferEtcChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemActivityTransferEtcChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvItemActivityTransferEtcChannelBinding>inflateInternal(inflater, R.layout.adv_item_activity_transfer_etc_channel, root, attachToRoot, component);
  }

  @NonNull
  public static AdvItemActivityTransferEtcChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemActivityTransferEtcChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout_ attributes on the layout's root are not applied at inflate time.
    return ViewDataBinding.<AdvItemActivityTransferEtcChannelBinding>inflateInternal(inflater, R.layout.adv_item_activity_transfer_etc_channel, null, false, component);
  }

  public static AdvItemActivityTransferEtcChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvItemActivityTransferEtcChannelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from adv_item_activity_transfer_etc_channel.
    return (AdvItemActivityTransferEtcChannelBinding)bind(component, view, R.layout.adv_item_activity_transfer_etc_channel);
  }
}
