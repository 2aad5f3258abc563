/*
 * Declares the typed view holder for a record row showing a TransferETCRecord, with four buttons,
 * a reason container and nine text views plus one bindable item. An instance comes from an inflate
 * overload on R.layout.adv_item_activity_transfer_etc_record or from bind on an existing view.
 * After that, setItem hands the record to the concrete subclass, which refreshes the bound texts.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.TransferETCRecord;

public abstract class AdvItemActivityTransferEtcRecordBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnDetails;
    @NonNull
    public final Button btnMail;
    @NonNull
    public final Button btnTransferETC;
    @NonNull
    public final LinearLayout llReason;
    @NonNull
    public final TextView tvLicensePlate;
    @NonNull
    public final TextView tvLicensePlateColor;
    @NonNull
    public final TextView tvReason;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvText1;
    @NonNull
    public final TextView tvText2;
    @NonNull
    public final TextView tvTextData1;
    @NonNull
    public final TextView tvTextData2;
    @NonNull
    public final TextView tvType;
    /**
     * Last record passed to setItem; it stays null until then, and getItem returns it as is.
     */
    @Bindable
    protected TransferETCRecord mItem;

    protected AdvItemActivityTransferEtcRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnCancel
            , Button btnDetails
            , Button btnMail
            , Button btnTransferETC
            , LinearLayout llReason
            , TextView tvLicensePlate
            , TextView tvLicensePlateColor
            , TextView tvReason
            , TextView tvStatus
            , TextView tvText1
            , TextView tvText2
            , TextView tvTextData1
            , TextView tvTextData2
            , TextView tvType
    ) {
        // Each view argument must be the layout's view for that role; the fields are final, so a
        // wrong pairing can't be corrected later.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnDetails = btnDetails;
        this.btnMail = btnMail;
        this.btnTransferETC = btnTransferETC;
        this.llReason = llReason;
        this.tvLicensePlate = tvLicensePlate;
        this.tvLicensePlateColor = tvLicensePlateColor;
        this.tvReason = tvReason;
        this.tvStatus = tvStatus;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvTextData1 = tvTextData1;
        this.tvTextData2 = tvTextData2;
        this.tvType = tvType;
    }

    /**
     * Implementations store the record and schedule a rebind; a null record is accepted.
     */
    public abstract void setItem(@Nullable TransferETCRecord item);

    @Nullable
    public TransferETCRecord getItem() {
        return mItem;
    }

    @NonNull
    public static AdvItemActivityTransferEtcRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdvItemActivityTransferEtcRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root may be null; with attachToRoot true the row is added to root, otherwise root only
        // lends layout parameters.
        return ViewDataBinding.<AdvItemActivityTransferEtcRecordBinding>inflateInternal(inflater, R.layout.adv_item_activity_transfer_etc_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdvItemActivityTransferEtcRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdvItemActivityTransferEtcRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent the row gets no container layout parameters, so it can be created before
        // being placed in a list.
        return ViewDataBinding.<AdvItemActivityTransferEtcRecordBinding>inflateInternal(inflater, R.layout.adv_item_activity_transfer_etc_record, null, false, bindingComponent);
    }

    public static AdvItemActivityTransferEtcRecordBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdvItemActivityTransferEtcRecordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view belongs to this layout; a binding of another type would fail
        // here with ClassCastException.
        return (AdvItemActivityTransferEtcRecordBinding) bind(bindingComponent, view, R.layout.adv_item_activity_transfer_etc_record);
    }
}
