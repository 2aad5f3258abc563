/*
 * Declares the base binding for the "my" order row. It exposes the details button, the
 * plate-colour TextView and the status TextView as public final fields, and keeps the bound
 * EtcOrderBean in the bindable field mOrder. Static inflate and bind overloads return an instance
 * for item_activity_my_etc. The overloads that take no component supply the default one. The
 * subclass implements setOrder and redraws the row whenever the order changes.
 */
package com.zalvarex.module.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.st.R;
import com.zalvarex.module.st.bean.EtcOrderBean;

public abstract class ItemActivityMyEtcBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDetails;

  @NonNull
  public final TextView tvLicensePlateColor;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  protected EtcOrderBean mOrder;

  protected ItemActivityMyEtcBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDetails, TextView tvLicensePlateColor, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetails = btnDetails;
    this.tvLicensePlateColor = tvLicensePlateColor;
    this.tvStatus = tvStatus;
  }

  public abstract void setOrder(@Nullable EtcOrderBean order);

  @Nullable
  public EtcOrderBean getOrder() {
    return mOrder;
  }

  @NonNull
  public static ItemActivityMyEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and delegates to the explicit-component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityMyEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout resource id and attaches to root only when attachToRoot is true.
    return ViewDataBinding.<ItemActivityMyEtcBinding>inflateInternal(inflater, R.layout.item_activity_my_etc, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityMyEtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityMyEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller attaches the returned root view.
    return ViewDataBinding.<ItemActivityMyEtcBinding>inflateInternal(inflater, R.layout.item_activity_my_etc, null, false, component);
  }

  public static ItemActivityMyEtcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActivityMyEtcBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for an already-inflated view of this layout to this type.
    return (ItemActivityMyEtcBinding)bind(component, view, R.layout.item_activity_my_etc);
  }
}
