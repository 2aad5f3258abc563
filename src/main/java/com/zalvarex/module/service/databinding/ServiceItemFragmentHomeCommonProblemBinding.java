/*
 * Declares the binding for a common-question row in service_item_fragment_home_common_problem. It
 * holds public references to the more icon, the row container, the answer and question text views
 * and the divider, plus a @Bindable QuestionInfo item that the subclass writes in setItem. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this
 * layout id, using DataBindingUtil's default component when none is given.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.QuestionInfo;

public abstract class ServiceItemFragmentHomeCommonProblemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout rlProblem;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvProblem;

  @NonNull
  public final View viewDiving;

  /**
   * Written only by the subclass's setItem; it stays null until an item is set.
   */
  @Bindable
  protected QuestionInfo mItem;

  /**
   * Callers must pass the views in the order ivMore, rlProblem, tvAnswer, tvProblem, viewDiving.
   * The Impl subclass passes slots 4, 3, 2, 1 and 5 in that order, so swapping two same-typed
   * arguments would silently swap the views.
   */
  protected ServiceItemFragmentHomeCommonProblemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivMore, RelativeLayout rlProblem, TextView tvAnswer,
      TextView tvProblem, View viewDiving) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.rlProblem = rlProblem;
    this.tvAnswer = tvAnswer;
    this.tvProblem = tvProblem;
    this.viewDiving = viewDiving;
  }

  public abstract void setItem(@Nullable QuestionInfo item);

  @Nullable
  public QuestionInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ServiceItemFragmentHomeCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemFragmentHomeCommonProblemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The parent supplies layout params, and attachToRoot decides whether the root is added to it.
    return ViewDataBinding.<ServiceItemFragmentHomeCommonProblemBinding>inflateInternal(inflater, R.layout.service_item_fragment_home_common_problem, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemFragmentHomeCommonProblemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemFragmentHomeCommonProblemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The inflated root has no parent and is not attached.
    return ViewDataBinding.<ServiceItemFragmentHomeCommonProblemBinding>inflateInternal(inflater, R.layout.service_item_fragment_home_common_problem, null, false, component);
  }

  public static ServiceItemFragmentHomeCommonProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemFragmentHomeCommonProblemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (ServiceItemFragmentHomeCommonProblemBinding)bind(component, view, R.layout.service_item_fragment_home_common_problem);
  }
}
