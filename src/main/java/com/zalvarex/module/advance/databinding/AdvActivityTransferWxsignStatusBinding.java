/*
 * Holds final references to the views of the adv_activity_transfer_wxsign_status layout: a status
 * icon and status text, message, notice and other-info text views, and a next button inside a
 * button row. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal with this layout's id. The bind overloads attach to a view that
 * was already inflated. Leaving out the component argument selects
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views through the protected
 * constructor, which stores each one once.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;

public abstract class AdvActivityTransferWxsignStatusBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvOtherInfo;

  @NonNull
  public final TextView tvStatus;

  /**
   * Every field is final and set only here, so each reference stays fixed for the binding's
   * lifetime.
   */
  protected AdvActivityTransferWxsignStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, ImageView ivStatus, LinearLayout llBtn,
      TextView tvMessage, TextView tvNotice, TextView tvOtherInfo, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.ivStatus = ivStatus;
    this.llBtn = llBtn;
    this.tvMessage = tvMessage;
    this.tvNotice = tvNotice;
    this.tvOtherInfo = tvOtherInfo;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static AdvActivityTransferWxsignStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the overload that inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdvActivityTransferWxsignStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityTransferWxsignStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as part of this call.
    return ViewDataBinding.<AdvActivityTransferWxsignStatusBinding>inflateInternal(inflater, R.layout.adv_activity_transfer_wxsign_status, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdvActivityTransferWxsignStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdvActivityTransferWxsignStatusBinding>inflateInternal(inflater, R.layout.adv_activity_transfer_wxsign_status, null, false, component);
  }

  public static AdvActivityTransferWxsignStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityTransferWxsignStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of adv_activity_transfer_wxsign_status for the cast to succeed.
    return (AdvActivityTransferWxsignStatusBinding)bind(component, view, R.layout.adv_activity_transfer_wxsign_status);
  }
}
