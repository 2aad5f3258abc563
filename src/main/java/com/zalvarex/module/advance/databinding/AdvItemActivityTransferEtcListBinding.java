/*
 * Declares the typed view holder for a list row that shows a TransferETCCarBean, with eight final
 * view fields filled by a subclass constructor and one bindable item. Callers get an instance from
 * an inflate overload, which creates the row from R.layout.adv_item_activity_transfer_etc_list, or
 * from bind on a view already inflated from it. They then pass the bean to setItem, which a
 * subclass implements to turn it into text.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.TransferETCCarBean;

public abstract class AdvItemActivityTransferEtcListBinding extends ViewDataBinding {
    @NonNull
    public final Button btnStatus;
    @NonNull
    public final Button btnTransferETC;
    @NonNull
    public final TextView tvLicensePlate;
    @NonNull
    public final TextView tvLicensePlateColor;
    @NonNull
    public final TextView tvText1;
    @NonNull
    public final TextView tvText2;
    @NonNull
    public final TextView tvTextData1;
    @NonNull
    public final TextView tvTextData2;
    @Bindable
    protected TransferETCCarBean mItem;

    protected AdvItemActivityTransferEtcListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnStatus
            , Button btnTransferETC
            , TextView tvLicensePlate
            , TextView tvLicensePlateColor
            , TextView tvText1
            , TextView tvText2
            , TextView tvTextData1
            , TextView tvTextData2
    ) {
        // The view references are final and set once here, so they stay the same for the life of
        // the binding; the subclass decides which mapped view goes to each parameter.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStatus = btnStatus;
        this.btnTransferETC = btnTransferETC;
        this.tvLicensePlate = tvLicensePlate;
        this.tvLicensePlateColor = tvLicensePlateColor;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvTextData1 = tvTextData1;
        this.tvTextData2 = tvTextData2;
    }

    /**
     * Implementations store the bean in mItem and schedule a rebind; null is accepted.
     */
    public abstract void setItem(@Nullable TransferETCCarBean item);

    @Nullable
    public TransferETCCarBean getItem() {
        return mItem;
    }

    @NonNull
    public static AdvItemActivityTransferEtcListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdvItemActivityTransferEtcListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<AdvItemActivityTransferEtcListBinding>inflateInternal(inflater, R.layout.adv_item_activity_transfer_etc_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdvItemActivityTransferEtcListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdvItemActivityTransferEtcListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the row gets no layout parameters from a container and is
        // not attached anywhere.
        return ViewDataBinding.<AdvItemActivityTransferEtcListBinding>inflateInternal(inflater, R.layout.adv_item_activity_transfer_etc_list, null, false, bindingComponent);
    }

    public static AdvItemActivityTransferEtcListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdvItemActivityTransferEtcListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from this layout; a binding of another type would
        // fail here with ClassCastException.
        return (AdvItemActivityTransferEtcListBinding) bind(bindingComponent, view, R.layout.adv_item_activity_transfer_etc_list);
    }
}
