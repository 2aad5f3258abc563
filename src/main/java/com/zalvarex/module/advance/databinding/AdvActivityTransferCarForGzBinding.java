/*
 * Holds typed references to the four views of the adv_activity_transfer_car_for_gz layout: two
 * linear layouts and two text views. Callers obtain it from an inflate overload or from bind on an
 * existing root, and ViewDataBinding builds the concrete subclass behind either path. There are no
 * bindable variables, so content is set on the views directly.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;

public abstract class AdvActivityTransferCarForGzBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvStep;

  /**
   * Only subclasses call this. The views are stored once in final fields and are never reassigned.
   */
  protected AdvActivityTransferCarForGzBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBtn, LinearLayout llLayout, TextView tvMessage,
      TextView tvStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBtn = llBtn;
    this.llLayout = llLayout;
    this.tvMessage = tvMessage;
    this.tvStep = tvStep;
  }

  @NonNull
  public static AdvActivityTransferCarForGzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvActivityTransferCarForGzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvActivityTransferCarForGzBinding>inflateInternal(inflater, R.layout.adv_activity_transfer_car_for_gz, root, attachToRoot, component);
  }

  @NonNull
  public static AdvActivityTransferCarForGzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvActivityTransferCarForGzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root comes back detached with no parent layout
    // params.
    return ViewDataBinding.<AdvActivityTransferCarForGzBinding>inflateInternal(inflater, R.layout.adv_activity_transfer_car_for_gz, null, false, component);
  }

  public static AdvActivityTransferCarForGzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityTransferCarForGzBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id adv_activity_transfer_car_for_gz picks the binding, which is then cast to this
    // type.
    return (AdvActivityTransferCarForGzBinding)bind(component, view, R.layout.adv_activity_transfer_car_for_gz);
  }
}
