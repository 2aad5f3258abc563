/*
 * Typed view holder for the service_activity_traffic_record layout: card info containers, a
 * RecyclerView for records inside a SmartRefreshLayout, and text views for card, OBU and plate
 * details. Besides the cached views, it carries one bindable variable, card, of type EtcOrder,
 * which the layout's expressions can read. setCard is abstract, so the concrete binding decides
 * how a new value is stored and reflected into the views, and getCard returns the stored mCard.
 * Instances come from the usual inflate and bind overloads, with the default DataBindingComponent
 * filled in when none is given.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.EtcOrder;

/**
 * Unlike the other bindings in this package, it declares a variable, so the views can change when
 * setCard is called and not only through direct writes.
 */
public abstract class ServiceActivityTrafficRecordBinding extends ViewDataBinding {

  public final LinearLayout llCardInfo;
  public final RelativeLayout rlCard;
  public final RecyclerView rvData;
  public final TextView tvCardID;
  public final TextView tvCardText;
  public final TextView tvLicensePlate;
  public final TextView tvLicensePlateColor;
  public final TextView tvObuNo;
  public final TextView tvObuText;
  public final TextView tvSwitch;
  /**
   * The record list sits inside this refresh container, so pull-to-refresh and load-more callbacks
   * are attached to it, not to rvData.
   */
  public final SmartRefreshLayout viewRefreshLayout;

  @Bindable
  protected EtcOrder mCard;


  /**
   * Eleven view arguments follow the component, root and local field count, in the same order as
   * the fields.
   */
  protected ServiceActivityTrafficRecordBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount, LinearLayout llCardInfo,
      RelativeLayout rlCard,
      RecyclerView rvData,
      TextView tvCardID,
      TextView tvCardText,
      TextView tvLicensePlate,
      TextView tvLicensePlateColor,
      TextView tvObuNo,
      TextView tvObuText,
      TextView tvSwitch,
      SmartRefreshLayout viewRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCardInfo = llCardInfo;
    this.rlCard = rlCard;
    this.rvData = rvData;
    this.tvCardID = tvCardID;
    this.tvCardText = tvCardText;
    this.tvLicensePlate = tvLicensePlate;
    this.tvLicensePlateColor = tvLicensePlateColor;
    this.tvObuNo = tvObuNo;
    this.tvObuText = tvObuText;
    this.tvSwitch = tvSwitch;
    this.viewRefreshLayout = viewRefreshLayout;
  }

  /**
   * Abstract here; the concrete subclass stores the order in mCard and schedules a rebind so the
   * card expressions re-evaluate.
   */
  public abstract void setCard(EtcOrder card);

  public EtcOrder getCard() {
    // Returns the field directly and triggers no binding work, so it stays null if setCard has
    // never been called.
    return mCard;
  }

  public static ServiceActivityTrafficRecordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityTrafficRecordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The concrete subclass chosen for this layout implements setCard, which is why the abstract
    // type can be returned here.
    return ViewDataBinding.<ServiceActivityTrafficRecordBinding>inflateInternal(inflater, R.layout.service_activity_traffic_record, root, attachToRoot, component);
  }

  public static ServiceActivityTrafficRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityTrafficRecordBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ServiceActivityTrafficRecordBinding>inflateInternal(inflater, R.layout.service_activity_traffic_record, null, false, component);
  }

  public static ServiceActivityTrafficRecordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityTrafficRecordBinding bind(View view,
      Object component) {
    // Binding an existing view does not set card, so the caller still needs setCard before any
    // card fields show data.
    return (ServiceActivityTrafficRecordBinding) bind(component, view, R.layout.service_activity_traffic_record);
  }
}
