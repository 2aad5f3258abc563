/*
 * Gives typed access to the views of one replacement-record item layout: a list for detail rows
 * and three texts for plate, plate colour and status. Each static inflate or bind method passes
 * the same layout resource to the data binding library and returns a binding whose concrete
 * subclass supplies the view references through the protected constructor. No bindable variables
 * are declared, so nothing here pushes data into these views; they are only exposed as fields.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.service.R;

/**
 * One device replacement record: plate, colour, status and its detail rows.
 */
public abstract class ServiceItemChangeCardtagRecordBinding extends ViewDataBinding {
  /**
   * Holds the nested list of detail rows; its adapter and layout manager are not set anywhere in
   * this class.
   */
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvLicensePlateColor;

  @NonNull
  public final TextView tvStatus;

  /**
   * Receives views the subclass has already looked up; _localFieldCount is how many observable
   * fields the subclass watches.
   */
  protected ServiceItemChangeCardtagRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvData, TextView tvLicensePlate,
      TextView tvLicensePlateColor, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvData = rvData;
    this.tvLicensePlate = tvLicensePlate;
    this.tvLicensePlateColor = tvLicensePlateColor;
    this.tvStatus = tvStatus;
  }

  /**
   * Uses the default binding component; with attachToRoot true the new view is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ServiceItemChangeCardtagRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemChangeCardtagRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceItemChangeCardtagRecordBinding>inflateInternal(inflater, R.layout.service_item_change_cardtag_record, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static ServiceItemChangeCardtagRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemChangeCardtagRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ServiceItemChangeCardtagRecordBinding>inflateInternal(inflater, R.layout.service_item_change_cardtag_record, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the view must carry this layout's binding tag
   * for the library to accept it.
   */
  public static ServiceItemChangeCardtagRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemChangeCardtagRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ServiceItemChangeCardtagRecordBinding)bind(component, view, R.layout.service_item_change_cardtag_record);
  }
}
