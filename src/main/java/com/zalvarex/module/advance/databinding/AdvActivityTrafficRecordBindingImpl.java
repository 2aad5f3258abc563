/*
 * Implements the traffic record binding. It maps the inflated views into slots, keeps dirty bits
 * for the card variable, and on rebind copies card fields into five text views. setCard or
 * invalidateAll sets a bit and requests a rebind. executeBindings later snapshots and clears the
 * bits under the object lock, and if either bit was set it reads the card, formats three values
 * with TextHandleUtil and sets the text. Changes to the card's own fields are not observed, so a
 * fresh setCard call is needed to refresh the views.
 */
package com.zalvarex.module.advance.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.AdvCardInfo;

public class AdvActivityTrafficRecordBindingImpl extends AdvActivityTrafficRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go into slots 6 to 11 of the bindings array. Slots 0 to 5 hold the
        // tagged views, with the root at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlCard, 6);
        sViewsWithIds.put(R.id.tvSwitch, 7);
        sViewsWithIds.put(R.id.llCardInfo, 8);
        sViewsWithIds.put(R.id.tvObuText, 9);
        sViewsWithIds.put(R.id.viewRefreshLayout, 10);
        sViewsWithIds.put(R.id.rvData, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public AdvActivityTrafficRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the root, the five bound text views and the six views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AdvActivityTrafficRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[6]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (SmartRefreshLayout) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags used to locate the bound views are cleared once the views have been mapped.
        this.mboundView0.setTag(null);
        this.tvCardID.setTag(null);
        this.tvCardText.setTag(null);
        this.tvLicensePlate.setTag(null);
        this.tvLicensePlateColor.setTag(null);
        this.tvObuNo.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so that the first rebind fills all five text views, even before
        // any card is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. 0x2 alone is enough because
                // executeBindings tests the mask 0x3.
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
        // Returns false for any id other than BR.card, which tells the caller that this binding
        // did not take the variable.
        boolean variableSet = true;
        if (BR.card == variableId) {
            setCard((AdvCardInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCard(@Nullable AdvCardInfo Card) {
        this.mCard = Card;
        synchronized(this) {
            // Bit 0x1 marks the card as changed, and ORing keeps any pending invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified at once, but the views update only later, in executeBindings.
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock. A setCard arriving during the rebind
            // therefore sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String cardObuNo = null;
        java.lang.String cardEtcTypeName = null;
        java.lang.String cardPlateNumber = null;
        java.lang.String cardEtcNo = null;
        AdvCardInfo card = mCard;
        java.lang.CharSequence tvObuNoCargoEtcNoTextHandleCard = null;
        java.lang.CharSequence tvLicensePlateCargoLicensePlateTextHandleCard = null;
        java.lang.CharSequence tvCardIDCargoEtcNoTextHandleCard = null;
        java.lang.String cardColor = null;

        // Example: after setCard alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the card
        // is read. After invalidateAll it is 0x2, with the same result.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null card all five raw values stay null, and the TextHandleUtil calls
                // below still run on those nulls.
                if (card != null) {
                    // read card.obuNo
                    cardObuNo = card.obuNo;
                    // read card.etcTypeName
                    cardEtcTypeName = card.etcTypeName;
                    // read card.color
                    cardColor = card.color;
                    // read card.plateNumber
                    cardPlateNumber = card.plateNumber;
                    // read card.etcNo
                    cardEtcNo = card.etcNo;
                }

                // read TextHandleUtil.etcNoTextHandle(card.obuNo)
                tvObuNoCargoEtcNoTextHandleCard = TextHandleUtil.etcNoTextHandle(cardObuNo);
                // read TextHandleUtil.licensePlateTextHandle(card.plateNumber)
                tvLicensePlateCargoLicensePlateTextHandleCard = TextHandleUtil.licensePlateTextHandle(cardPlateNumber);
                // read TextHandleUtil.etcNoTextHandle(card.etcNo)
                tvCardIDCargoEtcNoTextHandleCard = TextHandleUtil.etcNoTextHandle(cardEtcNo);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // etcNo and obuNo both go through etcNoTextHandle and plateNumber through
            // licensePlateTextHandle, while etcTypeName and color are set unformatted.
            TextViewBindingAdapter.setText(this.tvCardID, tvCardIDCargoEtcNoTextHandleCard);
            TextViewBindingAdapter.setText(this.tvCardText, cardEtcTypeName);
            TextViewBindingAdapter.setText(this.tvLicensePlate, tvLicensePlateCargoLicensePlateTextHandleCard);
            TextViewBindingAdapter.setText(this.tvLicensePlateColor, cardColor);
            TextViewBindingAdapter.setText(this.tvObuNo, tvObuNoCargoEtcNoTextHandleCard);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}
