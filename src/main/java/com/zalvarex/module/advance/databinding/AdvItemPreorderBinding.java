/*
 * Declares final public references to the views of the adv_item_preorder layout, which include
 * dividers, a track-number row, an image and many TextViews, together with a bindable
 * PreorderInfo.RowsBean item. The static inflate and bind factories all pass the same layout
 * resource to ViewDataBinding. The object they return is a concrete subclass that implements
 * setItem and fills these fields through the protected constructor. This class only stores the
 * view references and the item.
 */
package com.zalvarex.module.advance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.PreorderInfo;

public abstract class AdvItemPreorderBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor, so a holder can keep the binding
     * and read views from it without further lookups.
     */
    @NonNull
    public final View botDivider;
    @NonNull
    public final ImageView ivTrackMore;
    @NonNull
    public final LinearLayout linTrack;
    @NonNull
    public final TextView orderNoLabel;
    @NonNull
    public final TextView payMoney;
    @NonNull
    public final View topDivider;
    @NonNull
    public final TextView tvApplyRefund;
    @NonNull
    public final TextView tvApplyRefundAgain;
    @NonNull
    public final TextView tvCancelRefund;
    @NonNull
    public final TextView tvContinueDeal;
    @NonNull
    public final TextView tvEditTrackNo;
    @NonNull
    public final TextView tvLookTrackNo;
    @NonNull
    public final TextView tvOrderNo;
    @NonNull
    public final TextView tvOrderProgress;
    @NonNull
    public final TextView tvPayStatus;
    @NonNull
    public final TextView tvPayTime;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvPlateNumber;
    @NonNull
    public final TextView tvRefundMoney;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTrackNo;
    /**
     * The row currently shown; it stays null until setItem runs, and the subclass reads it when it
     * rebinds.
     */
    @Bindable
    protected PreorderInfo.RowsBean mItem;

    /**
     * The views follow in one long positional list, and most of them are TextViews, so a subclass
     * that passed them in the wrong order would still compile and put text into the wrong view.
     * _localFieldCount tells the parent how many observable fields the subclass tracks.
     */
    protected AdvItemPreorderBinding(Object _bindingComponent, View _root, int _localFieldCount, View botDivider,
                                     ImageView ivTrackMore, LinearLayout linTrack, TextView orderNoLabel, TextView payMoney, View topDivider, TextView tvApplyRefund,
                                     TextView tvApplyRefundAgain, TextView tvCancelRefund, TextView tvContinueDeal, TextView tvEditTrackNo,
                                     TextView tvLookTrackNo, TextView tvOrderNo, TextView tvOrderProgress, TextView tvPayStatus, TextView tvPayTime,
                                     TextView tvPhone, TextView tvPlateNumber, TextView tvRefundMoney, TextView tvTitle, TextView tvTrackNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.botDivider = botDivider;
        this.ivTrackMore = ivTrackMore;
        this.linTrack = linTrack;
        this.orderNoLabel = orderNoLabel;
        this.payMoney = payMoney;
        this.topDivider = topDivider;
        this.tvApplyRefund = tvApplyRefund;
        this.tvApplyRefundAgain = tvApplyRefundAgain;
        this.tvCancelRefund = tvCancelRefund;
        this.tvContinueDeal = tvContinueDeal;
        this.tvEditTrackNo = tvEditTrackNo;
        this.tvLookTrackNo = tvLookTrackNo;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderProgress = tvOrderProgress;
        this.tvPayStatus = tvPayStatus;
        this.tvPayTime = tvPayTime;
        this.tvPhone = tvPhone;
        this.tvPlateNumber = tvPlateNumber;
        this.tvRefundMoney = tvRefundMoney;
        this.tvTitle = tvTitle;
        this.tvTrackNo = tvTrackNo;
    }

    public abstract void setItem(@Nullable PreorderInfo.RowsBean Item);

    @Nullable
    public PreorderInfo.RowsBean getItem() {
        // Returns the last row passed to setItem, or null if none has been set.
        return mItem;
    }

    @NonNull
    public static AdvItemPreorderBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, so this overload and the one
        // taking a component inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking errors to apps that don't use data binding.
     */
    @NonNull
    @Deprecated
    public static AdvItemPreorderBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A parent passed with attachToRoot false lets the item layout take its size and margins
        // from the parent's layout parameters without being added to it, as a RecyclerView adapter
        // needs.
        return ViewDataBinding.<AdvItemPreorderBinding>inflateInternal(inflater, R.layout.adv_item_preorder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdvItemPreorderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking errors to apps that don't use data binding.
     */
    @NonNull
    @Deprecated
    public static AdvItemPreorderBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object bindingComponent) {
        // Inflates with no parent, so the layout parameters declared on the XML root are not
        // applied.
        return ViewDataBinding.<AdvItemPreorderBinding>inflateInternal(inflater, R.layout.adv_item_preorder, null, false, bindingComponent);
    }

    public static AdvItemPreorderBinding bind(@NonNull View view) {
        // Use this when the view already exists, for example one inflated elsewhere, to get a
        // binding without inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking errors to apps that don't use data binding.
     */
    @Deprecated
    public static AdvItemPreorderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding class to create, which is why the cast to
        // this type holds for a view inflated from adv_item_preorder.
        return (AdvItemPreorderBinding) bind(bindingComponent, view, R.layout.adv_item_preorder);
    }
}
