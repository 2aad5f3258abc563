/*
 * Concrete binding that stores card, sets bit 0x1 when it changes, and uses bit 0x2 from
 * invalidateAll for a full refresh. executeBindings tests the mask 0x3, reads card's fields and
 * getEtcTypeName(), and then writes five TextViews at once. etcNo and obuNo both pass through
 * TextHandleUtil.etcNoTextHandle, and plateNumber passes through
 * TextHandleUtil.licensePlateTextHandle. color and the type name are shown as returned.
 */
package com.zalvarex.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;

public class ServiceItemActivitySwitchEtcBindingImpl extends ServiceItemActivitySwitchEtcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // llCardInfo and tvObuText carry no bound expression, so they are mapped by id to slots 6
        // and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llCardInfo, 6);
        sViewsWithIds.put(R.id.tvObuText, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ServiceItemActivitySwitchEtcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses eight slots: slot 0 is the root RelativeLayout, slots 1 to 5 are the tagged
        // TextViews, and slots 6 and 7 are the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ServiceItemActivitySwitchEtcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 6 is llCardInfo, 3 is tvCardID, 2 is tvCardText, 1 is tvLicensePlate, 5 is
        // tvLicensePlateColor, 4 is tvObuNo and 7 is tvObuText.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the views found by tag get their tags cleared. llCardInfo and tvObuText keep
        // theirs.
        this.tvCardID.setTag(null);
        this.tvCardText.setTag(null);
        this.tvLicensePlate.setTag(null);
        this.tvLicensePlateColor.setTag(null);
        this.tvObuNo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value. 0x2 passes the 0x3 test, so the first
                // pass fills all five TextViews.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Compares against BR.card, not BR.item. Passing the item id returns false and leaves card
        // unset.
        if (BR.card == variableId) {
            setCard((com.zalvarex.module.service.bean.EtcOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable com.zalvarex.module.service.bean.EtcOrder Card) {
        this.mCard = Card;
        synchronized(this) {
            // The bit is set before requestRebind, so the scheduled pass picks up the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setCard call during this pass
            // schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardColor = null;
        java.lang.String cardPlateNumber = null;
        java.lang.String cardObuNo = null;
        java.lang.String cardEtcNo = null;
        java.lang.CharSequence cardEtcNoTextCardObuNo = null;
        java.lang.CharSequence cardLicensePlateTextCardPlateNumber = null;
        java.lang.CharSequence cardEtcNoTextCardEtcNo = null;
        java.lang.String cardEtcTypeName = null;
        com.zalvarex.module.service.bean.EtcOrder card = mCard;

        // Either a setCard call (0x1) or invalidateAll (0x2) satisfies this mask, and both lead to
        // the same full update.
        if ((dirtyFlags & 0x3L) != 0) {



                // getEtcTypeName() is a method call and the other reads are fields. With a null
                // card, nothing is read, the TextHandleUtil helpers receive null, and tvCardText
                // and tvLicensePlateColor get null text.
                if (card != null) {
                    // read card.obuNo
                    cardObuNo = card.obuNo;
                    // read card.getEtcTypeName()
                    cardEtcTypeName = card.getEtcTypeName();
                    // read card.color
                    cardColor = card.color;
                    // read card.plateNumber
                    cardPlateNumber = card.plateNumber;
                    // read card.etcNo
                    cardEtcNo = card.etcNo;
                }


                // read TextHandleUtil.etcNoTextHandle(card.obuNo)
                cardEtcNoTextCardObuNo = TextHandleUtil.etcNoTextHandle(cardObuNo);
                // read TextHandleUtil.licensePlateTextHandle(card.plateNumber)
                cardLicensePlateTextCardPlateNumber = TextHandleUtil.licensePlateTextHandle(cardPlateNumber);
                // read TextHandleUtil.etcNoTextHandle(card.etcNo)
                cardEtcNoTextCardEtcNo = TextHandleUtil.etcNoTextHandle(cardEtcNo);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tvCardID gets the processed etcNo and tvObuNo the processed obuNo. Mixing up these
            // two variables would swap the numbers on screen.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardID, cardEtcNoTextCardEtcNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardText, cardEtcTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicensePlate, cardLicensePlateTextCardPlateNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicensePlateColor, cardColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvObuNo, cardEtcNoTextCardObuNo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}
