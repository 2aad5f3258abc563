/*
 * Gives typed access to the six views of the activity_transfer_cashier layout, among them a
 * RecyclerView, an SCardView and the pay button. The concrete subclass in this package finds the
 * views by id and passes them to the protected constructor. Callers reach instances through the
 * static inflate and bind factories. The four-argument inflate and the two-argument bind do the
 * work, and the shorter overloads add DataBindingUtil's default component.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meetsl.scardview.SCardView;

public abstract class ActivityTransferCashierBinding extends ViewDataBinding {
    @NonNull
    public final Button btnPay;
    @NonNull
    public final ImageView ivAbcOpenAccount;
    @NonNull
    public final RecyclerView rvPayType;
    @NonNull
    public final SCardView scvAbcOpenAccount;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvLicensePlate;

    /**
     * Parameters come in alphabetical order of field name, not in the order of the subclass's
     * id-indexed array. The subclass reorders its array to match, so adding a view means keeping
     * both orders in step.
     */
    protected ActivityTransferCashierBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnPay, ImageView ivAbcOpenAccount,
            RecyclerView rvPayType, SCardView scvAbcOpenAccount, TextView tvAmount,
            TextView tvLicensePlate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPay = btnPay;
        this.ivAbcOpenAccount = ivAbcOpenAccount;
        this.rvPayType = rvPayType;
        this.scvAbcOpenAccount = scvAbcOpenAccount;
        this.tvAmount = tvAmount;
        this.tvLicensePlate = tvLicensePlate;
    }

    @NonNull
    public static ActivityTransferCashierBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTransferCashierBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding object rather than the parent, even when attachToRoot adds the
        // layout to root.
        return ViewDataBinding.<ActivityTransferCashierBinding>inflateInternal(inflater, com.zalvarex.module.advance.R.layout.activity_transfer_cashier, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTransferCashierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTransferCashierBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root view is detached
        // and has no parent layout params.
        return ViewDataBinding.<ActivityTransferCashierBinding>inflateInternal(inflater, com.zalvarex.module.advance.R.layout.activity_transfer_cashier, null, false, component);
    }

    public static ActivityTransferCashierBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTransferCashierBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Resolves the binding through the layout id, so view must be the root of an
        // activity_transfer_cashier inflation for the cast to succeed.
        return (ActivityTransferCashierBinding)bind(component, view, com.zalvarex.module.advance.R.layout.activity_transfer_cashier);
    }
}
