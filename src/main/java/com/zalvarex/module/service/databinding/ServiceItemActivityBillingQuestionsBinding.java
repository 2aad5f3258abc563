package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.QuestionsInfo;

/**
 * Holds the views of one billing-question row. The row is bound from a QuestionsInfo and an
 * Integer position.
 */
public abstract class ServiceItemActivityBillingQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvText;

  /**
   * Boxed so it can be null, which it stays until setPosition is called; unboxing a null here
   * throws NullPointerException.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Null until setItem runs.
   */
  @Bindable
  protected QuestionsInfo mItem;

  protected ServiceItemActivityBillingQuestionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHead, TextView tvDate, TextView tvName, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvText = tvText;
  }

  /**
   * Implemented by the subclass, which schedules a rebind. A null position is accepted.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Implemented by the subclass; a null item is accepted.
   */
  public abstract void setItem(@Nullable QuestionsInfo item);

  @Nullable
  public QuestionsInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ServiceItemActivityBillingQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link androidx.databinding.DataBindingUtil#setDefaultComponent} or make sure that
   * the bindingComponent is a {@code DataBindingComponent}.
   * @deprecated Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ServiceItemActivityBillingQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id fixes the binding class created; the cast relies on that match.
    return (ServiceItemActivityBillingQuestionsBinding)ViewDataBinding.<ServiceItemActivityBillingQuestionsBinding>inflateInternal(inflater, R.layout.service_item_activity_billing_questions, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ServiceItemActivityBillingQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link androidx.databinding.DataBindingUtil#setDefaultComponent} or make sure that
   * the bindingComponent is a {@code DataBindingComponent}.
   * @deprecated Use
   * {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ServiceItemActivityBillingQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The root is returned unattached, so its XML layout params take effect only once it is added
    // to a parent.
    return (ServiceItemActivityBillingQuestionsBinding)ViewDataBinding.<ServiceItemActivityBillingQuestionsBinding>inflateInternal(inflater, R.layout.service_item_activity_billing_questions, null, false, bindingComponent);
  }

  @NonNull
  public static ServiceItemActivityBillingQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link androidx.databinding.DataBindingUtil#setDefaultComponent} or make sure that
   * the bindingComponent is a {@code DataBindingComponent}.
   * @deprecated Use
   * {@link #bind(View)}
   */
  @Deprecated
  public static ServiceItemActivityBillingQuestionsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root inflated from service_item_activity_billing_questions.
    return (ServiceItemActivityBillingQuestionsBinding)bind(bindingComponent, view, R.layout.service_item_activity_billing_questions);
  }
}
