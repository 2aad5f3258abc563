package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.R;
import com.zalvarex.app.bean.VipCardInfo;

/**
 * Binding for one item_activity_vip_card_equity cell. Its variable item is the card right whose
 * picture and name are shown.
 */
public abstract class ItemActivityVipCardEquityBinding extends ViewDataBinding {
  @Bindable
  protected VipCardInfo.VipPackageRightsResponse mItem;

  protected ItemActivityVipCardEquityBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable VipCardInfo.VipPackageRightsResponse item);

  @Nullable
  public VipCardInfo.VipPackageRightsResponse getItem() {
    return mItem;
  }

  @NonNull
  public static ItemActivityVipCardEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_activity_vip_card_equity, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemActivityVipCardEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActivityVipCardEquityBinding>inflateInternal(inflater, R.layout.item_activity_vip_card_equity, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityVipCardEquityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_activity_vip_card_equity, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemActivityVipCardEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemActivityVipCardEquityBinding>inflateInternal(inflater, R.layout.item_activity_vip_card_equity, null, false, component);
  }

  public static ItemActivityVipCardEquityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemActivityVipCardEquityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemActivityVipCardEquityBinding)bind(component, view, R.layout.item_activity_vip_card_equity);
  }
}
