/*
 * Gives typed access to the views of the adv_activity_transfer_etc_check_car_for_hn layout and the
 * static ways to obtain that access. inflate builds a fresh view tree from the layout, while bind
 * wraps a tree that already exists. The public overloads fill in DataBindingUtil's default
 * component and delegate to the deprecated ones. Those pass this layout id to ViewDataBinding so
 * it can choose the binding class, whose constructor supplies every view once.
 */
package com.zalvarex.module.advance.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.ItemInputView;

/**
 * Holds the same view fields, in the same order, as AdvActivityTransferEtcCheckCarForHbjtBinding;
 * only the layout id used by inflate and bind differs.
 */
public abstract class AdvActivityTransferEtcCheckCarForHnBinding extends ViewDataBinding {

     /**
      * A subclass must pass views in exactly this order. ItemInputView and EditText arguments are
      * interleaved (etCarType, etEngineID, etHeight, etIssueDate), so a slip between two
      * same-typed slots compiles and quietly binds the wrong view.
      */
     protected AdvActivityTransferEtcCheckCarForHnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnNext
        , ItemInputView etAddress
        , ItemInputView etBrand
        , ItemInputView etCarID
        , ItemInputView etCarType
        , ItemInputView etEngineID
        , EditText etHeight
        , ItemInputView etIssueDate
        , EditText etLength
        , ItemInputView etLicensePlate
        , ItemInputView etMaintenanceMass
        , ItemInputView etOwner
        , ItemInputView etPeopleNum
        , ItemInputView etRegisterDate
        , ItemInputView etTotalMass
        , EditText etWidth
        , ImageView ivDrivingPositive
        , ImageView ivDrivingSide
        , LinearLayout llHiehgt
        , LinearLayout llWidth
        , RelativeLayout rlAxle
        , RelativeLayout rlTiresNum
        , RelativeLayout rlUseType
        , TextView tvAxle
        , TextView tvAxleText
        , TextView tvCarSize
        , TextView tvIDHint
        , TextView tvIDText
        , TextView tvText
        , TextView tvText1
        , TextView tvTiresNum
        , TextView tvTiresNumText
        , TextView tvUseType
        , TextView tvUseTypeText
    ) {
        // The count of observable fields the base class should track listeners for.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.etAddress = etAddress;
        this.etBrand = etBrand;
        this.etCarID = etCarID;
        this.etCarType = etCarType;
        this.etEngineID = etEngineID;
        this.etHeight = etHeight;
        this.etIssueDate = etIssueDate;
        this.etLength = etLength;
        this.etLicensePlate = etLicensePlate;
        this.etMaintenanceMass = etMaintenanceMass;
        this.etOwner = etOwner;
        this.etPeopleNum = etPeopleNum;
        this.etRegisterDate = etRegisterDate;
        this.etTotalMass = etTotalMass;
        this.etWidth = etWidth;
        this.ivDrivingPositive = ivDrivingPositive;
        this.ivDrivingSide = ivDrivingSide;
        this.llHiehgt = llHiehgt;
        this.llWidth = llWidth;
        this.rlAxle = rlAxle;
        this.rlTiresNum = rlTiresNum;
        this.rlUseType = rlUseType;
        this.tvAxle = tvAxle;
        this.tvAxleText = tvAxleText;
        this.tvCarSize = tvCarSize;
        this.tvIDHint = tvIDHint;
        this.tvIDText = tvIDText;
        this.tvText = tvText;
        this.tvText1 = tvText1;
        this.tvTiresNum = tvTiresNum;
        this.tvTiresNumText = tvTiresNumText;
        this.tvUseType = tvUseType;
        this.tvUseTypeText = tvUseTypeText;
    }

    /**
     * Each field is final and assigned once above, so a reference read from it stays valid as long
     * as the binding does.
     */
    public final Button btnNext;
    public final ItemInputView etAddress;
    public final ItemInputView etBrand;
    public final ItemInputView etCarID;
    public final ItemInputView etCarType;
    public final ItemInputView etEngineID;
    public final EditText etHeight;
    public final ItemInputView etIssueDate;
    public final EditText etLength;
    public final ItemInputView etLicensePlate;
    public final ItemInputView etMaintenanceMass;
    public final ItemInputView etOwner;
    public final ItemInputView etPeopleNum;
    public final ItemInputView etRegisterDate;
    public final ItemInputView etTotalMass;
    public final EditText etWidth;
    public final ImageView ivDrivingPositive;
    public final ImageView ivDrivingSide;
    public final LinearLayout llHiehgt;
    public final LinearLayout llWidth;
    public final RelativeLayout rlAxle;
    public final RelativeLayout rlTiresNum;
    public final RelativeLayout rlUseType;
    public final TextView tvAxle;
    public final TextView tvAxleText;
    public final TextView tvCarSize;
    public final TextView tvIDHint;
    public final TextView tvIDText;
    public final TextView tvText;
    public final TextView tvText1;
    public final TextView tvTiresNum;
    public final TextView tvTiresNumText;
    public final TextView tvUseType;
    public final TextView tvUseTypeText;

    /**
     * The component is null unless one was installed through DataBindingUtil.setDefaultComponent.
     */
    @NonNull
    public static AdvActivityTransferEtcCheckCarForHnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdvActivityTransferEtcCheckCarForHnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root; with false, root is used
        // only for layout parameters.
        return androidx.databinding.ViewDataBinding.<AdvActivityTransferEtcCheckCarForHnBinding>inflateInternal(inflater, com.zalvarex.module.advance.R.layout.adv_activity_transfer_etc_check_car_for_hn, root, attachToRoot, component);
    }

    @NonNull
    public static AdvActivityTransferEtcCheckCarForHnBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Routes to the two-argument overload, so the tree is inflated without a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdvActivityTransferEtcCheckCarForHnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the returned tree stands alone, and its root takes no layout
        // parameters from a parent.
        return androidx.databinding.ViewDataBinding.<AdvActivityTransferEtcCheckCarForHnBinding>inflateInternal(inflater, com.zalvarex.module.advance.R.layout.adv_activity_transfer_etc_check_car_for_hn, null, false, component);
    }

    @NonNull
    public static AdvActivityTransferEtcCheckCarForHnBinding bind(@NonNull View view) {
        // Works on views already inflated, creating no new ones.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdvActivityTransferEtcCheckCarForHnBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding resolves the binding class from the layout id and returns the base type,
        // so the result is cast back.
        return (AdvActivityTransferEtcCheckCarForHnBinding)bind(component, view, com.zalvarex.module.advance.R.layout.adv_activity_transfer_etc_check_car_for_hn);
    }
}
