/*
 * Declares the typed view fields for the service_dialog_select_reason layout and the static
 * factories that create it. The layout holds a reason list, a free-text field, a confirm button, a
 * close icon, two header and menu containers and a backdrop. The inflate overloads converge on
 * inflateInternal with R.layout.service_dialog_select_reason. The bind overloads converge on the
 * base bind with the same id. The constructor copies its eight view arguments into final fields,
 * so a binding's view references never change after creation.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.service.R;

/**
 * Binding for service_dialog_select_reason: reason list, free-text input and confirm button in a
 * bottom menu.
 */
public abstract class ServiceDialogSelectReasonBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is non-null and assigned once in the constructor.
   */
  @NonNull
  public final Button btnOK;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final FrameLayout flBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlMenu;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final View viewBackground;

  protected ServiceDialogSelectReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOK, EditText etReason, FrameLayout flBtn, ImageView ivClose,
      RelativeLayout rlMenu, RelativeLayout rlTitle, RecyclerView rvData, View viewBackground) {
    // The superclass records the component, root and observable field count. The eight views
    // follow in declaration order.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOK = btnOK;
    this.etReason = etReason;
    this.flBtn = flBtn;
    this.ivClose = ivClose;
    this.rlMenu = rlMenu;
    this.rlTitle = rlTitle;
    this.rvData = rvData;
    this.viewBackground = viewBackground;
  }

  @NonNull
  public static ServiceDialogSelectReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceDialogSelectReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.service_dialog_select_reason under root. The result is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ServiceDialogSelectReasonBinding>inflateInternal(inflater, R.layout.service_dialog_select_reason, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceDialogSelectReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view stays detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceDialogSelectReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ServiceDialogSelectReasonBinding>inflateInternal(inflater, R.layout.service_dialog_select_reason, null, false, component);
  }

  public static ServiceDialogSelectReasonBinding bind(@NonNull View view) {
    // Wraps a view inflated earlier from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceDialogSelectReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind build the binding class for this layout. The cast narrows
    // the general result to this type.
    return (ServiceDialogSelectReasonBinding)bind(component, view, R.layout.service_dialog_select_reason);
  }
}
