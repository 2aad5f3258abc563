/*
 * Base type for the ETC cancellation check form's binding. It exposes twelve views as final public
 * fields: name, bank, account number, balance and code inputs, front and back card images, a phone
 * label, get-code and send buttons, and an agreement checkbox and label. It declares no variables,
 * so callers read and write these views directly. The static inflate and bind methods build or
 * attach the binding for activity_check_cancellation. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.zalvarex.module.st.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.st.R;

public abstract class ActivityCheckCancellationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etBalance;

  @NonNull
  public final EditText etBank;

  @NonNull
  public final EditText etBankNo;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivCardBack;

  @NonNull
  public final ImageView ivCardFront;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPhone;

  /**
   * Parameters follow the alphabetical order of the field names; the subclass must pass each
   * slot's view in exactly this order, because the types of several neighbours are the same and a
   * swap would not fail.
   */
  protected ActivityCheckCancellationBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnGetCode, Button btnSend, CheckBox cbAgreement, EditText etBalance, EditText etBank, EditText etBankNo, EditText etCode, EditText etName, ImageView ivCardBack, ImageView ivCardFront, TextView tvAgreement, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.btnSend = btnSend;
    this.cbAgreement = cbAgreement;
    this.etBalance = etBalance;
    this.etBank = etBank;
    this.etBankNo = etBankNo;
    this.etCode = etCode;
    this.etName = etName;
    this.ivCardBack = ivCardBack;
    this.ivCardFront = ivCardFront;
    this.tvAgreement = tvAgreement;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ActivityCheckCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component; attachToRoot true adds the inflated hierarchy
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_check_cancellation and returns its binding typed as this
    // class.
    return ViewDataBinding.<ActivityCheckCancellationBinding>inflateInternal(inflater, R.layout.activity_check_cancellation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<ActivityCheckCancellationBinding>inflateInternal(inflater, R.layout.activity_check_cancellation, null, false, component);
  }

  public static ActivityCheckCancellationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckCancellationBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for a view that already holds this layout and casts it to this type.
    return (ActivityCheckCancellationBinding)bind(component, view, R.layout.activity_check_cancellation);
  }
}
