package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.R;
import com.zalvarex.app.res.AgreementCarRes;

/**
 * Binding for one activity_item_agreement_car row. Its variable item is the AgreementCarRes shown.
 */
public abstract class ActivityItemAgreementCarBinding extends ViewDataBinding {
  @Bindable
  protected AgreementCarRes mItem;

  protected ActivityItemAgreementCarBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AgreementCarRes item);

  @Nullable
  public AgreementCarRes getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityItemAgreementCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_item_agreement_car, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityItemAgreementCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityItemAgreementCarBinding>inflateInternal(inflater, R.layout.activity_item_agreement_car, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityItemAgreementCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_item_agreement_car, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityItemAgreementCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityItemAgreementCarBinding>inflateInternal(inflater, R.layout.activity_item_agreement_car, null, false, component);
  }

  public static ActivityItemAgreementCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityItemAgreementCarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityItemAgreementCarBinding)bind(component, view, R.layout.activity_item_agreement_car);
  }
}
