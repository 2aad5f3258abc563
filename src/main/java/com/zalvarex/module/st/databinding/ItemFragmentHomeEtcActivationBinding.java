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
import com.zalvarex.module.st.bean.OrderInfo;

/**
 * Binding for item_fragment_home_etc_activation. It exposes six id'd views and one bindable
 * variable, order, which the concrete subclass turns into the plate number and status text.
 */
public abstract class ItemFragmentHomeEtcActivationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnActivation;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCardID;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  protected OrderInfo mOrder;

  /**
   * The view fields are assigned once here and stay fixed afterwards.
   */
  protected ItemFragmentHomeEtcActivationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnActivation, TextView tvAmount, TextView tvCardID,
      TextView tvDate, TextView tvLicensePlate, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivation = btnActivation;
    this.tvAmount = tvAmount;
    this.tvCardID = tvCardID;
    this.tvDate = tvDate;
    this.tvLicensePlate = tvLicensePlate;
    this.tvStatus = tvStatus;
  }

  @Nullable
  public OrderInfo getOrder() {
    return mOrder;
  }

  /**
   * The subclass records the change and schedules a rebind, so the views update on the next
   * binding pass, not inside this call.
   */
  public abstract void setOrder(@Nullable OrderInfo order);

  @NonNull
  public static ItemFragmentHomeEtcActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent because DataBindingComponent is defined in module
   * com.android.databinding:library That make difficulties for usage Data Binding
   * in Application modules. The second reason is that often there is no need to use
   * an instance of DataBindingComponent.
   * 
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemFragmentHomeEtcActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root, so root must be non-null.
    return ViewDataBinding.<ItemFragmentHomeEtcActivationBinding>inflateInternal(inflater, R.layout.item_fragment_home_etc_activation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFragmentHomeEtcActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent because DataBindingComponent is defined in module
   * com.android.databinding:library That make difficulties for usage Data Binding
   * in Application modules. The second reason is that often there is no need to use
   * an instance of DataBindingComponent.
   * 
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemFragmentHomeEtcActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so parent layout params are not applied.
    return ViewDataBinding.<ItemFragmentHomeEtcActivationBinding>inflateInternal(inflater, R.layout.item_fragment_home_etc_activation, null, false, component);
  }

  @NonNull
  public static ItemFragmentHomeEtcActivationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent because DataBindingComponent is defined in module
   * com.android.databinding:library That make difficulties for usage Data Binding
   * in Application modules. The second reason is that often there is no need to use
   * an instance of DataBindingComponent.
   * 
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemFragmentHomeEtcActivationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_fragment_home_etc_activation.
    return (ItemFragmentHomeEtcActivationBinding)bind(component, view, R.layout.item_fragment_home_etc_activation);
  }
}
