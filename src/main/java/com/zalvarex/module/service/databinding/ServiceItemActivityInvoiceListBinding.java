/*
 * Gives typed access to the invoice list row layout, which has a selection check box, a divider, a
 * more icon, two containers, five text views and an outer RelativeLayout. It carries one
 * InvoiceOrderBean as the bindable data variable. The inflate overloads inflate
 * service_item_activity_invoice_list through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that already exists. Each overload without a component uses
 * DataBindingUtil.getDefaultComponent(). Assigning data goes through the abstract setData, and
 * getData reads back mData.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.InvoiceOrderBean;

public abstract class ServiceItemActivityInvoiceListBinding extends ViewDataBinding {
    /**
     * Holds the row's selection check box, exposed so callers can read or change its checked state
     * directly.
     */
    @NonNull
    public final CheckBox cbSelect;
    /**
     * Holds the divider, a plain View, which callers can show or hide.
     */
    @NonNull
    public final View divider;
    /**
     * Holds the more icon, an ImageView in the row.
     */
    @NonNull
    public final ImageView ivMore;
    /**
     * Holds the plate container, which wraps the plate number text.
     */
    @NonNull
    public final LinearLayout linPlate;
    /**
     * Holds the order data container in the row.
     */
    @NonNull
    public final LinearLayout llOrderData;
    /**
     * Holds the amount text view.
     */
    @NonNull
    public final TextView tvAmount;
    /**
     * Holds the month text view.
     */
    @NonNull
    public final TextView tvMonth;
    /**
     * Holds the order name text view.
     */
    @NonNull
    public final TextView tvOrderName;
    /**
     * Holds the plate number text view, placed inside linPlate in the layout.
     */
    @NonNull
    public final TextView tvPlateNum;
    /**
     * Holds the time text view.
     */
    @NonNull
    public final TextView tvTime;
    /**
     * Holds the outer RelativeLayout of the row.
     */
    @NonNull
    public final RelativeLayout viewLayout;
    @Bindable
    protected InvoiceOrderBean mData;

    /**
     * Receives all eleven views in alphabetical order, from cbSelect to viewLayout, and assigns
     * each to the field of the same name; the subclass must keep that order.
     */
    protected ServiceItemActivityInvoiceListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CheckBox cbSelect, View divider, ImageView ivMore, LinearLayout linPlate, LinearLayout llOrderData
            , TextView tvAmount, TextView tvMonth, TextView tvOrderName, TextView tvPlateNum, TextView tvTime, RelativeLayout viewLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSelect = cbSelect;
        this.divider = divider;
        this.ivMore = ivMore;
        this.linPlate = linPlate;
        this.llOrderData = llOrderData;
        this.tvAmount = tvAmount;
        this.tvMonth = tvMonth;
        this.tvOrderName = tvOrderName;
        this.tvPlateNum = tvPlateNum;
        this.tvTime = tvTime;
        this.viewLayout = viewLayout;
    }

    /**
     * Left to the concrete binding, which decides how the order is stored and which views it
     * updates.
     */
    public abstract void setData(@Nullable InvoiceOrderBean data);

    /**
     * Returns the current mData, or null before any setData call.
     */
    @Nullable
    public InvoiceOrderBean getData() {
        return mData;
    }

    /**
     * Inflates the row, attaching it to root only when attachToRoot is true; a list adapter
     * usually passes false.
     */
    @NonNull
    public static ServiceItemActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.service_item_activity_invoice_list, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ServiceItemActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ServiceItemActivityInvoiceListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.service_item_activity_invoice_list, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the returned root has no layout params from any container.
     */
    @NonNull
    public static ServiceItemActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.service_item_activity_invoice_list, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ServiceItemActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ServiceItemActivityInvoiceListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.service_item_activity_invoice_list, null, false, component);
    }

    /**
     * Binds an existing view, which must have been inflated from
     * service_item_activity_invoice_list for the cast to hold.
     */
    public static ServiceItemActivityInvoiceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ServiceItemActivityInvoiceListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ServiceItemActivityInvoiceListBinding)bind(component, view, R.layout.service_item_activity_invoice_list);
    }
}
