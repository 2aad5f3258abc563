/*
 * Gives typed access to the three views of the carlife_fragment_orange_cow layout (a
 * SmartRefreshLayout, a RecyclerView and a TabLayout) and provides static factories that either
 * inflate that layout or attach to a view that is already inflated. All inflate overloads end in
 * inflateInternal with R.layout.carlife_fragment_orange_cow. Both bind overloads pass that same
 * layout id. Overloads that take no component fill in DataBindingUtil.getDefaultComponent(). A
 * subclass decides which inflated view goes into which field.
 */
package com.zalvarex.carlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvarex.carlife.R;

public abstract class CarlifeFragmentOrangeCowBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TabLayout tabType;

  /**
   * Only a subclass that has already located the three views can call this. _localFieldCount tells
   * ViewDataBinding how many observable fields to watch. The subclass shown here passes 0.
   */
  protected CarlifeFragmentOrangeCowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout mRefreshLayout, RecyclerView rvData, TabLayout tabType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRefreshLayout = mRefreshLayout;
    this.rvData = rvData;
    this.tabType = tabType;
  }

  @NonNull
  public static CarlifeFragmentOrangeCowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload with the default component, so both paths
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarlifeFragmentOrangeCowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CarlifeFragmentOrangeCowBinding>inflateInternal(inflater, R.layout.carlife_fragment_orange_cow, root, attachToRoot, component);
  }

  @NonNull
  public static CarlifeFragmentOrangeCowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarlifeFragmentOrangeCowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned tree has no parent. The
    // caller must add getRoot() to a container itself.
    return ViewDataBinding.<CarlifeFragmentOrangeCowBinding>inflateInternal(inflater, R.layout.carlife_fragment_orange_cow, null, false, component);
  }

  public static CarlifeFragmentOrangeCowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarlifeFragmentOrangeCowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind resolving a binding for the carlife_fragment_orange_cow layout id
    // passed here.
    return (CarlifeFragmentOrangeCowBinding)bind(component, view, R.layout.carlife_fragment_orange_cow);
  }
}
