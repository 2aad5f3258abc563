/*
 * Holds a Button, a RecyclerView and two RadioButtons from the change-cardtag process dialog
 * layout as final fields. It also supplies the usual ways to obtain this binding: inflating
 * service_dialog_change_cardtag_process or binding an existing view. The overloads without a
 * component forward with the default component. The deprecated overloads call inflateInternal or
 * bind and cast to this type. A subclass passes the views into the protected constructor.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.service.R;

public abstract class ServiceDialogChangeCardtagProcessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnKnow;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RadioButton tvTab1;

  @NonNull
  public final RadioButton tvTab2;

  /**
   * The views are stored as given. The two RadioButtons come last, tab 1 before tab 2.
   */
  protected ServiceDialogChangeCardtagProcessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnKnow, RecyclerView rvData, RadioButton tvTab1,
      RadioButton tvTab2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnKnow = btnKnow;
    this.rvData = rvData;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
  }

  @NonNull
  public static ServiceDialogChangeCardtagProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is supplied here, and the other arguments go through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceDialogChangeCardtagProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the dialog content its layout params. attachToRoot true also adds the content to
    // root.
    return (ServiceDialogChangeCardtagProcessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.service_dialog_change_cardtag_process, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceDialogChangeCardtagProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form forwards to the null-root overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceDialogChangeCardtagProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached, so the returned root must be placed by the caller.
    return (ServiceDialogChangeCardtagProcessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.service_dialog_change_cardtag_process, null, false, component);
  }

  public static ServiceDialogChangeCardtagProcessBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout without creating views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceDialogChangeCardtagProcessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the generic bind is narrowed to this binding type for this layout id.
    return (ServiceDialogChangeCardtagProcessBinding)bind(component, view, R.layout.service_dialog_change_cardtag_process);
  }
}
