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

import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.module.butout.R;

/**
 * Abstract binding for butout_item_fragment_home_fun. It has one text view and one bindable
 * FunctionBean item.
 */
public abstract class ButoutItemFragmentHomeFunBinding extends ViewDataBinding {

    //region protected ButoutItemFragmentHomeFunBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvText)
    protected ButoutItemFragmentHomeFunBinding(Object _bindingComponent, View _root
            , int _localFieldCount, TextView tvText) {
        // The local field count comes from the subclass and sets how many observable fields the
        // binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvText = tvText;
    }
    //endregion

    //region view
    public final TextView tvText;
    //endregion

    //region item
    @Bindable
    protected FunctionBean mItem;

    public FunctionBean getItem() {
        return mItem;
    }

    /**
     * Implementations store the item and schedule a rebind. Null is accepted.
     */
    public abstract void setItem(@Nullable FunctionBean Item);
    //endregion

    //region inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    @NonNull
    public static ButoutItemFragmentHomeFunBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component registered as default in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    //endregion

    //region inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    @Deprecated
    @NonNull
    public static ButoutItemFragmentHomeFunBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout params.
        return ((ButoutItemFragmentHomeFunBinding) ViewDataBinding.<ButoutItemFragmentHomeFunBinding>inflateInternal(inflater, R.layout.butout_item_fragment_home_fun, root, attachToRoot, component));
    }
    //endregion

    //region inflate(@NonNull LayoutInflater inflater)
    @NonNull
    public static ButoutItemFragmentHomeFunBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    //endregion

    //region inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
    @Deprecated
    @NonNull
    public static ButoutItemFragmentHomeFunBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root.
        return ((ButoutItemFragmentHomeFunBinding) ViewDataBinding.<ButoutItemFragmentHomeFunBinding>inflateInternal(inflater, R.layout.butout_item_fragment_home_fun, null, false, component));
    }
    //endregion

    //region bind(@NonNull View view)
    @NonNull
    public static ButoutItemFragmentHomeFunBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    //endregion

    //region bind(@NonNull View view, @Nullable Object component)
    @Deprecated
    @NonNull
    public static ButoutItemFragmentHomeFunBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of butout_item_fragment_home_fun. The result is cast to this
        // type.
        return ((ButoutItemFragmentHomeFunBinding) bind(component, view, R.layout.butout_item_fragment_home_fun));
    }
    //endregion
}
