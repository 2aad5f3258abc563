/*
 * Declares the typed view holder for a warning row that shows a WalletETCInfo, exposing an icon
 * and six text views for the card, plate, count and amount. Instances come from the inflate
 * overloads on R.layout.adv_item_activity_warning or from bind on an existing view. setItem,
 * abstract here, is where a subclass takes the info.
 */
package com.zalvarex.module.advance.databinding;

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

import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.WalletETCInfo;

public abstract class AdvItemActivityWarningBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvBlackNum;
    @NonNull
    public final TextView tvCardNo;
    @NonNull
    public final TextView tvCardType;
    @NonNull
    public final TextView tvLicensePlate;
    @NonNull
    public final TextView tvLicensePlateColor;
    @NonNull
    public final TextView tvWarningAmount;
    @Bindable
    protected WalletETCInfo mItem;

    protected AdvItemActivityWarningBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivIcon
            , TextView tvBlackNum
            , TextView tvCardNo
            , TextView tvCardType
            , TextView tvLicensePlate
            , TextView tvLicensePlateColor
            , TextView tvWarningAmount
    ) {
        // Views are stored once in final fields and stay the same for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvBlackNum = tvBlackNum;
        this.tvCardNo = tvCardNo;
        this.tvCardType = tvCardType;
        this.tvLicensePlate = tvLicensePlate;
        this.tvLicensePlateColor = tvLicensePlateColor;
        this.tvWarningAmount = tvWarningAmount;
    }

    public abstract void setItem(@Nullable WalletETCInfo item);

    @Nullable
    public WalletETCInfo getItem() {
        return mItem;
    }

    @NonNull
    public static AdvItemActivityWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil for the three-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdvItemActivityWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the row to root; false only uses root, when not null, for layout
        // parameters.
        return ViewDataBinding.<AdvItemActivityWarningBinding>inflateInternal(inflater, R.layout.adv_item_activity_warning, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdvItemActivityWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdvItemActivityWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Parent is null and attachment is off, so the returned root view stands alone until a
        // caller adds it.
        return ViewDataBinding.<AdvItemActivityWarningBinding>inflateInternal(inflater, R.layout.adv_item_activity_warning, null, false, bindingComponent);
    }

    public static AdvItemActivityWarningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdvItemActivityWarningBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from this layout; a binding of another type
        // would fail here with ClassCastException.
        return (AdvItemActivityWarningBinding) bind(bindingComponent, view, R.layout.adv_item_activity_warning);
    }
}
