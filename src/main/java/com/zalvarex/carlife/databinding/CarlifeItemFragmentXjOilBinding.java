package com.zalvarex.carlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.carlife.R;
import com.zalvarex.carlife.bean.GasStationBean;

public abstract class CarlifeItemFragmentXjOilBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPreferentialPrice;

  @NonNull
  public final RecyclerView rvLabel;

  @Bindable
  protected GasStationBean mItem;

  protected CarlifeItemFragmentXjOilBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llPreferentialPrice, RecyclerView rvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPreferentialPrice = llPreferentialPrice;
    this.rvLabel = rvLabel;
  }

  public abstract void setItem(@Nullable GasStationBean item);

  @Nullable
  public GasStationBean getItem() {
    return mItem;
  }

  @NonNull
  public static CarlifeItemFragmentXjOilBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.carlife_item_fragment_xj_oil, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CarlifeItemFragmentXjOilBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CarlifeItemFragmentXjOilBinding>inflateInternal(inflater, R.layout.carlife_item_fragment_xj_oil, root, attachToRoot, component);
  }

  @NonNull
  public static CarlifeItemFragmentXjOilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.carlife_item_fragment_xj_oil, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CarlifeItemFragmentXjOilBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CarlifeItemFragmentXjOilBinding>inflateInternal(inflater, R.layout.carlife_item_fragment_xj_oil, null, false, component);
  }

  public static CarlifeItemFragmentXjOilBinding bind(@NonNull View view) {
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
  public static CarlifeItemFragmentXjOilBinding bind(@NonNull View view, @Nullable Object component) {
    return (CarlifeItemFragmentXjOilBinding)bind(component, view, R.layout.carlife_item_fragment_xj_oil);
  }
}
