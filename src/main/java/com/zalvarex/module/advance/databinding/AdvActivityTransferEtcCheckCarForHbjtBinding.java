/*
 * Declares the typed view handles for the adv_activity_transfer_etc_check_car_for_hbjt layout and
 * the static entry points that create a binding for it. inflate builds the view tree from the
 * layout and returns its binding, while bind attaches to a view tree that already exists. Each
 * overload without a component supplies DataBindingUtil's default component and forwards to its
 * deprecated twin. That twin passes the layout id to ViewDataBinding so it can pick the concrete
 * subclass, whose constructor hands every view in once.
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
 * Abstract because view lookup and dirty tracking live in a subclass; callers only see the public
 * view fields below.
 */
public abstract class AdvActivityTransferEtcCheckCarForHbjtBinding extends ViewDataBinding {

     /**
      * A subclass must pass views in exactly this order. etHeight, etLength and etWidth are
      * EditText while their neighbours are ItemInputView, so swapping two arguments of the same
      * type compiles but binds the wrong view.
      */
     protected AdvActivityTransferEtcCheckCarForHbjtBinding(Object _bindingComponent, View _root, int _localFieldCount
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
        // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
        // passes 0.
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
     * Final and assigned once in the constructor, so these references hold for the life of the
     * binding.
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
     * getDefaultComponent returns null unless the app has set a default through DataBindingUtil.
     */
    @NonNull
    public static AdvActivityTransferEtcCheckCarForHbjtBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdvActivityTransferEtcCheckCarForHbjtBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given and attachToRoot is false, root only supplies layout parameters and
        // the new tree is not added to it.
        return androidx.databinding.ViewDataBinding.<AdvActivityTransferEtcCheckCarForHbjtBinding>inflateInternal(inflater, com.zalvarex.module.advance.R.layout.adv_activity_transfer_etc_check_car_for_hbjt, root, attachToRoot, component);
    }

    @NonNull
    public static AdvActivityTransferEtcCheckCarForHbjtBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Goes through the two-argument overload below, which inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdvActivityTransferEtcCheckCarForHbjtBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false returns a detached tree whose root gets no layout parameters
        // from a parent.
        return androidx.databinding.ViewDataBinding.<AdvActivityTransferEtcCheckCarForHbjtBinding>inflateInternal(inflater, com.zalvarex.module.advance.R.layout.adv_activity_transfer_etc_check_car_for_hbjt, null, false, component);
    }

    @NonNull
    public static AdvActivityTransferEtcCheckCarForHbjtBinding bind(@NonNull View view) {
        // Wraps a tree that is already inflated instead of building a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdvActivityTransferEtcCheckCarForHbjtBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding pick the binding class; its result is typed
        // ViewDataBinding, hence the cast.
        return (AdvActivityTransferEtcCheckCarForHbjtBinding)bind(component, view, com.zalvarex.module.advance.R.layout.adv_activity_transfer_etc_check_car_for_hbjt);
    }
}
