/*
 * Binds the bank account screen layout to typed references for its ten text views, so callers
 * reach them without looking each one up. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_abc_bank. When a caller passes no
 * binding component, DataBindingUtil's default component is used. No bindable variables are
 * declared here, so the class only exposes views.
 */
package com.zalvarex.module.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.st.R;

public abstract class ActivityAbcBankBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCopyAccount;

  @NonNull
  public final TextView tvCopyCardNo;

  @NonNull
  public final TextView tvCopyRemark;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkText;

  @NonNull
  public final TextView tvText;

  /**
   * Stores the views handed in by the concrete binding; the local field count tells
   * ViewDataBinding how many observable fields to track.
   */
  protected ActivityAbcBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAccount, TextView tvAmount, TextView tvBank, TextView tvCardNo,
      TextView tvCopyAccount, TextView tvCopyCardNo, TextView tvCopyRemark, TextView tvRemark,
      TextView tvRemarkText, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAccount = tvAccount;
    this.tvAmount = tvAmount;
    this.tvBank = tvBank;
    this.tvCardNo = tvCardNo;
    this.tvCopyAccount = tvCopyAccount;
    this.tvCopyCardNo = tvCopyCardNo;
    this.tvCopyRemark = tvCopyRemark;
    this.tvRemark = tvRemark;
    this.tvRemarkText = tvRemarkText;
    this.tvText = tvText;
  }

  /**
   * Simplest form: inflates without a parent, using DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityAbcBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  public static ActivityAbcBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both component-taking forms load R.layout.activity_abc_bank; this one honours the given parent
   * and attach choice.
   */
  @NonNull
  @Deprecated
  public static ActivityAbcBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAbcBankBinding>inflateInternal(inflater, R.layout.activity_abc_bank, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, using the component given.
   */
  @NonNull
  @Deprecated
  public static ActivityAbcBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAbcBankBinding>inflateInternal(inflater, R.layout.activity_abc_bank, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_abc_bank, using the default component.
   */
  public static ActivityAbcBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view with an explicit component; the cast holds because the layout id
   * selects this binding type.
   */
  @Deprecated
  public static ActivityAbcBankBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAbcBankBinding)bind(component, view, R.layout.activity_abc_bank);
  }
}
