/*
 * Gives typed access to six views of the activity_transfer_etc_pay_success layout: a status image,
 * three text views, a LinearLayout and a back button. The concrete subclass in this package finds
 * them by id and passes them to the protected constructor. Callers obtain instances only through
 * the static inflate and bind factories. The shorter forms fill in a null parent, false
 * attachToRoot or DataBindingUtil's default component.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTransferEtcPaySuccessBinding extends ViewDataBinding {
    @NonNull
    public final Button btnBack;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final LinearLayout llBtn;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvOtherInfo;
    @NonNull
    public final TextView tvStatus;

    /**
     * Arguments follow alphabetical field order, with btnBack first and tvStatus last. This
     * differs from the subclass's array indices, where ivStatus is slot 1 and btnBack is slot 6.
     */
    protected ActivityTransferEtcPaySuccessBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnBack, ImageView ivStatus, LinearLayout llBtn,
            TextView tvMessage, TextView tvOtherInfo, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.ivStatus = ivStatus;
        this.llBtn = llBtn;
        this.tvMessage = tvMessage;
        this.tvOtherInfo = tvOtherInfo;
        this.tvStatus = tvStatus;
    }

    @NonNull
    public static ActivityTransferEtcPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTransferEtcPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new tree to root, while false uses root only for layout
        // params. The binding is returned either way.
        return ViewDataBinding.<ActivityTransferEtcPaySuccessBinding>inflateInternal(inflater, com.zalvarex.module.advance.R.layout.activity_transfer_etc_pay_success, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTransferEtcPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTransferEtcPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root view comes back detached and without parent layout
        // params.
        return ViewDataBinding.<ActivityTransferEtcPaySuccessBinding>inflateInternal(inflater, com.zalvarex.module.advance.R.layout.activity_transfer_etc_pay_success, null, false, component);
    }

    public static ActivityTransferEtcPaySuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTransferEtcPaySuccessBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id picks the binding class, so view must be the root of an
        // activity_transfer_etc_pay_success inflation for this cast to hold.
        return (ActivityTransferEtcPaySuccessBinding)bind(component, view, com.zalvarex.module.advance.R.layout.activity_transfer_etc_pay_success);
    }
}
