/*
 * Holds final references to the views of the adv_activity_transfer_etc_mail_into layout, among
 * them the mail number, name, phone, address and message text views and a copy button. The static
 * inflate overloads create the layout through ViewDataBinding.inflateInternal. The bind overloads
 * wrap a view tree that already exists. Overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent(). A subclass locates the views and passes them to the
 * protected constructor, which assigns each field exactly once.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;

public abstract class AdvActivityTransferEtcMailIntoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCopyMail;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final RelativeLayout rlMailNum;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressText;

  @NonNull
  public final TextView tvMailInfoText;

  @NonNull
  public final TextView tvMailNo;

  @NonNull
  public final TextView tvMailText;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Several parameters share the type TextView, so a subclass that passes them in the wrong order
   * still compiles but binds the wrong views to the wrong fields.
   */
  protected AdvActivityTransferEtcMailIntoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCopyMail, LinearLayout layoutAddress,
      RelativeLayout rlMailNum, TextView tvAddress, TextView tvAddressText, TextView tvMailInfoText,
      TextView tvMailNo, TextView tvMailText, TextView tvMessage, TextView tvName, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopyMail = btnCopyMail;
    this.layoutAddress = layoutAddress;
    this.rlMailNum = rlMailNum;
    this.tvAddress = tvAddress;
    this.tvAddressText = tvAddressText;
    this.tvMailInfoText = tvMailInfoText;
    this.tvMailNo = tvMailNo;
    this.tvMailText = tvMailText;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static AdvActivityTransferEtcMailIntoBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the two-argument overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdvActivityTransferEtcMailIntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvActivityTransferEtcMailIntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvActivityTransferEtcMailIntoBinding>inflateInternal(inflater, R.layout.adv_activity_transfer_etc_mail_into, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdvActivityTransferEtcMailIntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attachToRoot is false, the inflated root stays detached. The
    // caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<AdvActivityTransferEtcMailIntoBinding>inflateInternal(inflater, R.layout.adv_activity_transfer_etc_mail_into, null, false, component);
  }

  public static AdvActivityTransferEtcMailIntoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvActivityTransferEtcMailIntoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of adv_activity_transfer_etc_mail_into for the cast to this type to
    // hold.
    return (AdvActivityTransferEtcMailIntoBinding)bind(component, view, R.layout.adv_activity_transfer_etc_mail_into);
  }
}
