/*
 * Holds typed references to four views of the service_activity_etc_details layout, two
 * LinearLayout containers and two RecyclerViews, and offers static factories that either inflate
 * that layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.service_activity_etc_details. The non-deprecated overloads fill in
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones take the component from the
 * caller.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.service.R;

public abstract class ServiceActivityEtcDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCarInfo;

  @NonNull
  public final LinearLayout llEssential;

  @NonNull
  public final RecyclerView rvCarInfo;

  @NonNull
  public final RecyclerView rvEssentialInfo;

  /**
   * Subclasses pass the found views here; _localFieldCount goes to ViewDataBinding as the number
   * of observable fields it tracks, and the four final fields are never reassigned.
   */
  protected ServiceActivityEtcDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llCarInfo, LinearLayout llEssential, RecyclerView rvCarInfo,
      RecyclerView rvEssentialInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCarInfo = llCarInfo;
    this.llEssential = llEssential;
    this.rvCarInfo = rvCarInfo;
    this.rvEssentialInfo = rvEssentialInfo;
  }

  @NonNull
  public static ServiceActivityEtcDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityEtcDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceActivityEtcDetailsBinding>inflateInternal(inflater, R.layout.service_activity_etc_details, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceActivityEtcDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityEtcDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is inflated detached and without a container's layout
    // parameters.
    return ViewDataBinding.<ServiceActivityEtcDetailsBinding>inflateInternal(inflater, R.layout.service_activity_etc_details, null, false, component);
  }

  public static ServiceActivityEtcDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityEtcDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout; bind maps the existing tree rather than
    // inflating a new one.
    return (ServiceActivityEtcDetailsBinding)bind(component, view, R.layout.service_activity_etc_details);
  }
}
