/*
 * Fills the balance query screen from a CardInfo. setCard stores the card, sets a dirty bit and
 * requests a rebind. executeBindings later copies the card's name, plate color, plate number and
 * card number into four text views. The dirty bits live in mDirtyFlags, guarded by locking on the
 * binding: 0x1 means the card changed and 0x2 means a full refresh. The plate and card numbers
 * pass through TextHandleUtil before display, and tvBalance is only located here, never written.
 */
package com.zalvarex.module.st.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.module.st.BR;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.bean.CardInfo;

public class ActivityBalanceQueryBindingImpl extends ActivityBalanceQueryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tvBalance is found by its view id, landing in slot 5; the four bound views reach
        // slots 1 to 4 through their binding tags.
        sViewsWithIds.put(R.id.tvBalance, 5);
    }

    /**
     * The layout's root FrameLayout, taken from slot 0.
     */
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityBalanceQueryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 6 slots, 0 to 5: the root, the four bound text views and tvBalance.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityBalanceQueryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields; the slot order maps 5 to tvBalance, 3 to tvCardID, 2
        // to tvCardName, 1 to tvLicensePlate and 4 to tvLicensePlateColor.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
        );

        this.mboundView0 = (FrameLayout) bindings[0];
        // Binding tags were only needed to locate these views during mapping, so they are cleared
        // here.
        this.mboundView0.setTag(null);
        this.tvCardID.setTag(null);
        this.tvCardName.setTag(null);
        this.tvLicensePlate.setTag(null);
        this.tvLicensePlateColor.setTag(null);

        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // Queues a first full bind, so the texts are set even before any card is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing in, leaving only the full-refresh bit 0x2; executeBindings
            // tests the mask 0x3, so this still rewrites all four texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only BR.card and returns false for any other id; a value for BR.card that isn't
        // a CardInfo throws ClassCastException.
        boolean variableSet = true;
        if (BR.card == variableId) {
            setCard((CardInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the card before setting the dirty bit, so a rebind that sees the bit also sees the
     * new card; notifyPropertyChanged then informs listeners of BR.card.
     */
    @Override
    public void setCard(@Nullable CardInfo Card) {
        this.mCard = Card;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock, so a setCard arriving
            // mid-bind sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidTextTvCardNameAndroidStringSBin = null;
        java.lang.String androidTextTvLicensePlateColorAndroidStringSColo2 = null;
        java.lang.CharSequence androidTextTvLicensePlateCharSequenceCardGe = null;
        CardInfo card = mCard;
        java.lang.CharSequence androidTextTvCardIDCharSequenceCardGetEtcN = null;
        java.lang.String cardPlateNumber = null;
        java.lang.String cardEtcNo = null;

        // After the constructor the flags are 0x2, and 0x2 & 0x3 is nonzero, so the values are
        // computed; after setCard the bit is 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null card all four values stay null, and the null plate and card numbers are
            // still passed to TextHandleUtil.
            if (card != null) {
                // read card.cardName
                androidTextTvCardNameAndroidStringSBin = card.cardName;
                // read card.colorDesc
                androidTextTvLicensePlateColorAndroidStringSColo2 = card.colorDesc;
                // read card.plateNumber
                cardPlateNumber = card.plateNumber;
                // read card.etcNo
                cardEtcNo = card.etcNo;
            }


            // read TextHandleUtil.licensePlateTextHandle(card.plateNumber)
            androidTextTvLicensePlateCharSequenceCardGe = TextHandleUtil.licensePlateTextHandle(cardPlateNumber);
            // read TextHandleUtil.etcNoTextHandle(card.etcNo)
            androidTextTvCardIDCharSequenceCardGetEtcN = TextHandleUtil.etcNoTextHandle(cardEtcNo);
        }
        // Uses the same mask as the block above, so the views are written exactly when their
        // values were just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvCardID, androidTextTvCardIDCharSequenceCardGetEtcN);
            TextViewBindingAdapter.setText(this.tvCardName, androidTextTvCardNameAndroidStringSBin);
            TextViewBindingAdapter.setText(this.tvLicensePlate, androidTextTvLicensePlateCharSequenceCardGe);
            TextViewBindingAdapter.setText(this.tvLicensePlateColor, androidTextTvLicensePlateColorAndroidStringSColo2);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}
