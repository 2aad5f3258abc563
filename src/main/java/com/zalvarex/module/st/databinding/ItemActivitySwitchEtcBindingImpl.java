/*
 * Fills a selectable row from a CardInfo the same way as the recharge title header: the formatted
 * plate goes into the first text view, the card name plus formatted ETC number into the third, and
 * the colour description into tvLicensePlateColor. The checkbox, viewClick and tvRelieveBind are
 * only located by id, and none of them is written here. setCard and invalidateAll raise dirty bits
 * under the binding's lock and request a rebind; executeBindings takes and clears those bits
 * before updating the views. The root is a FrameLayout, and the constructor ends with
 * invalidateAll so the first pass runs.
 */
package com.zalvarex.module.st.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.st.BR;
import com.zalvarex.module.st.R;

public class ItemActivitySwitchEtcBindingImpl extends ItemActivitySwitchEtcBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 4 to 6; slots 0 to 3 are the root and the three text views
        // marked with binding tags.
        sViewsWithIds.put(R.id.viewClick, 4);
        sViewsWithIds.put(R.id.cbSelect, 5);
        sViewsWithIds.put(R.id.tvRelieveBind, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemActivitySwitchEtcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, as read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemActivitySwitchEtcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: checkbox from slot 5, colour text from
        // slot 2, tvRelieveBind from slot 6, viewClick from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Only the four views found through binding tags have their tags cleared.
        this.tvLicensePlateColor.setTag(null);
        // Tags the root with this binding so a later bind on the same view returns it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh and replaces the all-ones starting value of
                // the mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change not yet applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.card is handled; other ids return false.
        if (BR.card == variableId) {
            setCard((com.zalvarex.module.st.bean.CardInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCard(@Nullable com.zalvarex.module.st.bean.CardInfo Card) {
        // The card is stored before bit 0x1 is set under the lock, so the pass that clears the bit
        // reads this card.
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields tracked, nothing here reacts and false is always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask together keeps a setCard made during the pass for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.module.st.bean.CardInfo card = mCard;
        java.lang.CharSequence textHandleUtilLicensePlateTextHandleCardPlateNumber = null;
        java.lang.String cardColorDesc = null;
        java.lang.String cardPlateNumber = null;
        java.lang.String cardCardName = null;
        java.lang.String cardEtcNo = null;
        java.lang.String cardCardNameJavaLangStringTextHandleUtilEtcNoTextHandleCardEtcNo = null;

        // Example: after setCard only, dirty is 0x1 and 0x1 & 0x3 = 0x1, so all three strings are
        // recomputed. The third view's text is name + ":" + etcNoTextHandle(etcNo), and with a
        // null name Java concatenation starts it with "null:".
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null card all four fields stay null, and both TextHandleUtil calls still
                // receive those nulls.
                if (card != null) {
                    // read card.colorDesc
                    cardColorDesc = card.colorDesc;
                    // read card.plateNumber
                    cardPlateNumber = card.plateNumber;
                    // read card.cardName
                    cardCardName = card.cardName;
                    // read card.etcNo
                    cardEtcNo = card.etcNo;
                }


                // read TextHandleUtil.licensePlateTextHandle(card.plateNumber)
                textHandleUtilLicensePlateTextHandleCardPlateNumber = com.zalvarex.common.util.TextHandleUtil.licensePlateTextHandle(cardPlateNumber);
                // read ((card.cardName) + (":")) + (TextHandleUtil.etcNoTextHandle(card.etcNo))
                cardCardNameJavaLangStringTextHandleUtilEtcNoTextHandleCardEtcNo = ((cardCardName) + (":")) + (com.zalvarex.common.util.TextHandleUtil.etcNoTextHandle(cardEtcNo));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, textHandleUtilLicensePlateTextHandleCardPlateNumber);
            // mboundView3 receives the joined name and ETC text; mboundView1 above receives the
            // formatted plate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, cardCardNameJavaLangStringTextHandleUtilEtcNoTextHandleCardEtcNo);
            // The colour description goes in as read, null when there is no card.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicensePlateColor, cardColorDesc);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}
