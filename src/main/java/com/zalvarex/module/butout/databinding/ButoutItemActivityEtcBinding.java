/*
 * Declares the binding type for the ETC order list item: it holds the item's two buttons and five
 * TextViews plus the bound EtcOrder, and offers static factories that inflate or bind the
 * butout_item_activity_etc layout. ButoutItemActivityEtcBindingImpl supplies setItem and the
 * binding logic. Callers get an instance from inflate or bind, then call setItem to fill the
 * texts.
 */
package com.zalvarex.module.butout.databinding;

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

import com.zalvarex.module.butout.R;
import com.zalvarex.module.butout.bean.EtcOrder;

public abstract class ButoutItemActivityEtcBinding extends ViewDataBinding {

    //region protected ButoutItemActivityEtcBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnActivation, Button btnDetails, TextView tvEnd, TextView tvLicensePlate, TextView tvLicensePlateColor, TextView tvStart, TextView tvStatus)
    protected ButoutItemActivityEtcBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnActivation, Button btnDetails, TextView tvEnd, TextView tvLicensePlate, TextView tvLicensePlateColor, TextView tvStart, TextView tvStatus) {
        // localFieldCount is the number of observable fields the subclass tracks;
        // ButoutItemActivityEtcBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnActivation = btnActivation;
        this.btnDetails = btnDetails;
        this.tvEnd = tvEnd;
        this.tvLicensePlate = tvLicensePlate;
        this.tvLicensePlateColor = tvLicensePlateColor;
        this.tvStart = tvStart;
        this.tvStatus = tvStatus;
    }
    //endregion

    //region views
    public final Button btnActivation;
    /**
     * Public and final, so callers reach the buttons directly, for example to attach click
     * listeners; they are never reassigned after construction.
     */
    public final Button btnDetails;
    public final TextView tvEnd;
    public final TextView tvLicensePlate;
    public final TextView tvLicensePlateColor;
    public final TextView tvStart;
    public final TextView tvStatus;
    //endregion

    //region item
    @Bindable
    protected EtcOrder mItem;

    /**
     * Returns the last value given to setItem, or null before any call; reading it does not
     * schedule a rebind.
     */
    public EtcOrder getItem() {
        return mItem;
    }

    /**
     * Implementations store the order, mark it dirty and schedule a rebind; null is accepted.
     */
    public abstract void setItem(@Nullable EtcOrder Item);
    //endregion

    //region inflate
    public static ButoutItemActivityEtcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; when root is given, the layout's root parameters are
        // resolved against it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ButoutItemActivityEtcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is needed because inflateInternal is generic; the layout id fixes which layout
        // is inflated.
        return ((ButoutItemActivityEtcBinding) ViewDataBinding.<ButoutItemActivityEtcBinding>inflateInternal(inflater, R.layout.butout_item_activity_etc, root, attachToRoot, component));
    }

    public static ButoutItemActivityEtcBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout parameters are not resolved against any
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ButoutItemActivityEtcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ButoutItemActivityEtcBinding) ViewDataBinding.<ButoutItemActivityEtcBinding>inflateInternal(inflater, R.layout.butout_item_activity_etc, null, false, component));
    }

    @NonNull
    public static ButoutItemActivityEtcBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ButoutItemActivityEtcBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view that was inflated from butout_item_activity_etc.
        return ((ButoutItemActivityEtcBinding) bind(component, view, R.layout.butout_item_activity_etc));
    }
    //endregion
}
