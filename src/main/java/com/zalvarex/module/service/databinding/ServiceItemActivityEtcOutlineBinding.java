/*
 * Gives typed access to the five views of the outline row layout, a container plus four text
 * views. It declares no bindable variable, so the binding only hands out these references and
 * never writes data into them. Callers set the texts directly. The inflate overloads inflate
 * service_item_activity_etc_outline through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an existing view. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalvarex.module.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

public abstract class ServiceItemActivityEtcOutlineBinding extends ViewDataBinding {
    /**
     * Holds the container of the outline row, exposed so callers can work on it as a whole.
     */
    @NonNull
    public final LinearLayout llOutline;
    /**
     * Holds a text view from the layout that no binding expression sets, so the caller writes its
     * text.
     */
    @NonNull
    public final TextView tvHiehgt;
    /**
     * Holds the length text view, which is written by the caller because the class declares no
     * variable.
     */
    @NonNull
    public final TextView tvLength;
    /**
     * Holds the name text view, which is likewise filled by the caller.
     */
    @NonNull
    public final TextView tvName;
    /**
     * Holds the wide text view, which is also filled directly by the caller.
     */
    @NonNull
    public final TextView tvWide;

    /**
     * Stores the five views passed in by the concrete binding, in the same order as the
     * parameters.
     */
    protected ServiceItemActivityEtcOutlineBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llOutline, TextView tvHiehgt, TextView tvLength, TextView tvName, TextView tvWide
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llOutline = llOutline;
        this.tvHiehgt = tvHiehgt;
        this.tvLength = tvLength;
        this.tvName = tvName;
        this.tvWide = tvWide;
    }


    /**
     * Inflates the outline layout, adding it to root only when attachToRoot is true.
     */
    @NonNull
    public static ServiceItemActivityEtcOutlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.service_item_activity_etc_outline, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ServiceItemActivityEtcOutlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ServiceItemActivityEtcOutlineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.service_item_activity_etc_outline, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller attaches the returned root.
     */
    @NonNull
    public static ServiceItemActivityEtcOutlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.service_item_activity_etc_outline, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ServiceItemActivityEtcOutlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ServiceItemActivityEtcOutlineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.service_item_activity_etc_outline, null, false, component);
    }

    /**
     * Wraps a view already inflated from service_item_activity_etc_outline; the cast depends on
     * that layout.
     */
    public static ServiceItemActivityEtcOutlineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ServiceItemActivityEtcOutlineBinding bind(@NonNull View view, @Nullable Object component) {
        return (ServiceItemActivityEtcOutlineBinding)bind(component, view, R.layout.service_item_activity_etc_outline);
    }
}
