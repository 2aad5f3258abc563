package com.zalvarex.module.butout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.butout.R;

/**
 * Abstract binding for butout_item_activity_refund_total. It exposes no views, only a bindable
 * String total that the subclass writes into its private text view.
 */
public abstract class ButoutItemActivityRefundTotalBinding extends ViewDataBinding {

    //region protected ButoutItemActivityRefundTotalBinding(Object _bindingComponent, View _root, int _localFieldCount)
    protected ButoutItemActivityRefundTotalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The subclass passes 0 local fields, so only setTotal or invalidateAll cause a rebind.
        super(_bindingComponent, _root, _localFieldCount);
    }
    //endregion

    //region Bindable - total
    @Bindable
    protected String mTotal;

    public String getTotal() {
        return this.mTotal;
    }

    /**
     * Implementations store the value and schedule a rebind. Null is accepted and shown after a
     * currency prefix.
     */
    public abstract void setTotal(@Nullable String total);

    //endregion

    //region inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    @NonNull
    public static ButoutItemActivityRefundTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component registered as default in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    //endregion

    //region inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    @Deprecated
    @NonNull
    public static ButoutItemActivityRefundTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout params.
        return ((ButoutItemActivityRefundTotalBinding) ViewDataBinding.<ButoutItemActivityRefundTotalBinding>inflateInternal(inflater, R.layout.butout_item_activity_refund_total, root, attachToRoot, component));
    }
    //endregion

    //region inflate(@NonNull LayoutInflater inflater)
    @NonNull
    public static ButoutItemActivityRefundTotalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    //endregion

    //region inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
    @Deprecated
    @NonNull
    public static ButoutItemActivityRefundTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent view.
        return ((ButoutItemActivityRefundTotalBinding) ViewDataBinding.<ButoutItemActivityRefundTotalBinding>inflateInternal(inflater, R.layout.butout_item_activity_refund_total, null, false, component));
    }
    //endregion

    //region bind(@NonNull View view)
    @NonNull
    public static ButoutItemActivityRefundTotalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    //endregion

    //region bind(@NonNull View view, @Nullable Object component)
    @Deprecated
    @NonNull
    public static ButoutItemActivityRefundTotalBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of butout_item_activity_refund_total.
        return ((ButoutItemActivityRefundTotalBinding) bind(component, view, R.layout.butout_item_activity_refund_total));
    }
    //endregion

}
