/*
 * Gives typed access to the views of the change-cardtag-record key/value row layout, and carries
 * the row's KeyValueBean as the bindable item. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout, and every bind overload wraps a view that
 * already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies setItem, and getItem reads
 * back whatever that setter stored in mItem.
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

public abstract class ServiceItemActivityChangeCardtagRecordKeyvalueBinding extends ViewDataBinding {
    /**
     * Holds the row's second text view, the one the concrete binding fills from item.value; it is
     * final and non-null because the constructor receives it from the mapped views.
     */
    @NonNull
    public final TextView tvStart;
    @Bindable
    protected KeyValueBean mItem;

    /**
     * Takes the local field count from the subclass, which passes 0 because the row observes no
     * fields, along with the tvStart view that mapping has already found.
     */
    protected ServiceItemActivityChangeCardtagRecordKeyvalueBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvStart
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvStart = tvStart;
    }

    public abstract void setItem(@Nullable KeyValueBean item);

    @Nullable
    public KeyValueBean getItem() {
        return mItem;
    }

    /**
     * Inflates the layout, using root as parent only when attachToRoot is true, otherwise just for
     * layout params; the binding's getRoot() returns the new view.
     */
    @NonNull
    public static ServiceItemActivityChangeCardtagRecordKeyvalueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.service_item_activity_change_cardtag_record_keyvalue, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ServiceItemActivityChangeCardtagRecordKeyvalueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ServiceItemActivityChangeCardtagRecordKeyvalueBinding) ViewDataBinding.inflateInternal(inflater, R.layout.service_item_activity_change_cardtag_record_keyvalue, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must add the returned root to a container.
     */
    @NonNull
    public static ServiceItemActivityChangeCardtagRecordKeyvalueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.service_item_activity_change_cardtag_record_keyvalue, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ServiceItemActivityChangeCardtagRecordKeyvalueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ServiceItemActivityChangeCardtagRecordKeyvalueBinding) ViewDataBinding.inflateInternal(inflater, R.layout.service_item_activity_change_cardtag_record_keyvalue, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout; the cast relies on the view coming
     * from service_item_activity_change_cardtag_record_keyvalue.
     */
    public static ServiceItemActivityChangeCardtagRecordKeyvalueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ServiceItemActivityChangeCardtagRecordKeyvalueBinding bind(@NonNull View view, @Nullable Object component) {
        return (ServiceItemActivityChangeCardtagRecordKeyvalueBinding)bind(component, view, R.layout.service_item_activity_change_cardtag_record_keyvalue);
    }
}
