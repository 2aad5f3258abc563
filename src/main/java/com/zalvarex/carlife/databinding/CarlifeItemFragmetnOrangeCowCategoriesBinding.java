package com.zalvarex.carlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.carlife.R;
import com.zalvarex.carlife.bean.OrangeCowStoreService;

public abstract class CarlifeItemFragmetnOrangeCowCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOriginalPrice;

  @Bindable
  protected OrangeCowStoreService mItem;

  protected CarlifeItemFragmetnOrangeCowCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvOriginalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOriginalPrice = tvOriginalPrice;
  }

  public abstract void setItem(@Nullable OrangeCowStoreService item);

  @Nullable
  public OrangeCowStoreService getItem() {
    return mItem;
  }

  @NonNull
  public static CarlifeItemFragmetnOrangeCowCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.carlife_item_fragmetn_orange_cow_categories, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CarlifeItemFragmetnOrangeCowCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CarlifeItemFragmetnOrangeCowCategoriesBinding>inflateInternal(inflater, R.layout.carlife_item_fragmetn_orange_cow_categories, root, attachToRoot, component);
  }

  @NonNull
  public static CarlifeItemFragmetnOrangeCowCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.carlife_item_fragmetn_orange_cow_categories, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CarlifeItemFragmetnOrangeCowCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CarlifeItemFragmetnOrangeCowCategoriesBinding>inflateInternal(inflater, R.layout.carlife_item_fragmetn_orange_cow_categories, null, false, component);
  }

  public static CarlifeItemFragmetnOrangeCowCategoriesBinding bind(@NonNull View view) {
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
  public static CarlifeItemFragmetnOrangeCowCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    return (CarlifeItemFragmetnOrangeCowCategoriesBinding)bind(component, view, R.layout.carlife_item_fragmetn_orange_cow_categories);
  }
}
