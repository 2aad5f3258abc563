/*
 * Gives typed access to the image-style detail row layout, made of a name text view and an image
 * view, and holds the row's KeyValueBean as the bindable item. The inflate overloads inflate this
 * layout through ViewDataBinding.inflateInternal, and the bind overloads attach to an existing
 * view. Overloads that omit the component use DataBindingUtil.getDefaultComponent(). setItem is
 * left to the concrete subclass, and getItem returns the stored mItem, which is null until it is
 * set.
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.bean.KeyValueBean;
import com.zalvarex.module.service.R;

public abstract class ServiceItemActivityEtcDetailsImageBinding extends ViewDataBinding {
    /**
     * Holds the image view that the concrete binding loads from item.value turned into a string.
     */
    @NonNull
    public final ImageView ivValue;
    /**
     * Holds the label that the concrete binding fills from item.key.
     */
    @NonNull
    public final TextView tvName;
    @Bindable
    protected KeyValueBean mItem;

    /**
     * Receives both views already found in the inflated tree, plus a local field count of 0 from
     * the subclass.
     */
    protected ServiceItemActivityEtcDetailsImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivValue, TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivValue = ivValue;
        this.tvName = tvName;
    }

    public abstract void setItem(@Nullable KeyValueBean item);

    @Nullable
    public KeyValueBean getItem() {
        return mItem;
    }

    /**
     * Inflates the layout; root supplies layout params and becomes the parent only when
     * attachToRoot is true.
     */
    @NonNull
    public static ServiceItemActivityEtcDetailsImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.service_item_activity_etc_details_image, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ServiceItemActivityEtcDetailsImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ServiceItemActivityEtcDetailsImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.service_item_activity_etc_details_image, root, attachToRoot, component);
    }

    /**
     * Inflates detached from any parent, leaving attachment to the caller.
     */
    @NonNull
    public static ServiceItemActivityEtcDetailsImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.service_item_activity_etc_details_image, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ServiceItemActivityEtcDetailsImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ServiceItemActivityEtcDetailsImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.service_item_activity_etc_details_image, null, false, component);
    }

    /**
     * Binds an existing view, which must have been inflated from
     * service_item_activity_etc_details_image for the cast to hold.
     */
    public static ServiceItemActivityEtcDetailsImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ServiceItemActivityEtcDetailsImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ServiceItemActivityEtcDetailsImageBinding)bind(component, view, R.layout.service_item_activity_etc_details_image);
    }
}
