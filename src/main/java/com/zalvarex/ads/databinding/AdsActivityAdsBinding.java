/*
 * Abstract binding for ads_activity_ads that exposes its FrameLayout adsFl; every inflate and bind
 * overload goes through ViewDataBinding with that layout id, using DataBindingUtil's default
 * component when none is given.
 */
package com.zalvarex.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.ads.R;

public abstract class AdsActivityAdsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adsFl;

  /**
   * Stores the container view supplied by the concrete binding; the super call receives the
   * component, the root view and the count of observed fields.
   */
  protected AdsActivityAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adsFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsFl = adsFl;
  }

  @NonNull
  public static AdsActivityAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the deprecated overload takes an Object so both share
    // one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdsActivityAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdsActivityAdsBinding>inflateInternal(inflater, R.layout.ads_activity_ads, root, attachToRoot, component);
  }

  @NonNull
  public static AdsActivityAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdsActivityAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated view is not attached to any parent.
    return ViewDataBinding.<AdsActivityAdsBinding>inflateInternal(inflater, R.layout.ads_activity_ads, null, false, component);
  }

  public static AdsActivityAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdsActivityAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result of bind for the ads_activity_ads layout id to this type.
    return (AdsActivityAdsBinding)bind(component, view, R.layout.ads_activity_ads);
  }
}
