/*
 * Binding type for the item_dialog_grid_list row, holding one TextView and a bindable String item.
 * Callers inflate or bind a row, then call setItem so the layout's expressions can show the
 * string. Inflation and binding go through the layout id, using the default component unless one
 * is given.
 */
package com.base.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.library.R;

public abstract class ItemDialogGridListBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvText;

    /**
     * Value behind the layout's item variable; the Bindable annotation lets data binding notify
     * the layout when it changes.
     */
    @Bindable
    protected String mItem;

    protected ItemDialogGridListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvText = tvText;
    }

    /**
     * Abstract, so each concrete binding stores the value in mItem and schedules its own rebind.
     */
    public abstract void setItem(@Nullable String item);

    @Nullable
    public String getItem() {
        // Returns the last value given to setItem, or null before the first call.
        return mItem;
    }

    @NonNull
    public static ItemDialogGridListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDialogGridListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates item_dialog_grid_list under root; adapters usually pass false for attachToRoot
        // and let RecyclerView attach the row.
        return ViewDataBinding.<ItemDialogGridListBinding>inflateInternal(inflater, R.layout.item_dialog_grid_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDialogGridListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDialogGridListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<ItemDialogGridListBinding>inflateInternal(inflater, R.layout.item_dialog_grid_list, null, false, component);
    }

    public static ItemDialogGridListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDialogGridListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated row; the cast assumes the view came from
        // item_dialog_grid_list.
        return (ItemDialogGridListBinding)bind(component, view, R.layout.item_dialog_grid_list);
    }
}
