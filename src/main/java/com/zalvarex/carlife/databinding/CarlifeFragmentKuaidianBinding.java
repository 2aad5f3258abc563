/*
 * Abstract data-binding class for the carlife_fragment_kuaidian layout. It holds typed references
 * to three views: a tab bar, a refresh layout and the list inside it. The static inflate overloads
 * create the view tree from that layout, and the bind overloads wrap a view tree that already
 * exists. Each route passes through the framework's inflateInternal or bind, which returns the
 * concrete implementation subclass.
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

public abstract class CarlifeFragmentKuaidianBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TabLayout tabType;

  /**
   * Called by the implementation subclass once it has located the three views; _localFieldCount
   * tells the base class how many observable fields to track.
   */
  protected CarlifeFragmentKuaidianBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout mRefreshLayout, RecyclerView rvData, TabLayout tabType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRefreshLayout = mRefreshLayout;
    this.rvData = rvData;
    this.tabType = tabType;
  }

  /**
   * Uses the app-wide default binding component; whether the view is added to root depends on
   * attachToRoot.
   */
  @NonNull
  public static CarlifeFragmentKuaidianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id fixes which XML is inflated; the framework picks the matching implementation
   * class for it.
   */
  @NonNull
  @Deprecated
  public static CarlifeFragmentKuaidianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CarlifeFragmentKuaidianBinding>inflateInternal(inflater, R.layout.carlife_fragment_kuaidian, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view to a container
   * itself.
   */
  @NonNull
  public static CarlifeFragmentKuaidianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarlifeFragmentKuaidianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CarlifeFragmentKuaidianBinding>inflateInternal(inflater, R.layout.carlife_fragment_kuaidian, null, false, component);
  }

  /**
   * The view must be the root of a carlife_fragment_kuaidian layout; the framework uses its tag to
   * choose the binding.
   */
  public static CarlifeFragmentKuaidianBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarlifeFragmentKuaidianBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CarlifeFragmentKuaidianBinding)bind(component, view, R.layout.carlife_fragment_kuaidian);
  }
}
