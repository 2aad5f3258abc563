package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.R;
import com.zalvarex.app.bean.VipCardInfo;

/**
 * Binding for one purchased card of item_activity_vip_card. Its variable data is the VipCardInfo shown;
 * llInvalid shows while the card is not valid.
 */
public abstract class ItemActivityVipCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llInvalid;

  @Bindable
  protected VipCardInfo mData;

  protected ItemActivityVipCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llInvalid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llInvalid = llInvalid;
  }

  public abstract void setData(@Nullable VipCardInfo data);

  @Nullable
  public VipCardInfo getData() {
    return mData;
  }

  @NonNull
  public static ItemActivityVipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_activity_vip_card, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemActivityVipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActivityVipCardBinding>inflateInternal(inflater, R.layout.item_activity_vip_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityVipCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_activity_vip_card, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemActivityVipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemActivityVipCardBinding>inflateInternal(inflater, R.layout.item_activity_vip_card, null, false, component);
  }

  public static ItemActivityVipCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemActivityVipCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemActivityVipCardBinding)bind(component, view, R.layout.item_activity_vip_card);
  }
}
