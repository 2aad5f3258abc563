/*
 * Holds typed references to the fifteen views of the carlife_fragment_car_life layout: a
 * SmartRefreshLayout around a MyNestedScrolling container, a RecyclerView menu, an AdvertViewPage,
 * a TabLayout with a ViewPager2, and the title-bar views. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id, filling in DataBindingUtil's default
 * component where none is given. Each bind overload goes to the base bind call and casts the
 * result. The constructor stores views only; which found view fills which field is set by the
 * subclass that calls it.
 */
package com.zalvarex.carlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvarex.carlife.R;
import com.zalvarex.carlife.view.MyNestedScrolling;
import com.zalvarex.common.view.AdvertViewPage;

public abstract class CarlifeFragmentCarLifeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout flLayout;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final MyNestedScrolling scrollView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewHead;

  @NonNull
  public final AdvertViewPage vpBanner;

  @NonNull
  public final ViewPager2 vpRecommend;

  /**
   * Protected, so it is reached through a subclass or this package; each of the fifteen view
   * arguments is stored unchanged in the field of the same name, and _localFieldCount goes to the
   * base class.
   */
  protected CarlifeFragmentCarLifeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout flLayout, ImageView ivTitleBg, LinearLayout llBar,
      LinearLayout llRecommend, SmartRefreshLayout mRefreshLayout, RelativeLayout rlContent,
      RelativeLayout rlTitle, RecyclerView rvMenu, MyNestedScrolling scrollView, TabLayout tabLayout,
      View titleBar, TextView tvTitle, RelativeLayout viewHead, AdvertViewPage vpBanner,
      ViewPager2 vpRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLayout = flLayout;
    this.ivTitleBg = ivTitleBg;
    this.llBar = llBar;
    this.llRecommend = llRecommend;
    this.mRefreshLayout = mRefreshLayout;
    this.rlContent = rlContent;
    this.rlTitle = rlTitle;
    this.rvMenu = rvMenu;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.viewHead = viewHead;
    this.vpBanner = vpBanner;
    this.vpRecommend = vpRecommend;
  }

  /**
   * Forwards with the default component; with attachToRoot false, root only provides layout
   * parameters.
   */
  @NonNull
  public static CarlifeFragmentCarLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarlifeFragmentCarLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CarlifeFragmentCarLifeBinding>inflateInternal(inflater, R.layout.carlife_fragment_car_life, root, attachToRoot, component);
  }

  @NonNull
  public static CarlifeFragmentCarLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attaching, so the caller must add the returned root view to
   * a container.
   */
  @Deprecated
  @NonNull
  public static CarlifeFragmentCarLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CarlifeFragmentCarLifeBinding>inflateInternal(inflater, R.layout.carlife_fragment_car_life, null, false, component);
  }

  /**
   * Wraps views already inflated from carlife_fragment_car_life rather than inflating again.
   */
  public static CarlifeFragmentCarLifeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarlifeFragmentCarLifeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup for this layout id returns this binding type.
    return (CarlifeFragmentCarLifeBinding)bind(component, view, R.layout.carlife_fragment_car_life);
  }
}
