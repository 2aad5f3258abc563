/*
 * Holds the license-plate text view of one follow-up list item layout together with its
 * FollowUpRecord item variable. setItem is left to the subclass, which stores the record in mItem
 * and schedules the bind, while getItem reads it back. The inflate and bind overloads resolve the
 * adv_activity_item_follow_up_list layout through ViewDataBinding, using DataBindingUtil's default
 * component when none is given.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.FollowUpRecord;

public abstract class AdvActivityItemFollowUpListBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvLicensePlate;
    /**
     * Written by the subclass's setItem and read by getItem; null until a record is set.
     */
    @Bindable
    protected FollowUpRecord mItem;
    /**
     * The subclass passes the single mapped text view along with the local field count.
     */
    protected AdvActivityItemFollowUpListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvLicensePlate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLicensePlate = tvLicensePlate;
    }
    /**
     * Implementations store the item and request a rebind, so the plate text follows the new
     * record.
     */
    public abstract void setItem(@Nullable FollowUpRecord item);
    @Nullable
    public FollowUpRecord getItem() {
        return mItem;
    }
    @NonNull
    public static AdvActivityItemFollowUpListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component form of the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdvActivityItemFollowUpListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root's layout params and attaches to it only if attachToRoot is true.
        return ViewDataBinding.<AdvActivityItemFollowUpListBinding>inflateInternal(inflater, R.layout.adv_activity_item_follow_up_list, root, attachToRoot, component);
    }
    @NonNull
    public static AdvActivityItemFollowUpListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the view is returned detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdvActivityItemFollowUpListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdvActivityItemFollowUpListBinding>inflateInternal(inflater, R.layout.adv_activity_item_follow_up_list, null, false, component);
    }
    public static AdvActivityItemFollowUpListBinding bind(@NonNull View view) {
        // For a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdvActivityItemFollowUpListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be this layout's root; the result is cast to this binding type.
        return (AdvActivityItemFollowUpListBinding)bind(component, view, R.layout.adv_activity_item_follow_up_list);
    }
}
