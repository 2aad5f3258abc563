/*
 * Declares the binding for the change-cardtag list item layout. It exposes five buttons and five
 * TextViews as public final fields and holds a bindable ChangeCardtagBean item. The concrete
 * subclass passes the views found in the layout into the constructor and implements setItem. The
 * text views are filled from the bean during binding. The buttons carry no expressions here, so
 * callers work with them directly through these fields. The static inflate and bind factories
 * reach ViewDataBinding with this layout's resource id, using DataBindingUtil's default component
 * when none is given.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.ChangeCardtagBean;

public abstract class ServiceItemActivityChangeCardtagListBinding extends ViewDataBinding {
  /**
   * None of the five buttons receives a binding expression; callers wire click listeners and
   * visibility through these fields.
   */
  @NonNull
  public final Button btnActivation;

  @NonNull
  public final Button btnCancelChange;

  @NonNull
  public final Button btnChangeCardtag;

  @NonNull
  public final Button btnMail;

  @NonNull
  public final Button btnStatus;

  /**
   * tvEnd, tvLicensePlate, tvLicensePlateColor, tvStart and tvStatus are overwritten from the bean
   * on every binding pass, so text set on them by hand is replaced at the next rebind.
   */
  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvLicensePlateColor;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStatus;

  /**
   * Set only through the subclass setItem; a null value leaves the bound texts empty.
   */
  @Bindable
  protected ChangeCardtagBean mItem;

  protected ServiceItemActivityChangeCardtagListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnActivation, Button btnCancelChange, Button btnChangeCardtag,
      Button btnMail, Button btnStatus, TextView tvEnd, TextView tvLicensePlate,
      TextView tvLicensePlateColor, TextView tvStart, TextView tvStatus) {
    // The view arguments are stored as given; their order must match the order the subclass passes
    // them in, since several share a type and a swap would not be caught.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivation = btnActivation;
    this.btnCancelChange = btnCancelChange;
    this.btnChangeCardtag = btnChangeCardtag;
    this.btnMail = btnMail;
    this.btnStatus = btnStatus;
    this.tvEnd = tvEnd;
    this.tvLicensePlate = tvLicensePlate;
    this.tvLicensePlateColor = tvLicensePlateColor;
    this.tvStart = tvStart;
    this.tvStatus = tvStatus;
  }

  public abstract void setItem(@Nullable ChangeCardtagBean Item);

  @Nullable
  public ChangeCardtagBean getItem() {
    return mItem;
  }

  @NonNull
  public static ServiceItemActivityChangeCardtagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so every inflate variant ends in the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemActivityChangeCardtagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Casts the generic inflateInternal result; the parent and attach flag go unchanged to the
    // inflater.
    return (ServiceItemActivityChangeCardtagListBinding)ViewDataBinding.<ServiceItemActivityChangeCardtagListBinding>inflateInternal(inflater, R.layout.service_item_activity_change_cardtag_list, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ServiceItemActivityChangeCardtagListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceItemActivityChangeCardtagListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // Inflates without a parent and without attaching, leaving the caller to add the returned
    // root.
    return (ServiceItemActivityChangeCardtagListBinding)ViewDataBinding.<ServiceItemActivityChangeCardtagListBinding>inflateInternal(inflater, R.layout.service_item_activity_change_cardtag_list, null, false, _bindingComponent);
  }

  public static ServiceItemActivityChangeCardtagListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceItemActivityChangeCardtagListBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Attaches a binding to a view already inflated from this layout, found through the layout id.
    return (ServiceItemActivityChangeCardtagListBinding)bind(_bindingComponent, view, R.layout.service_item_activity_change_cardtag_list);
  }
}
