/*
 * Declares the typed view fields for the service_fragment_home layout and static factories that
 * inflate or bind it. The views are a title background, a function grid, a scroll container, a
 * title bar, its text, a frame that hosts a child fragment, and a banner of type AdvertViewPage.
 * Each inflate form resolves to inflateInternal with R.layout.service_fragment_home, and each bind
 * form resolves to the base bind with that id. The constructor stores its arguments in final
 * fields, so later code reads the views without any id lookup.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.common.view.AdvertViewPage;
import com.zalvarex.module.service.R;

/**
 * Binding for service_fragment_home: title bar, banner, function grid and the container of the
 * sub fragment.
 */
public abstract class ServiceFragmentHomeBinding extends ViewDataBinding {
  /**
   * All seven view fields are non-null and final, set only in the constructor.
   */
  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final RecyclerView rvHomeFunction;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * A FrameLayout kept as a container; its children are added by other code.
   */
  @NonNull
  public final FrameLayout viewFragment;

  @NonNull
  public final AdvertViewPage vpBanner;

  protected ServiceFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTitleBg, RecyclerView rvHomeFunction, NestedScrollView scrollView, View titleBar,
      TextView tvTitle, FrameLayout viewFragment, AdvertViewPage vpBanner) {
    // The superclass keeps the component, root and observable field count. The seven views follow
    // in field order.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleBg = ivTitleBg;
    this.rvHomeFunction = rvHomeFunction;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.viewFragment = viewFragment;
    this.vpBanner = vpBanner;
  }

  @NonNull
  public static ServiceFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, then delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.service_fragment_home and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ServiceFragmentHomeBinding>inflateInternal(inflater, R.layout.service_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view must be added to a container by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ServiceFragmentHomeBinding>inflateInternal(inflater, R.layout.service_fragment_home, null, false, component);
  }

  public static ServiceFragmentHomeBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class to build. The cast narrows the general return type.
    return (ServiceFragmentHomeBinding)bind(component, view, R.layout.service_fragment_home);
  }
}
