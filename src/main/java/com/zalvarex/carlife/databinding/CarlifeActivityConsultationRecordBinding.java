/*
 * Gives typed access to three views of the carlife_activity_consultation_record layout: a
 * TextView, a RecyclerView and a SmartRefreshLayout. Overloads that take no component fill in
 * DataBindingUtil's default one and pass on to the form that calls ViewDataBinding.inflateInternal
 * with this layout id. The bind overloads go the same way to the base bind call and cast its
 * result to this type.
 */
package com.zalvarex.carlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvarex.carlife.R;

public abstract class CarlifeActivityConsultationRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView conCusService;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SmartRefreshLayout viewRefreshLayout;

  /**
   * Protected constructor that stores the three views exactly as given; _localFieldCount is
   * forwarded to the base class unchanged.
   */
  protected CarlifeActivityConsultationRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView conCusService, RecyclerView rvData,
      SmartRefreshLayout viewRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conCusService = conCusService;
    this.rvData = rvData;
    this.viewRefreshLayout = viewRefreshLayout;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and does not receive the
   * inflated views.
   */
  @NonNull
  public static CarlifeActivityConsultationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarlifeActivityConsultationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CarlifeActivityConsultationRecordBinding>inflateInternal(inflater, R.layout.carlife_activity_consultation_record, root, attachToRoot, component);
  }

  @NonNull
  public static CarlifeActivityConsultationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attaching, then returns the binding for the new view tree.
   */
  @Deprecated
  @NonNull
  public static CarlifeActivityConsultationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CarlifeActivityConsultationRecordBinding>inflateInternal(inflater, R.layout.carlife_activity_consultation_record, null, false, component);
  }

  public static CarlifeActivityConsultationRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from carlife_activity_consultation_record; the base call is
   * looked up by that layout id.
   */
  @Deprecated
  public static CarlifeActivityConsultationRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CarlifeActivityConsultationRecordBinding)bind(component, view, R.layout.carlife_activity_consultation_record);
  }
}
