/*
 * Provides the two TextViews of the activity_change_phone_list layout, tvChangeETCPhone and
 * tvChangePhone, together with the static factories that create this binding. The inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.activity_change_phone_list, and
 * the bind overloads end in ViewDataBinding.bind with the same id. The overloads lacking a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.R;

public abstract class ActivityChangePhoneListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvChangeETCPhone;

  @NonNull
  public final TextView tvChangePhone;

  /**
   * Only subclasses call this. The views must be passed in field order, tvChangeETCPhone before
   * tvChangePhone, because both are TextViews and a swap would compile and silently misassign
   * them.
   */
  protected ActivityChangePhoneListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvChangeETCPhone, TextView tvChangePhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChangeETCPhone = tvChangeETCPhone;
    this.tvChangePhone = tvChangePhone;
  }

  @NonNull
  public static ActivityChangePhoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePhoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePhoneListBinding>inflateInternal(inflater, R.layout.activity_change_phone_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePhoneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePhoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller receives a detached root that it must
    // attach itself.
    return ViewDataBinding.<ActivityChangePhoneListBinding>inflateInternal(inflater, R.layout.activity_change_phone_list, null, false, component);
  }

  public static ActivityChangePhoneListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePhoneListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_change_phone_list layout.
    return (ActivityChangePhoneListBinding)bind(component, view, R.layout.activity_change_phone_list);
  }
}
