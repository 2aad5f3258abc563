package com.zalvarex.carlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.carlife.R;

public abstract class CarlifeItemFragmentXiaojuOilAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  protected CarlifeItemFragmentXiaojuOilAdBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  @NonNull
  public static CarlifeItemFragmentXiaojuOilAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.carlife_item_fragment_xiaoju_oil_ad, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CarlifeItemFragmentXiaojuOilAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CarlifeItemFragmentXiaojuOilAdBinding>inflateInternal(inflater, R.layout.carlife_item_fragment_xiaoju_oil_ad, root, attachToRoot, component);
  }

  @NonNull
  public static CarlifeItemFragmentXiaojuOilAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.carlife_item_fragment_xiaoju_oil_ad, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CarlifeItemFragmentXiaojuOilAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CarlifeItemFragmentXiaojuOilAdBinding>inflateInternal(inflater, R.layout.carlife_item_fragment_xiaoju_oil_ad, null, false, component);
  }

  public static CarlifeItemFragmentXiaojuOilAdBinding bind(@NonNull View view) {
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
  public static CarlifeItemFragmentXiaojuOilAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (CarlifeItemFragmentXiaojuOilAdBinding)bind(component, view, R.layout.carlife_item_fragment_xiaoju_oil_ad);
  }
}
