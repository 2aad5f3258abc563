/*
 * Exposes ten views of the butout_item_activity_arrears_record layout (an ImageView, a
 * LinearLayout, six TextViews and two plain Views) and holds two bindable inputs: an
 * ArrearsRecordInfo record and a head string. The setters are abstract, so a subclass decides how
 * each input is stored and when the views refresh. The getters only return the last stored value.
 * The static factories inflate or bind this layout through ViewDataBinding, with the default
 * binding component unless one is supplied.
 */
package com.zalvarex.module.butout.databinding;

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

import com.zalvarex.module.butout.R;
import com.zalvarex.module.butout.bean.ArrearsRecordInfo;

public abstract class ButoutItemActivityArrearsRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvLicensePlateColor;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartTime;

  /**
   * viewEnd and viewStrat are plain Views, so only View methods apply to them without a cast.
   */
  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewStrat;

  /**
   * Null until a subclass's setInfo stores a value; getInfo returns it as is.
   */
  @Bindable
  protected ArrearsRecordInfo mInfo;

  /**
   * Likewise null until setHead stores a value, and read back unchanged by getHead.
   */
  @Bindable
  protected String mHead;

  protected ButoutItemActivityArrearsRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHead, LinearLayout llData, TextView tvEnd,
      TextView tvEndTime, TextView tvLicensePlate, TextView tvLicensePlateColor, TextView tvStart,
      TextView tvStartTime, View viewEnd, View viewStrat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.llData = llData;
    this.tvEnd = tvEnd;
    this.tvEndTime = tvEndTime;
    this.tvLicensePlate = tvLicensePlate;
    this.tvLicensePlateColor = tvLicensePlateColor;
    this.tvStart = tvStart;
    this.tvStartTime = tvStartTime;
    this.viewEnd = viewEnd;
    this.viewStrat = viewStrat;
  }

  /**
   * A subclass must store the value in mInfo for getInfo to return it.
   */
  public abstract void setInfo(@Nullable ArrearsRecordInfo info);

  @Nullable
  public ArrearsRecordInfo getInfo() {
    return mInfo;
  }

  public abstract void setHead(@Nullable String head);

  @Nullable
  public String getHead() {
    return mHead;
  }

  /**
   * Inflates detached, with no parent and no layout params taken from one.
   */
  @NonNull
  public static ButoutItemActivityArrearsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButoutItemActivityArrearsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ButoutItemActivityArrearsRecordBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.butout_item_activity_arrears_record, null, false, component);
  }

  /**
   * Passing a parent with attachToRoot false gives the item root the parent's layout params
   * without adding it to that parent.
   */
  @NonNull
  public static ButoutItemActivityArrearsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButoutItemActivityArrearsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ButoutItemActivityArrearsRecordBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.butout_item_activity_arrears_record, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from this layout; the cast assumes that layout.
   */
  public static ButoutItemActivityArrearsRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButoutItemActivityArrearsRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ButoutItemActivityArrearsRecordBinding)bind(component, view, R.layout.butout_item_activity_arrears_record);
  }
}
