/*
 * Declares the views of the card list screen as final public fields and offers static ways to get
 * an instance. Every inflate overload ends in inflateInternal with
 * R.layout.activity_vip_card_list, and bind wraps a view tree that was already inflated. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent(), so a component set
 * once as the default reaches every binding created here. The fields are assigned once in the
 * constructor and cannot be reassigned, so callers may keep references to them.
 */
package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.widget.LoopViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvarex.app.R;

/**
 * Binding for R.layout.activity_vip_card_list: purchased cards, recommended cards and questions.
 */
public abstract class ActivityVipCardListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvProblem;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final TextView tvProblemText;

  @NonNull
  public final TextView tvPurchasedText;

  @NonNull
  public final TextView tvRecommenText;

  /**
   * The refresh layout is also the layout root: the subclass passes slot 0 here and later clears
   * its tag as the root.
   */
  @NonNull
  public final SmartRefreshLayout viewRefreshLayout;

  @NonNull
  public final LoopViewPager vpRecommenVip;

  protected ActivityVipCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvProblem, RecyclerView rvVip, TextView tvProblemText, TextView tvPurchasedText,
      TextView tvRecommenText, SmartRefreshLayout viewRefreshLayout, LoopViewPager vpRecommenVip) {
    // _localFieldCount is the number of observable fields the subclass watches; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvProblem = rvProblem;
    this.rvVip = rvVip;
    this.tvProblemText = tvProblemText;
    this.tvPurchasedText = tvPurchasedText;
    this.tvRecommenText = tvRecommenText;
    this.viewRefreshLayout = viewRefreshLayout;
    this.vpRecommenVip = vpRecommenVip;
  }

  @NonNull
  public static ActivityVipCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. With attachToRoot true the new tree is added to root;
    // otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_vip_card_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityVipCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipCardListBinding>inflateInternal(inflater, R.layout.activity_vip_card_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_vip_card_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityVipCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout_ attributes produce no LayoutParams until the
    // returned view is added to some parent.
    return ViewDataBinding.<ActivityVipCardListBinding>inflateInternal(inflater, R.layout.activity_vip_card_list, null, false, component);
  }

  public static ActivityVipCardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityVipCardListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built, so view should be the root of a tree
    // inflated from activity_vip_card_list.
    return (ActivityVipCardListBinding)bind(component, view, R.layout.activity_vip_card_list);
  }
}
