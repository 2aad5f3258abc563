package com.zalvarex.module.butout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.butout.R;
import com.zalvarex.module.butout.bean.RefundOrderInfo;

/**
 * Abstract binding for butout_item_activity_refund. It has five text views and one bindable
 * RefundOrderInfo item. The subclass formats the item's fields into the views.
 */
public abstract class ButoutItemActivityRefundBinding extends ViewDataBinding {

    //region protected ButoutItemActivityRefundBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDate, TextView tvReason, TextView tvRefundAmount, TextView tvRefundAmountText, TextView tvStatus)
    protected ButoutItemActivityRefundBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvDate, TextView tvReason, TextView tvRefundAmount, TextView tvRefundAmountText, TextView tvStatus) {
        // The subclass passes 0 local fields, so changes inside the item are not observed and only
        // setItem triggers a rebind.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDate = tvDate;
        this.tvReason = tvReason;
        this.tvRefundAmount = tvRefundAmount;
        this.tvRefundAmountText = tvRefundAmountText;
        this.tvStatus = tvStatus;
    }
    //endregion

    //region TextView - UI组件
    public final TextView tvDate;           //  日期
    public final TextView tvReason;         //  申请理由
    public final TextView tvRefundAmount;   //  退款金额
    /**
     * No expression writes to this view. The subclass finds it by id, in slot 7.
     */
    public final TextView tvRefundAmountText;
    public final TextView tvStatus;         //  退款状态
    //endregion

    //region item
    @Bindable
    protected RefundOrderInfo mItem;

    public RefundOrderInfo getItem() {
        return this.mItem;
    }

    /**
     * Implementations store the item and schedule a rebind. Null is accepted and still produces
     * prefixed text.
     */
    public abstract void setItem(@Nullable RefundOrderInfo Item);
    //endregion

    //region inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    @NonNull
    public static ButoutItemActivityRefundBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component registered as default in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    //endregion

    //region inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    @Deprecated
    @NonNull
    public static ButoutItemActivityRefundBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout params, and the caller adds the view.
        return ((ButoutItemActivityRefundBinding) ViewDataBinding.<ButoutItemActivityRefundBinding>inflateInternal(inflater, R.layout.butout_item_activity_refund, root, attachToRoot, component));
    }
    //endregion

    //region inflate(@NonNull LayoutInflater inflater)
    @NonNull
    public static ButoutItemActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    //endregion

    //region inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
    @Deprecated
    @NonNull
    public static ButoutItemActivityRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent view.
        return ((ButoutItemActivityRefundBinding) ViewDataBinding.<ButoutItemActivityRefundBinding>inflateInternal(inflater, R.layout.butout_item_activity_refund, null, false, component));
    }
    //endregion

    //region bind(@NonNull View view)
    @NonNull
    public static ButoutItemActivityRefundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    //endregion

    //region bind(@NonNull View view, @Nullable Object component)
    @Deprecated
    @NonNull
    public static ButoutItemActivityRefundBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of butout_item_activity_refund.
        return ((ButoutItemActivityRefundBinding) bind(component, view, R.layout.butout_item_activity_refund));
    }
    //endregion

}
