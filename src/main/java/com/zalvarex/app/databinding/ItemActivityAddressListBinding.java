/*
 * Exposes the views of one address row from item_activity_address_list together with one bindable
 * Address variable. A caller inflates or binds the row and passes an Address to setItem. The
 * concrete subclass keeps it in mItem and fills the name, address and default-marker views from
 * it. The edit, delete, corner and divider views are only exposed for the caller to wire up, and
 * getItem returns whatever was last set, which may be null.
 */
package com.zalvarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.R;
import com.zalvarex.common.bean.Address;

/**
 * setItem is abstract so the subclass can record the change and schedule a rebind each time the
 * address is replaced.
 */
public abstract class ItemActivityAddressListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelectCorner;

  @NonNull
  public final RelativeLayout layoutAddrss;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvIsDefault;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewDiving;

  @Nullable
  @Bindable
  protected Address mItem;

  protected ItemActivityAddressListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSelectCorner, RelativeLayout layoutAddrss,
      TextView tvAddress, TextView tvDelete, TextView tvEdit, TextView tvIsDefault,
      TextView tvName, View viewDiving) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelectCorner = ivSelectCorner;
    this.layoutAddrss = layoutAddrss;
    this.tvAddress = tvAddress;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvIsDefault = tvIsDefault;
    this.tvName = tvName;
    this.viewDiving = viewDiving;
  }

  /**
   * Implementations must store the value in mItem so that getItem agrees with what the views show.
   */
  public abstract void setItem(@Nullable Address item);

  @Nullable
  public Address getItem() {
    return mItem;
  }

  @NonNull
  public static ItemActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot follow the usual LayoutInflater
    // rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_activity_address_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActivityAddressListBinding>inflateInternal(inflater, R.layout.item_activity_address_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a row with no parent, so it carries no layout parameters from a container until one
    // adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_activity_address_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemActivityAddressListBinding>inflateInternal(inflater, R.layout.item_activity_address_list, null, false, component);
  }

  public static ItemActivityAddressListBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from item_activity_address_list rather than
    // inflating a new row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemActivityAddressListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id passed is this class's own layout.
    return (ItemActivityAddressListBinding)bind(component, view, R.layout.item_activity_address_list);
  }
}
