/*
 * Exposes views of the activity_pay_sucess layout as typed, non-null fields: a button, a
 * LinearLayout, a TabLayout and four TextViews. Instances come only from the static inflate and
 * bind methods, which hand the layout id to ViewDataBinding.inflateInternal or bind. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones.
 */
package com.zalvarex.module.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.zalvarex.module.st.R;

public abstract class ActivityPaySucessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnActivation;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBleOpen;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvLicensePlate;

  protected ActivityPaySucessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnActivation, LinearLayout llTab, TabLayout tabLayout, TextView tvAmount,
      TextView tvBleOpen, TextView tvCardNo, TextView tvLicensePlate) {
    // _localFieldCount goes straight to the base class, which sizes its observed-field table from
    // it; the seven views are then stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivation = btnActivation;
    this.llTab = llTab;
    this.tabLayout = tabLayout;
    this.tvAmount = tvAmount;
    this.tvBleOpen = tvBleOpen;
    this.tvCardNo = tvCardNo;
    this.tvLicensePlate = tvLicensePlate;
  }

  @NonNull
  public static ActivityPaySucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument form with the default component; attachToRoot decides whether
    // the new tree is added to root or only takes layout params from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaySucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaySucessBinding>inflateInternal(inflater, R.layout.activity_pay_sucess, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaySucessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaySucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree comes back unattached and its root keeps no parent
    // layout params.
    return ViewDataBinding.<ActivityPaySucessBinding>inflateInternal(inflater, R.layout.activity_pay_sucess, null, false, component);
  }

  public static ActivityPaySucessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaySucessBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding class from the given layout id, so the cast holds only for a view
    // inflated from activity_pay_sucess.
    return (ActivityPaySucessBinding)bind(component, view, R.layout.activity_pay_sucess);
  }
}
