/*
 * Declares non-null view fields for the address editing layout: name, phone, address and
 * address-detail inputs, a location icon, its container, a switch and a button. It also declares
 * static factories that either inflate R.layout.activity_edit_address or wrap a view already
 * inflated from it. Each overload without a component forwards to its counterpart with
 * DataBindingUtil.getDefaultComponent(). That counterpart calls inflateInternal or
 * ViewDataBinding.bind with this layout id. The runtime hands back ActivityEditAddressBindingImpl,
 * which fills these fields through the protected constructor.
 */
package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.R;

/**
 * Binding for R.layout.activity_edit_address: the address form.
 */
public abstract class ActivityEditAddressBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEdit;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAddressDetails;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final Switch swDetails;

  /**
   * Views must arrive in exactly this parameter order, since the subclass passes them positionally
   * from its slot array. _localFieldCount is the number of observable fields the subclass tracks,
   * and ActivityEditAddressBindingImpl passes 0.
   */
  protected ActivityEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEdit, EditText etAddress, EditText etAddressDetails, EditText etName,
      EditText etPhone, ImageView ivLocation, RelativeLayout rlAddress, Switch swDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final and set once here, so the view references never change for the life of
    // the binding.
    this.btnEdit = btnEdit;
    this.etAddress = etAddress;
    this.etAddressDetails = etAddressDetails;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivLocation = ivLocation;
    this.rlAddress = rlAddress;
    this.swDetails = swDetails;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at call time, so a component set later through DataBindingUtil
    // applies to later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_edit_address, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: root supplies layout parameters, and the new view is added to
    // it only when attachToRoot is true.
    return ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, R.layout.activity_edit_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_edit_address, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view in a hierarchy itself.
    return ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, R.layout.activity_edit_address, null, false, component);
  }

  public static ActivityEditAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityEditAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of an activity_edit_address layout, so passing
    // a view from any other layout is not valid here.
    return (ActivityEditAddressBinding)bind(component, view, R.layout.activity_edit_address);
  }
}
