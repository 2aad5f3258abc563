/*
 * Holds typed references to the process-progress layout's views plus one layout variable, an
 * ApplyRefundInfo, and offers static factories that inflate or bind that layout. The variable
 * comes in through the abstract setInfo, which a concrete subclass implements, and is read back
 * through getInfo from the shared mInfo field. Factory overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated versions, which pass the layout
 * resource id to the data binding library.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.ApplyRefundInfo;

public abstract class AdvActivityProcessProgressBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout consProgress;

  @NonNull
  public final TextView contactWay;

  @NonNull
  public final TextView deviceNo;

  @NonNull
  public final TextView deviceNoLabel;

  @NonNull
  public final TextView etcNo;

  @NonNull
  public final TextView etcNoLabel;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow3;

  @NonNull
  public final ImageView ivAudit;

  @NonNull
  public final ImageView ivCommit;

  @NonNull
  public final ImageView ivRefundSuccess;

  @NonNull
  public final ImageView ivWaitRefund;

  @NonNull
  public final TextView plateNo;

  @NonNull
  public final TextView plateNoLabel;

  @NonNull
  public final TextView reasonLabel;

  @NonNull
  public final TextView refusedReason;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvAudit;

  @NonNull
  public final TextView tvBotTips;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRefundSuccess;

  @NonNull
  public final TextView tvRefusedReason;

  @NonNull
  public final TextView tvWaitRefund;

  @NonNull
  public final TextView upPic;

  @Bindable
  protected ApplyRefundInfo mInfo;

  /**
   * The 27 views arrive in alphabetical order of field name, and a subclass must keep this order.
   * Most are TextViews, so swapping two of them compiles but binds the wrong view.
   */
  protected AdvActivityProcessProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout consProgress, TextView contactWay, TextView deviceNo,
      TextView deviceNoLabel, TextView etcNo, TextView etcNoLabel, ImageView ivArrow1,
      ImageView ivArrow2, ImageView ivArrow3, ImageView ivAudit, ImageView ivCommit,
      ImageView ivRefundSuccess, ImageView ivWaitRefund, TextView plateNo, TextView plateNoLabel,
      TextView reasonLabel, TextView refusedReason, RecyclerView rvPic, TextView tvAudit,
      TextView tvBotTips, TextView tvCommit, TextView tvPhone, TextView tvReason,
      TextView tvRefundSuccess, TextView tvRefusedReason, TextView tvWaitRefund, TextView upPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consProgress = consProgress;
    this.contactWay = contactWay;
    this.deviceNo = deviceNo;
    this.deviceNoLabel = deviceNoLabel;
    this.etcNo = etcNo;
    this.etcNoLabel = etcNoLabel;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.ivAudit = ivAudit;
    this.ivCommit = ivCommit;
    this.ivRefundSuccess = ivRefundSuccess;
    this.ivWaitRefund = ivWaitRefund;
    this.plateNo = plateNo;
    this.plateNoLabel = plateNoLabel;
    this.reasonLabel = reasonLabel;
    this.refusedReason = refusedReason;
    this.rvPic = rvPic;
    this.tvAudit = tvAudit;
    this.tvBotTips = tvBotTips;
    this.tvCommit = tvCommit;
    this.tvPhone = tvPhone;
    this.tvReason = tvReason;
    this.tvRefundSuccess = tvRefundSuccess;
    this.tvRefusedReason = tvRefusedReason;
    this.tvWaitRefund = tvWaitRefund;
    this.upPic = upPic;
  }

  /**
   * Left to the concrete binding. getInfo reads mInfo directly, so an implementation has to store
   * the value there for the getter to return it.
   */
  public abstract void setInfo(@Nullable ApplyRefundInfo info);

  @Nullable
  public ApplyRefundInfo getInfo() {
    // Null before any info has been stored.
    return mInfo;
  }

  @NonNull
  public static AdvActivityProcessProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityProcessProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the tree is added to root. Otherwise root only
    // lends layout parameters.
    return ViewDataBinding.<AdvActivityProcessProgressBinding>inflateInternal(inflater, R.layout.adv_activity_process_progress, root, attachToRoot, component);
  }

  @NonNull
  public static AdvActivityProcessProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityProcessProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no parent layout parameters. mInfo stays null until
    // setInfo is called.
    return ViewDataBinding.<AdvActivityProcessProgressBinding>inflateInternal(inflater, R.layout.adv_activity_process_progress, null, false, component);
  }

  public static AdvActivityProcessProgressBinding bind(@NonNull View view) {
    // For a view already inflated from this layout. Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityProcessProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of this layout. The cast narrows the general binding the base bind
    // returns.
    return (AdvActivityProcessProgressBinding)bind(component, view, R.layout.adv_activity_process_progress);
  }
}
