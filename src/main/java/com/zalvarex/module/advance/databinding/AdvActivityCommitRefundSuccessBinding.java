/*
 * Abstract binding for the refund-success layout. It holds one tips text and a bindable activity
 * variable. The concrete setter, setActivity, writes mActivity and getActivity reads it back. The
 * inflate and bind overloads resolve this layout id through ViewDataBinding and cast the result,
 * using the default component when none is given.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.activity.preorder.CommitRefundSuccessActivity;

public abstract class AdvActivityCommitRefundSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTips;

  /**
   * Marked bindable so that property-change notifications under BR.activity can reach listeners. A
   * subclass writes it through setActivity.
   */
  @Bindable
  protected CommitRefundSuccessActivity mActivity;

  /**
   * Stores the single view passed in; no variable value is set here.
   */
  protected AdvActivityCommitRefundSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTips = tvTips;
  }

  /**
   * Implementations store the activity and schedule a rebind; null is allowed.
   */
  public abstract void setActivity(@Nullable CommitRefundSuccessActivity activity);

  @Nullable
  public CommitRefundSuccessActivity getActivity() {
    // Returns null until setActivity has been called.
    return mActivity;
  }

  @NonNull
  public static AdvActivityCommitRefundSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A true attachToRoot adds the view to root; false uses root only for its layout params.
   */
  @Deprecated
  @NonNull
  public static AdvActivityCommitRefundSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvActivityCommitRefundSuccessBinding>inflateInternal(inflater, R.layout.adv_activity_commit_refund_success, root, attachToRoot, component);
  }

  @NonNull
  public static AdvActivityCommitRefundSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with a null parent and no attachment.
   */
  @Deprecated
  @NonNull
  public static AdvActivityCommitRefundSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdvActivityCommitRefundSuccessBinding>inflateInternal(inflater, R.layout.adv_activity_commit_refund_success, null, false, component);
  }

  public static AdvActivityCommitRefundSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding finds or creates for this view and layout id.
   */
  @Deprecated
  public static AdvActivityCommitRefundSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdvActivityCommitRefundSuccessBinding)bind(component, view, R.layout.adv_activity_commit_refund_success);
  }
}
