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
import com.zalvarex.app.res.AgreementRes;

/**
 * Binding for one activity_item_agreement row. Its variable item is the AgreementRes shown.
 */
public abstract class ActivityItemAgreementBinding extends ViewDataBinding {
  @Bindable
  protected AgreementRes mItem;

  protected ActivityItemAgreementBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AgreementRes item);

  @Nullable
  public AgreementRes getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityItemAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_item_agreement, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityItemAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityItemAgreementBinding>inflateInternal(inflater, R.layout.activity_item_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityItemAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_item_agreement, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityItemAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityItemAgreementBinding>inflateInternal(inflater, R.layout.activity_item_agreement, null, false, component);
  }

  public static ActivityItemAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityItemAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityItemAgreementBinding)bind(component, view, R.layout.activity_item_agreement);
  }
}
