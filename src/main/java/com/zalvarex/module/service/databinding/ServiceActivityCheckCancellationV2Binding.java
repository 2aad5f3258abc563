/*
 * Declares handles for the views of the service_activity_check_cancellation_v2 layout and static
 * factories for the binding. The inflate overloads reach ViewDataBinding.inflateInternal with that
 * layout id, and the bind overloads reach ViewDataBinding.bind. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent. The fields are final and filled once by the protected
 * constructor, which the layout's concrete subclass calls with views it has already cast.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

public abstract class ServiceActivityCheckCancellationV2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBackDelete;

  @NonNull
  public final ImageView ivCardBack;

  @NonNull
  public final ImageView ivCardFront;

  @NonNull
  public final ImageView ivFrontDelete;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvPromptInfo;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final FrameLayout viewCustomerService;

  /**
   * Parameters follow field names alphabetically (btnSend, cbAgreement, etName, ivBackDelete,
   * ...). Adding a view means inserting it by name here and in the subclass call.
   */
  protected ServiceActivityCheckCancellationV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSend, CheckBox cbAgreement, EditText etName,
      ImageView ivBackDelete, ImageView ivCardBack, ImageView ivCardFront,
      ImageView ivFrontDelete, LinearLayout llName, TextView tvAgreement,
      TextView tvCustomerService, TextView tvPromptInfo, TextView tvReason,
      FrameLayout viewCustomerService) {
    // The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.cbAgreement = cbAgreement;
    this.etName = etName;
    this.ivBackDelete = ivBackDelete;
    this.ivCardBack = ivCardBack;
    this.ivCardFront = ivCardFront;
    this.ivFrontDelete = ivFrontDelete;
    this.llName = llName;
    this.tvAgreement = tvAgreement;
    this.tvCustomerService = tvCustomerService;
    this.tvPromptInfo = tvPromptInfo;
    this.tvReason = tvReason;
    this.viewCustomerService = viewCustomerService;
  }

  @NonNull
  public static ServiceActivityCheckCancellationV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityCheckCancellationV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here with the v2 layout id. attachToRoot follows the usual
    // LayoutInflater meaning.
    return ViewDataBinding.<ServiceActivityCheckCancellationV2Binding>inflateInternal(inflater, R.layout.service_activity_check_cancellation_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceActivityCheckCancellationV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceActivityCheckCancellationV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root unattached.
    return ViewDataBinding.<ServiceActivityCheckCancellationV2Binding>inflateInternal(inflater, R.layout.service_activity_check_cancellation_v2, null, false, component);
  }

  public static ServiceActivityCheckCancellationV2Binding bind(@NonNull View view) {
    // Binds a view already inflated from the v2 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceActivityCheckCancellationV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Succeeds only for a view whose layout maps to a subclass of this type.
    return (ServiceActivityCheckCancellationV2Binding)bind(component, view, R.layout.service_activity_check_cancellation_v2);
  }
}
