/*
 * Binds one preorder row, a PreorderInfo.RowsBean held in mItem, onto a card of about two dozen
 * views. The constructor resolves the views from the inflated layout and then calls invalidateAll.
 * setItem and invalidateAll set a bit in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock, reads each value from the item once, and
 * pushes text and visibility to the views. mDirtyFlags is the state shared between the setters and
 * the binding pass, so each access to it is synchronized on this.
 */
package com.zalvarex.module.advance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;

public class AdvItemPreorderBindingImpl extends AdvItemPreorderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression are placed by id into fixed slots of the
        // bindings array. Slots 22, 23 and 24 are the same indices the constructor later casts to
        // TextView, View and TextView, so the two must agree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 22);
        sViewsWithIds.put(R.id.top_divider, 23);
        sViewsWithIds.put(R.id.orderNo_label, 24);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Private because these views are not exposed through the parent binding's public fields, yet
     * executeBindings still sets their visibility.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView7;

    public AdvItemPreorderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 25 slots, and the private constructor indexes it from 0 to
        // 24. The count must equal the highest index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private AdvItemPreorderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 observable local fields is why onFieldChange can simply return false. Entries
        // follow the parent constructor's parameter order. Swapping two entries of the same type
        // would still compile but would bind values to the wrong view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            );
        // Views reached through a binding expression carried a tag so mapBindings could find them,
        // and clearing it frees that tag. Views placed by id through sViewsWithIds (tv_title,
        // top_divider, orderNo_label) are not cleared here.
        this.botDivider.setTag(null);
        this.ivTrackMore.setTag(null);
        this.linTrack.setTag(null);
        // The root card sits in slot 0. executeBindings binds no value to it.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.payMoney.setTag(null);
        this.tvApplyRefund.setTag(null);
        this.tvApplyRefundAgain.setTag(null);
        this.tvCancelRefund.setTag(null);
        this.tvContinueDeal.setTag(null);
        this.tvEditTrackNo.setTag(null);
        this.tvLookTrackNo.setTag(null);
        this.tvOrderNo.setTag(null);
        this.tvOrderProgress.setTag(null);
        this.tvPayStatus.setTag(null);
        this.tvPayTime.setTag(null);
        this.tvPhone.setTag(null);
        this.tvPlateNumber.setTag(null);
        this.tvRefundMoney.setTag(null);
        this.tvTrackNo.setTag(null);
        // Links the root view to this binding so a later lookup on that view finds this instance.
        setRootTag(root);
        // Must come last because it relies on every view field being assigned. It forces a first
        // pass even if setItem is never called. In that pass every visibility is 0, which is
        // View.VISIBLE, and the plate number shows "-".
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 rather than OR-ing it in, so a pending item bit is dropped. That
     * loses nothing, because every check in executeBindings tests the mask 0x3, which covers both
     * bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from a setItem or invalidateAll until the next executeBindings resets the field to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.item. For any other id it returns false and changes nothing, so a caller
     * binding by variable id can tell the layout lacks that variable. A non-null object of another
     * type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.zalvarex.module.advance.bean.PreorderInfo.RowsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zalvarex.module.advance.bean.PreorderInfo.RowsBean Item) {
        // Written outside the lock, which guards only the dirty bit. executeBindings uses whatever
        // mItem holds when it runs.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the new item before the rebind is scheduled.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * No fields are observed. A change inside the RowsBean reaches the views only after setItem or
     * invalidateAll is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setItem that arrives during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults of null, false and 0 are what a null item leaves behind: texts null or their
        // fallbacks, and every visibility 0.
        java.lang.String itemPlateNum = null;
        int itemTrackNoVisibility = 0;
        boolean itemPlateNumIsNull = false;
        int itemInputTrackNoVisibility = 0;
        int itemTrackArrowVisibility = 0;
        // Read once into a local so the whole pass uses one item even if setItem replaces mItem
        // meanwhile.
        com.zalvarex.module.advance.bean.PreorderInfo.RowsBean item = mItem;
        java.lang.String stringValueOfItemPlateNum = null;
        java.lang.String stringValueOfItemMobileNum = null;
        boolean itemMobileNumIsNull = false;
        java.lang.String itemMobileNum = null;
        int itemContinueDealVisibility = 0;
        java.lang.String itemShowPayAmount = null;
        int itemRefundAmountVisibility = 0;
        int itemCancelVisibility = 0;
        java.lang.String itemShowRefundAmount = null;
        int itemRevokeCancelVisibility = 0;
        int itemBotDividerVisibility = 0;
        java.lang.String itemOrderNo = null;
        int itemProcessVisibility = 0;
        boolean itemOrderNoIsNull = false;
        int itemLookTrackNoVisibility = 0;
        java.lang.String itemShowPayStatus = null;
        boolean itemTrackNumberIsNull = false;
        java.lang.String itemTrackNumber = null;
        boolean itemCreatedTimeIsNull = false;
        int itemCancelAgainVisibility = 0;
        java.lang.String stringValueOfItemTrackNumber = null;
        java.lang.String itemCreatedTime = null;
        java.lang.String stringValueOfItemOrderNo = null;
        java.lang.String stringValueOfItemCreatedTime = null;

        // 0x3 is the item bit 0x1 plus the invalidate bit 0x2. After setItem alone, dirtyFlags is
        // 0x1, and 0x1 & 0x3 = 1. After invalidateAll it is 0x2, and 0x2 & 0x3 = 2. Both are
        // non-zero, so the branch runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each getter and visibility method is called exactly once per pass. None is called
            // when the item is null.
            if(item != null) {
                // read item.plateNum
                itemPlateNum = item.getPlateNum();
                // read item.trackNoVisibility()
                itemTrackNoVisibility = item.trackNoVisibility();
                // read item.mobileNum
                itemMobileNum = item.getMobileNum();
                // read item.inputTrackNoVisibility()
                itemInputTrackNoVisibility = item.inputTrackNoVisibility();
                // read item.continueDealVisibility()
                itemContinueDealVisibility = item.continueDealVisibility();
                // read item.showPayAmount()
                itemShowPayAmount = item.showPayAmount();
                // read item.refundAmountVisibility()
                itemRefundAmountVisibility = item.refundAmountVisibility();
                // read item.orderNo
                itemOrderNo = item.getOrderNo();
                // read item.cancelVisibility()
                itemCancelVisibility = item.cancelVisibility();
                // read item.showRefundAmount()
                itemShowRefundAmount = item.showRefundAmount();
                // read item.revokeCancelVisibility()
                itemRevokeCancelVisibility = item.revokeCancelVisibility();
                // read item.botDividerVisibility()
                itemBotDividerVisibility = item.botDividerVisibility();
                // read item.processVisibility()
                itemProcessVisibility = item.processVisibility();
                // read item.lookTrackNoVisibility()
                itemLookTrackNoVisibility = item.lookTrackNoVisibility();
                // read item.showPayStatus()
                itemShowPayStatus = item.showPayStatus();
                // read item.trackNumber
                itemTrackNumber = item.getTrackNumber();
                // read item.cancelAgainVisibility()
                itemCancelAgainVisibility = item.cancelAgainVisibility();
                // read item.trackArrowVisibility()
                itemTrackArrowVisibility = item.trackArrowVisibility();
                // read item.createdTime
                itemCreatedTime = item.getCreatedTime();
            }


            // read item.plateNum == null
            itemPlateNumIsNull = itemPlateNum == null;
            // read item.mobileNum == null
            itemMobileNumIsNull = itemMobileNum == null;
            // read item.orderNo == null
            itemOrderNoIsNull = itemOrderNo == null;
            // read item.trackNumber == null
            itemTrackNumberIsNull = itemTrackNumber == null;
            // read item.createdTime == null
            itemCreatedTimeIsNull = itemCreatedTime == null;
            // These blocks record which side of each null test was taken, as bits 0x4 to 0x800 in
            // the local copy only. mDirtyFlags itself is not touched.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemPlateNumIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemMobileNumIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemOrderNoIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemTrackNumberIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemCreatedTimeIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Null plate numbers show "-", while null phone, order number, track number and created
        // time show an empty string. For example, plateNum null gives "-", and a non-null plateNum
        // passes through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            // read item.plateNum == null ? "-" : item.plateNum
            stringValueOfItemPlateNum = itemPlateNumIsNull ? "-" : itemPlateNum;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read item.mobileNum == null ? "" : item.mobileNum
            stringValueOfItemMobileNum = itemMobileNumIsNull ? "" : itemMobileNum;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read item.orderNo == null ? "" : item.orderNo
            stringValueOfItemOrderNo = itemOrderNoIsNull ? "" : itemOrderNo;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read item.trackNumber == null ? "" : item.trackNumber
            stringValueOfItemTrackNumber = itemTrackNumberIsNull ? "" : itemTrackNumber;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read item.createdTime == null ? "" : item.createdTime
            stringValueOfItemCreatedTime = itemCreatedTimeIsNull ? "" : itemCreatedTime;
        }

        // Every view write sits under one mask test, so a single pass updates all views together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.botDivider.setVisibility(itemBotDividerVisibility);
            this.ivTrackMore.setVisibility(itemTrackArrowVisibility);
            // trackNoVisibility drives both linTrack and mboundView7, so they always show or hide
            // together. processVisibility likewise drives mboundView11 and tvOrderProgress.
            this.linTrack.setVisibility(itemTrackNoVisibility);
            this.mboundView11.setVisibility(itemProcessVisibility);
            // refundAmountVisibility is shared with tvRefundMoney below, keeping the refund views
            // in step.
            this.mboundView20.setVisibility(itemRefundAmountVisibility);
            this.mboundView7.setVisibility(itemTrackNoVisibility);
            // Pay amount and pay status come straight from the item's show methods, with no null
            // fallback, unlike the five getter-based texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payMoney, itemShowPayAmount);
            this.tvApplyRefund.setVisibility(itemCancelVisibility);
            this.tvApplyRefundAgain.setVisibility(itemCancelAgainVisibility);
            this.tvCancelRefund.setVisibility(itemRevokeCancelVisibility);
            this.tvContinueDeal.setVisibility(itemContinueDealVisibility);
            this.tvEditTrackNo.setVisibility(itemInputTrackNoVisibility);
            this.tvLookTrackNo.setVisibility(itemLookTrackNoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNo, stringValueOfItemOrderNo);
            this.tvOrderProgress.setVisibility(itemProcessVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayStatus, itemShowPayStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayTime, stringValueOfItemCreatedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, stringValueOfItemMobileNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlateNumber, stringValueOfItemPlateNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefundMoney, itemShowRefundAmount);
            // tvRefundMoney gets both its text and its visibility from the item, so it can be
            // hidden whatever its text.
            this.tvRefundMoney.setVisibility(itemRefundAmountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrackNo, stringValueOfItemTrackNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.createdTime == null ? "" : item.createdTime == false
        flag 3 (0x8L): item.createdTime == null ? "" : item.createdTime == true
        flag 4 (0x10L): item.plateNum == null ? "-" : item.plateNum == false
        flag 5 (0x20L): item.plateNum == null ? "-" : item.plateNum == true
        flag 6 (0x40L): item.mobileNum == null ? "" : item.mobileNum == false
        flag 7 (0x80L): item.mobileNum == null ? "" : item.mobileNum == true
        flag 8 (0x100L): item.trackNumber == null ? "" : item.trackNumber == false
        flag 9 (0x200L): item.trackNumber == null ? "" : item.trackNumber == true
        flag 10 (0x400L): item.orderNo == null ? "" : item.orderNo == false
        flag 11 (0x800L): item.orderNo == null ? "" : item.orderNo == true
    flag mapping end*/
}
