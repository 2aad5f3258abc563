package com.zalvarex.bankcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.bankcard.R;
import com.zalvarex.bankcard.bean.AddCardResult;

public abstract class BankcardAddBankcardResultBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @Bindable
  protected AddCardResult mResult;

  protected BankcardAddBankcardResultBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
  }

  public abstract void setResult(@Nullable AddCardResult result);

  @Nullable
  public AddCardResult getResult() {
    return mResult;
  }

  @NonNull
  public static BankcardAddBankcardResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bankcard_add_bankcard_result, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BankcardAddBankcardResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BankcardAddBankcardResultBinding>inflateInternal(inflater, R.layout.bankcard_add_bankcard_result, root, attachToRoot, component);
  }

  @NonNull
  public static BankcardAddBankcardResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.bankcard_add_bankcard_result, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BankcardAddBankcardResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BankcardAddBankcardResultBinding>inflateInternal(inflater, R.layout.bankcard_add_bankcard_result, null, false, component);
  }

  public static BankcardAddBankcardResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static BankcardAddBankcardResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (BankcardAddBankcardResultBinding)bind(component, view, R.layout.bankcard_add_bankcard_result);
  }
}
