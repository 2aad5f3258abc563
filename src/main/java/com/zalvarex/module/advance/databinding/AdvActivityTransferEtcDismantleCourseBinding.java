/*
 * Declares the two views with ids in its layout, a Button and a RecyclerView, as public final
 * fields, and offers static inflate and bind entry points. The inflate variants inflate the layout
 * through ViewDataBinding.inflateInternal and return the binding cast to this type; the bind
 * variants wrap an existing view. The overloads without a component parameter forward
 * DataBindingUtil's default component.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;

/**
 * Base binding for R.layout.adv_activity_transfer_etc_dismantle_course: one final field per view with an id.
 */
public abstract class AdvActivityTransferEtcDismantleCourseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnChangeCradtag;

  /**
   * Shows no rows until a layout manager and adapter are set on it; this class sets neither.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvData;

  /**
   * The subclass passes views already cast from the mapped array, and the local field count it
   * passes says how many observables it tracks.
   */
  protected AdvActivityTransferEtcDismantleCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnChangeCradtag, androidx.recyclerview.widget.RecyclerView rvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeCradtag = btnChangeCradtag;
    this.rvData = rvData;
  }

  @NonNull
  public static AdvActivityTransferEtcDismantleCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityTransferEtcDismantleCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvActivityTransferEtcDismantleCourseBinding>inflateInternal(inflater, R.layout.adv_activity_transfer_etc_dismantle_course, root, attachToRoot, component);
  }

  @NonNull
  public static AdvActivityTransferEtcDismantleCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityTransferEtcDismantleCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes, and the view is
    // returned unattached.
    return ViewDataBinding.<AdvActivityTransferEtcDismantleCourseBinding>inflateInternal(inflater, R.layout.adv_activity_transfer_etc_dismantle_course, null, false, component);
  }

  public static AdvActivityTransferEtcDismantleCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityTransferEtcDismantleCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (AdvActivityTransferEtcDismantleCourseBinding)bind(component, view, R.layout.adv_activity_transfer_etc_dismantle_course);
  }
}
