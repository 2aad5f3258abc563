/*
 * Declares the abstract binding for layout adv_item_banner_tag, which carries one nullable Boolean
 * variable, isSelect. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(). The subclass implements setIsSelect to
 * store the value and schedule a rebind.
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

public abstract class AdvItemBannerTagBinding extends ViewDataBinding {
  @Bindable
  protected Boolean mIsSelect;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, which is 0 here.
   */
  protected AdvItemBannerTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsSelect(@Nullable Boolean isSelect);

  @Nullable
  public Boolean getIsSelect() {
    return mIsSelect;
  }

  @NonNull
  public static AdvItemBannerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemBannerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for layout params and is attached only when attachToRoot is true.
    return ViewDataBinding.<AdvItemBannerTagBinding>inflateInternal(inflater, R.layout.adv_item_banner_tag, root, attachToRoot, component);
  }

  @NonNull
  public static AdvItemBannerTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemBannerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved until the caller adds the view
    // somewhere.
    return ViewDataBinding.<AdvItemBannerTagBinding>inflateInternal(inflater, R.layout.adv_item_banner_tag, null, false, component);
  }

  public static AdvItemBannerTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvItemBannerTagBinding bind(@NonNull View view, @Nullable Object component) {
    // bind takes an already inflated view of this layout and returns its binding; the cast assumes
    // the view came from adv_item_banner_tag.
    return (AdvItemBannerTagBinding)bind(component, view, R.layout.adv_item_banner_tag);
  }
}
