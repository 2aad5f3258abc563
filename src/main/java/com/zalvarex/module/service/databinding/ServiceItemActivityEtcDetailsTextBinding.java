/*
 * Gives typed access to the text-style detail row layout, which has a name, a value and a tips
 * text view, and carries the row's KeyValueBean as the bindable item. Each inflate overload
 * inflates this layout through ViewDataBinding.inflateInternal, and each bind overload attaches to
 * an existing view. The default component from DataBindingUtil is used when the caller gives none.
 * A concrete subclass implements setItem, and getItem returns whatever mItem currently holds.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.bean.KeyValueBean;
import com.zalvarex.module.service.R;

public abstract class ServiceItemActivityEtcDetailsTextBinding extends ViewDataBinding {
    /**
     * Holds the label that the concrete binding fills from item.key.
     */
    @NonNull
    public final TextView tvName;
    /**
     * Holds a text view located by its id; the item expressions in the concrete binding never
     * write to it.
     */
    @NonNull
    public final TextView tvTips;
    /**
     * Holds the text view that the concrete binding fills from item.value.
     */
    @NonNull
    public final TextView tvValue;
    @Bindable
    protected KeyValueBean mItem;

    /**
     * Stores the three views in the order given, tvName, tvTips and tvValue, so the subclass must
     * pass them in that order.
     */
    protected ServiceItemActivityEtcDetailsTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvName, TextView tvTips, TextView tvValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvTips = tvTips;
        this.tvValue = tvValue;
    }

    public abstract void setItem(@Nullable KeyValueBean item);

    @Nullable
    public KeyValueBean getItem() {
        return mItem;
    }

    /**
     * Inflates the layout, attaching it to root only when attachToRoot is true.
     */
    @NonNull
    public static ServiceItemActivityEtcDetailsTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.service_item_activity_etc_details_text, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ServiceItemActivityEtcDetailsTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ServiceItemActivityEtcDetailsTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.service_item_activity_etc_details_text, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is not yet in any hierarchy.
     */
    @NonNull
    public static ServiceItemActivityEtcDetailsTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.service_item_activity_etc_details_text, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ServiceItemActivityEtcDetailsTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ServiceItemActivityEtcDetailsTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.service_item_activity_etc_details_text, null, false, component);
    }

    /**
     * Binds an already inflated view, which must come from service_item_activity_etc_details_text
     * for the cast to succeed.
     */
    public static ServiceItemActivityEtcDetailsTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ServiceItemActivityEtcDetailsTextBinding bind(@NonNull View view, @Nullable Object component) {
        return (ServiceItemActivityEtcDetailsTextBinding)bind(component, view, R.layout.service_item_activity_etc_details_text);
    }
}
