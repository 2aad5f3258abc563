/*
 * Fills one list row showing an ETC card: the card given to setCard or setVariable is read field
 * by field and written into six text views. Setting the card or calling invalidateAll only sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object lock, then reads the card and writes the texts. The plate, OBU and ETC numbers
 * pass through TextHandleUtil before display, while status, type name and color are shown
 * unchanged. No fields are observed, so edits inside the same card object appear only after
 * setCard or invalidateAll is called again.
 */
package com.zalvarex.module.advance.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.AdvCardInfo;

public class AdvItemActivitySwitchEtcBindingImpl extends AdvItemActivitySwitchEtcBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cbSelect, 7);
        sViewsWithIds.put(R.id.llCardInfo, 8);
        sViewsWithIds.put(R.id.tvObuText, 9);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView3;

    public AdvItemActivitySwitchEtcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 10-element array, and the private
        // constructor casts each slot to its view type. The indices used here and in sViewsWithIds
        // must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AdvItemActivitySwitchEtcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the empty onFieldChange: this binding observes no
        // fields.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvCardID.setTag(null);
        this.tvCardText.setTag(null);
        this.tvLicensePlate.setTag(null);
        this.tvLicensePlateColor.setTag(null);
        this.tvObuNo.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2, so the first
        // executeBindings fills every text even before a card is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh flag. executeBindings tests against mask 0x3, so
                // either this bit or the card bit 0x1 makes it rewrite all six views.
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
        // Only the card variable is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.card == variableId) {
            setCard((AdvCardInfo) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCard(@Nullable AdvCardInfo Card) {
        this.mCard = Card;
        synchronized(this) {
            // OR-ing keeps any pending 0x2 bit, and both bits lead to the same full rewrite.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change notification is ignored and reported as
        // not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen in one synchronized block, so a setCard that arrives during a
            // pass sets a fresh bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String cardEtcTypeName = null;
        String cardColor = null;
        String cardPlateNumber = null;
        String cardObuNo = null;
        String cardStatusDesc = null;
        String cardEtcNo = null;
        CharSequence plateNumberText = null;
        CharSequence obuNoText = null;
        CharSequence etcNoText = null;
        // mCard is read once into a local, so every field below comes from the same card even if
        // setCard runs meanwhile.
        AdvCardInfo card = mCard;


        if ((dirtyFlags & 0x3L) != 0) {



                // With a null card every string stays null, and the three TextHandleUtil calls
                // still run with null arguments. Example: after only setCard, dirtyFlags is 0x1
                // and 0x1 & 0x3 = 1, so this block runs.
                if (card != null) {
                    // read card.etcTypeName
                    cardEtcTypeName = card.etcTypeName;
                    // read card.color
                    cardColor = card.color;
                    // read card.plateNumber
                    cardPlateNumber = card.plateNumber;
                    // read card.obuNo
                    cardObuNo = card.obuNo;
                    // read card.statusDesc
                    cardStatusDesc = card.statusDesc;
                    // read card.etcNo
                    cardEtcNo = card.etcNo;
                }


                // read TextHandleUtil.licensePlateTextHandle(card.plateNumber)
                plateNumberText = TextHandleUtil.licensePlateTextHandle(cardPlateNumber);
                // read TextHandleUtil.etcNoTextHandle(card.obuNo)
                obuNoText = TextHandleUtil.etcNoTextHandle(cardObuNo);
                // read TextHandleUtil.etcNoTextHandle(card.etcNo)
                etcNoText = TextHandleUtil.etcNoTextHandle(cardEtcNo);


        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, cardStatusDesc);
            TextViewBindingAdapter.setText(this.tvCardID, etcNoText);
            TextViewBindingAdapter.setText(this.tvCardText, cardEtcTypeName);
            TextViewBindingAdapter.setText(this.tvLicensePlate, plateNumberText);
            TextViewBindingAdapter.setText(this.tvLicensePlateColor, cardColor);
            TextViewBindingAdapter.setText(this.tvObuNo, obuNoText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}
