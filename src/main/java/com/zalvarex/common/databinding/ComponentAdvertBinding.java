/*
 * Typed data-binding class for the component_advert layout, exposing that layout's AdvertViewPage
 * as vpBanner. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.component_advert, and the overloads without a component argument pass DataBindingUtil's
 * default component. bind wraps a view already inflated from the same layout instead of inflating
 * a new one.
 */
package com.zalvarex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.R;
import com.zalvarex.common.view.AdvertViewPage;

public abstract class ComponentAdvertBinding extends ViewDataBinding {
  @NonNull
  public final AdvertViewPage vpBanner;

  protected ComponentAdvertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdvertViewPage vpBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpBanner = vpBanner;
  }

  @NonNull
  public static ComponentAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentAdvertBinding>inflateInternal(inflater, R.layout.component_advert, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ComponentAdvertBinding>inflateInternal(inflater, R.layout.component_advert, null, false, component);
  }

  public static ComponentAdvertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentAdvertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from component_advert, since the inherited
    // bind looks the binding up by that layout id.
    return (ComponentAdvertBinding)bind(component, view, R.layout.component_advert);
  }
}
