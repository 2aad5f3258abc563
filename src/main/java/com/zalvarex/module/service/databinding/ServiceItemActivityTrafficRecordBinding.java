/*
 * Gives typed access to the views of the service_item_activity_traffic_record layout and holds two
 * bindable values, a TrafficRecordInfo and a head string, that a concrete subclass pushes into
 * those views. Callers get an instance only through the static inflate or bind factories. Each
 * factory passes this layout id to the ViewDataBinding machinery and returns the subclass instance
 * it creates for that layout. Values arrive only through the abstract setInfo and setHead. Their
 * implementations store into mInfo and mHead, so both getters return null until the matching
 * setter has run.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.MainColorTextView;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.TrafficRecordInfo;

/**
 * Subclasses must implement setInfo and setHead. The view fields are final and fixed by the
 * constructor, so each stays tied to the same view for the life of the binding.
 */
public abstract class ServiceItemActivityTrafficRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llDefaultPayment;

  @NonNull
  public final LinearLayout llExpenses;

  @NonNull
  public final LinearLayout llFactoringPayment;

  @NonNull
  public final LinearLayout llPreferentialAmount;

  @NonNull
  public final LinearLayout llServiceCharge;

  @NonNull
  public final RelativeLayout rlCost;

  @NonNull
  public final TextView tvAccountFee;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFactoringFee;

  @NonNull
  public final MainColorTextView tvFeeDescription;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvLicensePlateColor;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalFee;

  @NonNull
  public final TextView viewEnd;

  @NonNull
  public final FrameLayout viewFeeDescription;

  @NonNull
  public final TextView viewStrat;

  @Bindable
  protected TrafficRecordInfo mInfo;

  /**
   * Bindable like mInfo; written by the subclass's setHead and read back by getHead.
   */
  @Bindable
  protected String mHead;

  /**
   * Receives every view already resolved by the subclass and stores each in the field of the same
   * name. Several parameters share the types TextView or LinearLayout, so passing them in a
   * different order would compile and wire the wrong view. _localFieldCount tells the base class
   * how many observable fields to track.
   */
  protected ServiceItemActivityTrafficRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHead, LinearLayout llData, LinearLayout llDefaultPayment,
      LinearLayout llExpenses, LinearLayout llFactoringPayment, LinearLayout llPreferentialAmount,
      LinearLayout llServiceCharge, RelativeLayout rlCost, TextView tvAccountFee, TextView tvEnd,
      TextView tvEndTime, TextView tvFactoringFee, MainColorTextView tvFeeDescription,
      TextView tvLicensePlate, TextView tvLicensePlateColor, TextView tvStart, TextView tvStartTime,
      TextView tvTotalFee, TextView viewEnd, FrameLayout viewFeeDescription, TextView viewStrat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.llData = llData;
    this.llDefaultPayment = llDefaultPayment;
    this.llExpenses = llExpenses;
    this.llFactoringPayment = llFactoringPayment;
    this.llPreferentialAmount = llPreferentialAmount;
    this.llServiceCharge = llServiceCharge;
    this.rlCost = rlCost;
    this.tvAccountFee = tvAccountFee;
    this.tvEnd = tvEnd;
    this.tvEndTime = tvEndTime;
    this.tvFactoringFee = tvFactoringFee;
    this.tvFeeDescription = tvFeeDescription;
    this.tvLicensePlate = tvLicensePlate;
    this.tvLicensePlateColor = tvLicensePlateColor;
    this.tvStart = tvStart;
    this.tvStartTime = tvStartTime;
    this.tvTotalFee = tvTotalFee;
    this.viewEnd = viewEnd;
    this.viewFeeDescription = viewFeeDescription;
    this.viewStrat = viewStrat;
  }

  public abstract void setInfo(@Nullable TrafficRecordInfo info);

  @Nullable
  public TrafficRecordInfo getInfo() {
    // Returns whatever the last setInfo call stored, or null if setInfo has not been called yet.
    return mInfo;
  }

  public abstract void setHead(@Nullable String head);

  @Nullable
  public String getHead() {
    return mHead;
  }

  @NonNull
  public static ServiceItemActivityTrafficRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true the inflated layout is added to
    // root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives LayoutInflater from the Activity and returns the binding class
   */
  @NonNull
  @Deprecated
  public static ServiceItemActivityTrafficRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns its binding. The type witness
    // assumes that layout maps to a subclass of this type.
    return ViewDataBinding.<ServiceItemActivityTrafficRecordBinding>inflateInternal(inflater, R.layout.service_item_activity_traffic_record, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceItemActivityTrafficRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives LayoutInflater from the Activity and returns the binding class
   */
  @NonNull
  @Deprecated
  public static ServiceItemActivityTrafficRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false leaves the inflated tree detached for the caller
    // to place.
    return ViewDataBinding.<ServiceItemActivityTrafficRecordBinding>inflateInternal(inflater, R.layout.service_item_activity_traffic_record, null, false, component);
  }

  public static ServiceItemActivityTrafficRecordBinding bind(@NonNull View view) {
    // Binds to a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives View and returns the binding class
   */
  @Deprecated
  public static ServiceItemActivityTrafficRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of service_item_activity_traffic_record, because the cast assumes the
    // binding the base class finds or creates for that layout id.
    return (ServiceItemActivityTrafficRecordBinding)bind(component, view, R.layout.service_item_activity_traffic_record);
  }
}
