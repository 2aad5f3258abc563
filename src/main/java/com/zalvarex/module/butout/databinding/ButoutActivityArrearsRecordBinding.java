/*
 * Declares typed, non-null references to the views of the arrears-record layout, plus static
 * factories that either inflate that layout or bind a view already inflated from it. Each overload
 * without a component argument forwards to one that takes DataBindingUtil's default component.
 * Those overloads hand the layout id to ViewDataBinding, which creates the concrete binding. The
 * constructor only stores the views it receives; finding them in the tree is the subclass's job.
 */
package com.zalvarex.module.butout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvarex.module.butout.R;

/**
 * Abstract so that the Impl subclass supplies the view lookup. Callers hold this type and reach
 * the views through its public final fields.
 */
public abstract class ButoutActivityArrearsRecordBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Button btnYXTArrears;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RelativeLayout rvYXTArrears;

  @NonNull
  public final TextView tvArrearsText;

  @NonNull
  public final TextView tvYXTArrearsTitle;

  @NonNull
  public final SmartRefreshLayout viewRefreshLayout;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields this binding may watch. The
   * Impl passes 0 because the layout observes nothing.
   */
  protected ButoutActivityArrearsRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarLayout, Button btnYXTArrears, RecyclerView rvData,
      RelativeLayout rvYXTArrears, TextView tvArrearsText, TextView tvYXTArrearsTitle,
      SmartRefreshLayout viewRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.btnYXTArrears = btnYXTArrears;
    this.rvData = rvData;
    this.rvYXTArrears = rvYXTArrears;
    this.tvArrearsText = tvArrearsText;
    this.tvYXTArrearsTitle = tvYXTArrearsTitle;
    this.viewRefreshLayout = viewRefreshLayout;
  }

  @NonNull
  public static ButoutActivityArrearsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButoutActivityArrearsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding made for it. The view
    // is added to root only when attachToRoot is true.
    return ViewDataBinding.<ButoutActivityArrearsRecordBinding>inflateInternal(inflater, R.layout.butout_activity_arrears_record, root, attachToRoot, component);
  }

  @NonNull
  public static ButoutActivityArrearsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButoutActivityArrearsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view stands alone, and the layout parameters on
    // its XML root are not resolved against any parent.
    return ViewDataBinding.<ButoutActivityArrearsRecordBinding>inflateInternal(inflater, R.layout.butout_activity_arrears_record, null, false, component);
  }

  public static ButoutActivityArrearsRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButoutActivityArrearsRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of butout_activity_arrears_record, since the binding
    // class is found through that layout id.
    return (ButoutActivityArrearsRecordBinding)bind(component, view, R.layout.butout_activity_arrears_record);
  }
}
