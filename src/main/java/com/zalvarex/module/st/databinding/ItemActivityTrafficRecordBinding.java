package com.zalvarex.module.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.st.R;
import com.zalvarex.module.st.bean.TrafficRecordInfo;

/**
 * Binding for the item_activity_traffic_record layout. It exposes the layout's id'd views as final
 * fields and holds two bindable variables, head and info, whose setters are left to the concrete
 * subclass.
 */
public abstract class ItemActivityTrafficRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvLicensePlateColor;

  @NonNull
  public final TextView tvQuestions;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewStrat;

  @Bindable
  protected String mHead;

  @Bindable
  protected TrafficRecordInfo mInfo;

  /**
   * Each view reference is assigned exactly once here, so the fields keep pointing at the same
   * views for the life of the binding.
   */
  protected ItemActivityTrafficRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHead, LinearLayout llData, TextView tvAmount, TextView tvEnd,
      TextView tvEndTime, TextView tvLicensePlate, TextView tvLicensePlateColor,
      TextView tvQuestions, TextView tvStart, TextView tvStartTime, View viewEnd, View viewStrat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.llData = llData;
    this.tvAmount = tvAmount;
    this.tvEnd = tvEnd;
    this.tvEndTime = tvEndTime;
    this.tvLicensePlate = tvLicensePlate;
    this.tvLicensePlateColor = tvLicensePlateColor;
    this.tvQuestions = tvQuestions;
    this.tvStart = tvStart;
    this.tvStartTime = tvStartTime;
    this.viewEnd = viewEnd;
    this.viewStrat = viewStrat;
  }

  @Nullable
  public TrafficRecordInfo getInfo() {
    return mInfo;
  }

  /**
   * The value is stored and pushed into the views by the concrete subclass, not by this class.
   */
  public abstract void setInfo(@Nullable TrafficRecordInfo info);

  @Nullable
  public String getHead() {
    return mHead;
  }

  public abstract void setHead(@Nullable String head);

  @NonNull
  public static ItemActivityTrafficRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent because DataBindingComponent is defined in module
   * com.android.databinding:library That make difficulties for usage Data Binding
   * in Application modules. The second reason is that often there is no need to use
   * an instance of DataBindingComponent.
   * 
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemActivityTrafficRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, so root must be non-null in
    // that case.
    return ViewDataBinding.<ItemActivityTrafficRecordBinding>inflateInternal(inflater, R.layout.item_activity_traffic_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityTrafficRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent because DataBindingComponent is defined in module
   * com.android.databinding:library That make difficulties for usage Data Binding
   * in Application modules. The second reason is that often there is no need to use
   * an instance of DataBindingComponent.
   * 
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemActivityTrafficRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root view.
    return ViewDataBinding.<ItemActivityTrafficRecordBinding>inflateInternal(inflater, R.layout.item_activity_traffic_record, null, false, component);
  }

  @NonNull
  public static ItemActivityTrafficRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent because DataBindingComponent is defined in module
   * com.android.databinding:library That make difficulties for usage Data Binding
   * in Application modules. The second reason is that often there is no need to use
   * an instance of DataBindingComponent.
   * 
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemActivityTrafficRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds if the view was inflated from item_activity_traffic_record.
    return (ItemActivityTrafficRecordBinding)bind(component, view, R.layout.item_activity_traffic_record);
  }
}
