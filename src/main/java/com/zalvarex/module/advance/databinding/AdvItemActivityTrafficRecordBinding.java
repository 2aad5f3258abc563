/*
 * Declares the row binding for a traffic record list item. It holds the thirteen views of the
 * layout as public final fields and the record shown in them, and offers static factories that
 * inflate the layout or attach to an already inflated view. setInfo is abstract, so a concrete
 * subclass decides how the record reaches the views. The inflate and bind overloads without a
 * component argument forward to the ones that take DataBindingUtil's default component.
 */
package com.zalvarex.module.advance.databinding;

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

import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.AdvTrafficRecordInfo;

public abstract class AdvItemActivityTrafficRecordBinding extends ViewDataBinding {
  /**
   * The current record, returned as set by getInfo; it may be null.
   */
  @Bindable
  protected AdvTrafficRecordInfo mInfo;

  public final ImageView ivOpenMore;

  public final LinearLayout llData;

  public final LinearLayout llServiceCharge;

  public final LinearLayout llToll;

  public final TextView tvAmount;

  public final TextView tvEnd;

  public final TextView tvEndTime;

  public final TextView tvQuestions;

  public final TextView tvServiceCharge;

  public final TextView tvStart;

  public final TextView tvStartTime;

  public final TextView tvText;

  public final TextView tvToll;

  /**
   * The views arrive already cast from the subclass's bindings array, and this constructor only
   * stores them.
   */
  protected AdvItemActivityTrafficRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivOpenMore, LinearLayout llData, LinearLayout llServiceCharge,
      LinearLayout llToll, TextView tvAmount, TextView tvEnd, TextView tvEndTime,
      TextView tvQuestions, TextView tvServiceCharge, TextView tvStart, TextView tvStartTime,
      TextView tvText, TextView tvToll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOpenMore = ivOpenMore;
    this.llData = llData;
    this.llServiceCharge = llServiceCharge;
    this.llToll = llToll;
    this.tvAmount = tvAmount;
    this.tvEnd = tvEnd;
    this.tvEndTime = tvEndTime;
    this.tvQuestions = tvQuestions;
    this.tvServiceCharge = tvServiceCharge;
    this.tvStart = tvStart;
    this.tvStartTime = tvStartTime;
    this.tvText = tvText;
    this.tvToll = tvToll;
  }

  /**
   * In AdvItemActivityTrafficRecordBindingImpl this stores the record and schedules a rebind
   * rather than writing the views at once.
   */
  public abstract void setInfo(@Nullable AdvTrafficRecordInfo info);

  @Nullable
  public AdvTrafficRecordInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static AdvItemActivityTrafficRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with false, root only supplies
    // layout parameters and the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemActivityTrafficRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvItemActivityTrafficRecordBinding>inflateInternal(inflater, R.layout.adv_item_activity_traffic_record, root, attachToRoot, component);
  }

  @NonNull
  public static AdvItemActivityTrafficRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the layout's root are not applied at
    // inflate time.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvItemActivityTrafficRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdvItemActivityTrafficRecordBinding>inflateInternal(inflater, R.layout.adv_item_activity_traffic_record, null, false, component);
  }

  public static AdvItemActivityTrafficRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvItemActivityTrafficRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from adv_item_activity_traffic_record.
    return (AdvItemActivityTrafficRecordBinding)bind(component, view, R.layout.adv_item_activity_traffic_record);
  }
}
