/*
 * Holds references to thirteen views of the change-cardtag address dialog layout. These include a
 * Button, a close ImageView, name, phone and address TextViews, a plain background View and a
 * FrameLayout. The binding is created by inflating service_dialog_change_cardtag_addres or by
 * binding an existing view. The component-free overloads pass the default component to the
 * deprecated ones, which do the actual inflating or binding. The Impl below builds an instance by
 * filling its bindings slots and passing them to the protected constructor.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

public abstract class ServiceDialogChangeCardtagAddresBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final RelativeLayout rlAddressTitle;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressText;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final FrameLayout viewLayout;

  /**
   * The Impl passes slots 13, 4, 5, 8, 6, 3, 12, 11, 7, 9, 10, 1 and 2 in this parameter order, so
   * adding or reordering a parameter means changing that call too.
   */
  protected ServiceDialogChangeCardtagAddresBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnMail, ImageView ivClose, LinearLayout layoutAddress,
      LinearLayout llAddress, RelativeLayout rlAddressTitle, RelativeLayout rlTitle,
      TextView tvAddress, TextView tvAddressText, TextView tvAddressTitle, TextView tvName,
      TextView tvPhone, View viewBackground, FrameLayout viewLayout) {
    // _localFieldCount arrives as 0 from the Impl, which matches its lack of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMail = btnMail;
    this.ivClose = ivClose;
    this.layoutAddress = layoutAddress;
    this.llAddress = llAddress;
    this.rlAddressTitle = rlAddressTitle;
    this.rlTitle = rlTitle;
    this.tvAddress = tvAddress;
    this.tvAddressText = tvAddressText;
    this.tvAddressTitle = tvAddressTitle;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.viewBackground = viewBackground;
    this.viewLayout = viewLayout;
  }

  @NonNull
  public static ServiceDialogChangeCardtagAddresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is added here, and the remaining arguments pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceDialogChangeCardtagAddresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the dialog content. attachToRoot decides whether the content
    // is added to root as well.
    return (ServiceDialogChangeCardtagAddresBinding)ViewDataBinding.inflateInternal(inflater, R.layout.service_dialog_change_cardtag_addres, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceDialogChangeCardtagAddresBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component forwarding, for the case with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceDialogChangeCardtagAddresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The returned root is left for the caller, for
    // example a dialog, to install.
    return (ServiceDialogChangeCardtagAddresBinding)ViewDataBinding.inflateInternal(inflater, R.layout.service_dialog_change_cardtag_addres, null, false, component);
  }

  public static ServiceDialogChangeCardtagAddresBinding bind(@NonNull View view) {
    // Wraps views already inflated from this layout and inflates nothing.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceDialogChangeCardtagAddresBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the generic result to this type. The layout id passed here identifies the expected
    // layout.
    return (ServiceDialogChangeCardtagAddresBinding)bind(component, view, R.layout.service_dialog_change_cardtag_addres);
  }
}
