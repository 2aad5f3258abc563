/*
 * Gives typed access to the nineteen views of service_activity_billing_questions, among them an
 * input field, a list, several text views and a SmartRefreshLayout. It also holds one bindable
 * TrafficRecordInfo variable. setInfo is left to the subclass, which holds the record in mInfo,
 * and getInfo reads it back. The inflate overloads without a component pass the default one to the
 * deprecated overloads, which call inflateInternal with this layout id. bind wraps a view that was
 * already inflated from that layout.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.TrafficRecordInfo;

public abstract class ServiceActivityBillingQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnSolve;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final FrameLayout btnUnresolved;

  @NonNull
  public final EditText etQuestions;

  @NonNull
  public final FrameLayout flQuestionTitle;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llServiceCharge;

  @NonNull
  public final LinearLayout llToll;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvServiceCharge;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvToll;

  @NonNull
  public final SmartRefreshLayout viewRefreshLayout;

  @Bindable
  protected TrafficRecordInfo mInfo;

  /**
   * All nineteen views arrive in this parameter order from the subclass and are stored once in
   * final fields. Reordering the parameters would silently swap views of the same type, such as
   * the TextViews.
   */
  protected ServiceActivityBillingQuestionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout btnSolve, Button btnSubmit, FrameLayout btnUnresolved,
      EditText etQuestions, FrameLayout flQuestionTitle, LinearLayout llBtn, LinearLayout llData,
      LinearLayout llServiceCharge, LinearLayout llToll, RecyclerView rvData, TextView tvAmount,
      TextView tvEnd, TextView tvEndTime, TextView tvServiceCharge, TextView tvStart,
      TextView tvStartTime, TextView tvText, TextView tvToll, SmartRefreshLayout viewRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSolve = btnSolve;
    this.btnSubmit = btnSubmit;
    this.btnUnresolved = btnUnresolved;
    this.etQuestions = etQuestions;
    this.flQuestionTitle = flQuestionTitle;
    this.llBtn = llBtn;
    this.llData = llData;
    this.llServiceCharge = llServiceCharge;
    this.llToll = llToll;
    this.rvData = rvData;
    this.tvAmount = tvAmount;
    this.tvEnd = tvEnd;
    this.tvEndTime = tvEndTime;
    this.tvServiceCharge = tvServiceCharge;
    this.tvStart = tvStart;
    this.tvStartTime = tvStartTime;
    this.tvText = tvText;
    this.tvToll = tvToll;
    this.viewRefreshLayout = viewRefreshLayout;
  }

  public abstract void setInfo(@Nullable TrafficRecordInfo info);

  @Nullable
  public TrafficRecordInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static ServiceActivityBillingQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component given, this uses the default component held by DataBindingUtil;
    // attachToRoot decides whether the view joins root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityBillingQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceActivityBillingQuestionsBinding>inflateInternal(inflater, R.layout.service_activity_billing_questions, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceActivityBillingQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityBillingQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is detached and the XML root layout parameters are not
    // applied.
    return ViewDataBinding.<ServiceActivityBillingQuestionsBinding>inflateInternal(inflater, R.layout.service_activity_billing_questions, null, false, component);
  }

  public static ServiceActivityBillingQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityBillingQuestionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from service_activity_billing_questions,
    // which is the layout id the superclass uses to find the binding.
    return (ServiceActivityBillingQuestionsBinding)bind(component, view, R.layout.service_activity_billing_questions);
  }
}
