/*
 * Declares the view fields of the refund-application layout and one bindable value, the
 * ApplyRefundActivity that handles its clicks. The constructor only stores the views handed over
 * by a concrete subclass, and setActivity is left abstract so that subclass can mark the value
 * dirty and request a rebind. All the static inflate and bind methods pass the same layout
 * resource to the data binding library. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.activity.preorder.ApplyRefundActivity;

public abstract class AdvActivityApplyRefundBinding extends ViewDataBinding {
  @NonNull
  public final TextView contactWay;

  @NonNull
  public final TextView deviceNo;

  @NonNull
  public final EditText etDeviceNo;

  @NonNull
  public final EditText etEtcNo;

  @NonNull
  public final TextView etcNo;

  @NonNull
  public final FrameLayout flCommit;

  @NonNull
  public final TextView lookEtc;

  @NonNull
  public final TextView lookObu;

  @NonNull
  public final TextView picTips;

  @NonNull
  public final TextView plateNo;

  @NonNull
  public final TextView reasonLabel;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvBotTips;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView upPic;

  /**
   * Null until setActivity is called; the subclass reads it only when a view is clicked.
   */
  @Bindable
  protected ApplyRefundActivity mActivity;

  protected AdvActivityApplyRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contactWay, TextView deviceNo, EditText etDeviceNo, EditText etEtcNo, TextView etcNo,
      FrameLayout flCommit, TextView lookEtc, TextView lookObu, TextView picTips, TextView plateNo,
      TextView reasonLabel, RecyclerView rvPic, TextView tvBotTips, TextView tvPhone,
      TextView tvPlateNo, TextView tvReason, TextView upPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactWay = contactWay;
    this.deviceNo = deviceNo;
    this.etDeviceNo = etDeviceNo;
    this.etEtcNo = etEtcNo;
    this.etcNo = etcNo;
    this.flCommit = flCommit;
    this.lookEtc = lookEtc;
    this.lookObu = lookObu;
    this.picTips = picTips;
    this.plateNo = plateNo;
    this.reasonLabel = reasonLabel;
    this.rvPic = rvPic;
    this.tvBotTips = tvBotTips;
    this.tvPhone = tvPhone;
    this.tvPlateNo = tvPlateNo;
    this.tvReason = tvReason;
    this.upPic = upPic;
  }

  /**
   * Implemented by the subclass, which also flags the change and schedules a rebind.
   */
  public abstract void setActivity(@Nullable ApplyRefundActivity activity);

  @Nullable
  public ApplyRefundActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static AdvActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdvActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // All inflate paths end here with the refund layout resource, and the result is cast to this
    // type.
    return (AdvActivityApplyRefundBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adv_activity_apply_refund, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static AdvActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root view's layout parameters are not resolved against any container and
    // the view is left unattached.
    return (AdvActivityApplyRefundBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adv_activity_apply_refund, null, false, bindingComponent);
  }

  public static AdvActivityApplyRefundBinding bind(@NonNull View view) {
    // Wraps an already inflated view tree of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityApplyRefundBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout resource is passed along so the library can match the view to this binding type
    // before the cast.
    return (AdvActivityApplyRefundBinding)bind(bindingComponent, view, R.layout.adv_activity_apply_refund);
  }
}
