/*
 * Declares the view fields for R.layout.activity_setting and the static entry points that inflate
 * or bind that layout. The constructor fills the fields once from views a subclass has already
 * located, and they stay fixed for the binding's life. The inflate and bind overloads without a
 * component fetch DataBindingUtil.getDefaultComponent(). They forward it to the overloads that
 * take the component as Object, which call ViewDataBinding's inflateInternal or bind with the
 * layout id.
 */
package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.R;

/**
 * Binding for R.layout.activity_setting: one row per setting and the push switch.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * All twelve view fields are public and final, so callers read them directly and cannot replace
   * them.
   */
  @NonNull
  public final Switch swPush;

  @NonNull
  public final TextView tvBankCardManage;

  @NonNull
  public final TextView tvCancellationAccount;

  @NonNull
  public final TextView tvDeductionMethod;

  @NonNull
  public final TextView tvFactoring;

  @NonNull
  public final TextView tvFollowUp;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final TextView tvUpdateApp;

  @NonNull
  public final TextView tvUploadLog;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * The views arrive by parameter position and are stored unchanged. A caller that swaps two
   * TextView arguments gets mislabeled fields without any error, because all eleven share one
   * type.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch swPush, TextView tvBankCardManage, TextView tvCancellationAccount,
      TextView tvDeductionMethod, TextView tvFactoring, TextView tvFollowUp, TextView tvLoginOut,
      TextView tvPrivacyAgreement, TextView tvPush, TextView tvUpdateApp, TextView tvUploadLog,
      TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swPush = swPush;
    this.tvBankCardManage = tvBankCardManage;
    this.tvCancellationAccount = tvCancellationAccount;
    this.tvDeductionMethod = tvDeductionMethod;
    this.tvFactoring = tvFactoring;
    this.tvFollowUp = tvFollowUp;
    this.tvLoginOut = tvLoginOut;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvPush = tvPush;
    this.tvUpdateApp = tvUpdateApp;
    this.tvUploadLog = tvUploadLog;
    this.tvUserAgreement = tvUserAgreement;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id itself, so the inflated tree is always R.layout.activity_setting
    // whatever the caller expected.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as a null root with attachToRoot false: the returned root is not attached,
    // and the caller must add it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_setting, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // The view must be the root of an R.layout.activity_setting tree. The overload below casts the
    // result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
