/*
 * Typed view holder for the service_activity_road_reascue_success layout: a resubmit button, a
 * status image and two text views for status and message. Instances are produced by inflating that
 * layout or by binding to a view inflated from it. Overloads that omit the component use the
 * process-wide default DataBindingComponent.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

/**
 * Holds only view references and has no bindable variables, so the calling code fills tvStatus,
 * tvMessage and ivStatus by hand.
 */
public abstract class ServiceActivityRoadReascueSuccessBinding extends ViewDataBinding {

  public final Button btnResubmit;
  public final ImageView ivStatus;
  public final TextView tvMessage;
  public final TextView tvStatus;

  /**
   * The four views follow the component, root and local field count in alphabetical order: button,
   * image, message, status.
   */
  protected ServiceActivityRoadReascueSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnResubmit, ImageView ivStatus, TextView tvMessage,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResubmit = btnResubmit;
    this.ivStatus = ivStatus;
    this.tvMessage = tvMessage;
    this.tvStatus = tvStatus;
  }

  public static ServiceActivityRoadReascueSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityRoadReascueSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The inflater's context decides theming and resources for the new tree; this method only
    // fixes which layout is inflated.
    return ViewDataBinding.<ServiceActivityRoadReascueSuccessBinding>inflateInternal(inflater, R.layout.service_activity_road_reascue_success, root, attachToRoot, component);
  }

  public static ServiceActivityRoadReascueSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityRoadReascueSuccessBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing null and false makes this equivalent to inflating a standalone screen whose root the
    // caller attaches later.
    return ViewDataBinding.<ServiceActivityRoadReascueSuccessBinding>inflateInternal(inflater, R.layout.service_activity_road_reascue_success, null, false, component);
  }

  public static ServiceActivityRoadReascueSuccessBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityRoadReascueSuccessBinding bind(View view, Object component) {
    // Reuses an existing view tree instead of inflating a new one, so the view must come from this
    // same layout.
    return (ServiceActivityRoadReascueSuccessBinding) bind(component, view, R.layout.service_activity_road_reascue_success);
  }
}
