package com.zalvarex.carlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.carlife.R;

public abstract class CarlifeItemTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewIndicator;

  protected CarlifeItemTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDescribe, TextView tvName, View viewIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
    this.viewIndicator = viewIndicator;
  }

  @NonNull
  public static CarlifeItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.carlife_item_tab_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CarlifeItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CarlifeItemTabLayoutBinding>inflateInternal(inflater, R.layout.carlife_item_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CarlifeItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.carlife_item_tab_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CarlifeItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CarlifeItemTabLayoutBinding>inflateInternal(inflater, R.layout.carlife_item_tab_layout, null, false, component);
  }

  public static CarlifeItemTabLayoutBinding bind(@NonNull View view) {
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
  public static CarlifeItemTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CarlifeItemTabLayoutBinding)bind(component, view, R.layout.carlife_item_tab_layout);
  }
}
