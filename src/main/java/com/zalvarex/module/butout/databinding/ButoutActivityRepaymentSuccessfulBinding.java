/*
 * Declares the binding for the repayment-successful layout, whose only id-bearing view is the
 * btnOK button. Inflate overloads without a component forward to deprecated ones that pass the
 * layout id to ViewDataBinding, which creates the concrete binding. The bind overloads wrap a view
 * already inflated from this layout.
 */
package com.zalvarex.module.butout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.butout.R;

/**
 * Abstract base; a subclass finds btnOK in the tree and passes it to the constructor.
 */
public abstract class ButoutActivityRepaymentSuccessfulBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOK;

  /**
   * Only stores the button; ViewDataBinding takes the root and the count of observable fields.
   */
  protected ButoutActivityRepaymentSuccessfulBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOK) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOK = btnOK;
  }

  @NonNull
  public static ButoutActivityRepaymentSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButoutActivityRepaymentSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates butout_activity_repayment_successful, adding it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ButoutActivityRepaymentSuccessfulBinding>inflateInternal(inflater, R.layout.butout_activity_repayment_successful, root, attachToRoot, component);
  }

  @NonNull
  public static ButoutActivityRepaymentSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButoutActivityRepaymentSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root and no attaching, the view is returned detached for the caller to place.
    return ViewDataBinding.<ButoutActivityRepaymentSuccessfulBinding>inflateInternal(inflater, R.layout.butout_activity_repayment_successful, null, false, component);
  }

  public static ButoutActivityRepaymentSuccessfulBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButoutActivityRepaymentSuccessfulBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of this layout, since the binding class is resolved from
    // its layout id.
    return (ButoutActivityRepaymentSuccessfulBinding)bind(component, view, R.layout.butout_activity_repayment_successful);
  }
}
