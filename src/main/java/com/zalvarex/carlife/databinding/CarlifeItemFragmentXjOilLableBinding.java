package com.zalvarex.carlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.carlife.R;

public abstract class CarlifeItemFragmentXjOilLableBinding extends ViewDataBinding {
  @Bindable
  protected String mItem;

  protected CarlifeItemFragmentXjOilLableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static CarlifeItemFragmentXjOilLableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.carlife_item_fragment_xj_oil_lable, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CarlifeItemFragmentXjOilLableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CarlifeItemFragmentXjOilLableBinding>inflateInternal(inflater, R.layout.carlife_item_fragment_xj_oil_lable, root, attachToRoot, component);
  }

  @NonNull
  public static CarlifeItemFragmentXjOilLableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.carlife_item_fragment_xj_oil_lable, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CarlifeItemFragmentXjOilLableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CarlifeItemFragmentXjOilLableBinding>inflateInternal(inflater, R.layout.carlife_item_fragment_xj_oil_lable, null, false, component);
  }

  public static CarlifeItemFragmentXjOilLableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CarlifeItemFragmentXjOilLableBinding bind(@NonNull View view, @Nullable Object component) {
    return (CarlifeItemFragmentXjOilLableBinding)bind(component, view, R.layout.carlife_item_fragment_xj_oil_lable);
  }
}
