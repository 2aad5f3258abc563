/*
 * Typed view holder for the service_activity_road_rescue form layout. It caches twenty-two views:
 * label text views, editable inputs for name, phone, address details, ID number, bank card and
 * remark, two RecyclerViews for plate and image lists, a location icon and a send button. The
 * constructor is the only place the fields are set, and the subclass that maps view ids to binding
 * slots supplies them. Creation works as in the other bindings: through inflate or bind, with the
 * default DataBindingComponent filled in when none is given.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.service.R;

/**
 * Exposes views only and declares no variables, so the screen code reads the inputs and fills the
 * lists itself.
 */
public abstract class ServiceActivityRoadRescueBinding extends ViewDataBinding {

  public final Button btnSend;
  /**
   * Typed as TextView, not EditText, so the address is shown as text and not edited in place; code
   * that changes its type must also change the constructor parameter.
   */
  public final TextView etAddress;
  public final EditText etAddressDetails;
  public final EditText etBankName;
  public final EditText etBankNo;
  public final EditText etIdNo;
  public final EditText etName;
  public final EditText etPhone;
  public final EditText etRemark;
  public final ImageView ivLocation;
  /**
   * Two separate RecyclerViews, so each needs its own adapter and layout manager from the calling
   * code.
   */
  public final RecyclerView rvImage;
  public final RecyclerView rvLicensePlate;
  public final TextView tvAddress;
  public final TextView tvAddressDetails;
  public final TextView tvBankName;
  public final TextView tvBankNo;
  public final TextView tvChangeCardcodeText;
  public final TextView tvIdNo;
  public final TextView tvImages;
  public final TextView tvName;
  public final TextView tvPhone;
  public final TextView tvRemark;

  /**
   * Twenty-two view arguments follow the component, root and local field count, in the same order
   * as the fields. For example, the implementation passes the view from binding slot 22 first, as
   * btnSend, and the one from slot 8 second, as etAddress. Reordering these parameters without
   * matching the caller would bind fields to the wrong views.
   */
  protected ServiceActivityRoadRescueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSend, TextView etAddress, EditText etAddressDetails,
      EditText etBankName, EditText etBankNo, EditText etIdNo, EditText etName, EditText etPhone,
      EditText etRemark, ImageView ivLocation, RecyclerView rvImage, RecyclerView rvLicensePlate,
      TextView tvAddress, TextView tvAddressDetails, TextView tvBankName, TextView tvBankNo,
      TextView tvChangeCardcodeText, TextView tvIdNo, TextView tvImages, TextView tvName,
      TextView tvPhone, TextView tvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.etAddress = etAddress;
    this.etAddressDetails = etAddressDetails;
    this.etBankName = etBankName;
    this.etBankNo = etBankNo;
    this.etIdNo = etIdNo;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etRemark = etRemark;
    this.ivLocation = ivLocation;
    this.rvImage = rvImage;
    this.rvLicensePlate = rvLicensePlate;
    this.tvAddress = tvAddress;
    this.tvAddressDetails = tvAddressDetails;
    this.tvBankName = tvBankName;
    this.tvBankNo = tvBankNo;
    this.tvChangeCardcodeText = tvChangeCardcodeText;
    this.tvIdNo = tvIdNo;
    this.tvImages = tvImages;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRemark = tvRemark;
  }

  public static ServiceActivityRoadRescueBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityRoadRescueBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflating with a parent but attachToRoot false gives the form correct layout parameters
    // while leaving it detached.
    return ViewDataBinding.<ServiceActivityRoadRescueBinding>inflateInternal(inflater, R.layout.service_activity_road_rescue, root, attachToRoot, component);
  }

  public static ServiceActivityRoadRescueBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityRoadRescueBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ServiceActivityRoadRescueBinding>inflateInternal(inflater, R.layout.service_activity_road_rescue, null, false, component);
  }

  public static ServiceActivityRoadRescueBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityRoadRescueBinding bind(View view, Object component) {
    // Works only when the view was inflated from service_activity_road_rescue, since the layout id
    // here selects the binding class.
    return (ServiceActivityRoadRescueBinding) bind(component, view, R.layout.service_activity_road_rescue);
  }
}
