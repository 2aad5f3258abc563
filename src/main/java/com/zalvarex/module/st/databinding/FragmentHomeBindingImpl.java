/*
 * Concrete binding for fragment_home that maps view ids to slots in a 41-entry array, passes those
 * slots to the base constructor, and keeps five card text views in step with the CardInfo.
 * setCard, or setVariable with BR.card, stores the card, sets dirty bit 0x1 and requests a rebind;
 * executeBindings later takes and clears the dirty bits under the lock, reads the card's fields
 * and writes them into the text views, formatting three of them through TextHandleUtil.
 * invalidateAll sets bit 0x2 to force a full pass. Both bits fall under the 0x3 mask, so either
 * one refreshes all five views.
 */
package com.zalvarex.module.st.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.st.BR;
import com.zalvarex.module.st.R;

/**
 * Sole binding variable is the card; no observable fields are watched, so only explicit setCard or
 * invalidateAll calls trigger a refresh.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other bound layouts.
        sIncludes = null;
        // Maps each view resource id to its slot in the bindings array, using slots 6 to 40. Slots
        // 0 to 5 are absent from this table; the constructor reads slot 0 as the root LinearLayout
        // and slots 1 to 5 as the five card text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 6);
        sViewsWithIds.put(R.id.rlTitle, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.ivCustomerService, 9);
        sViewsWithIds.put(R.id.rlMessage, 10);
        sViewsWithIds.put(R.id.ivMessage, 11);
        sViewsWithIds.put(R.id.viewMessageDot, 12);
        sViewsWithIds.put(R.id.llNotice, 13);
        sViewsWithIds.put(R.id.tvNotice, 14);
        sViewsWithIds.put(R.id.viewRefreshLayout, 15);
        sViewsWithIds.put(R.id.ivContentTitle, 16);
        sViewsWithIds.put(R.id.llContent, 17);
        sViewsWithIds.put(R.id.viewLicensePlate, 18);
        sViewsWithIds.put(R.id.llCardInfo, 19);
        sViewsWithIds.put(R.id.tvObuText, 20);
        sViewsWithIds.put(R.id.tvSwitch, 21);
        sViewsWithIds.put(R.id.rvHomeFunction, 22);
        sViewsWithIds.put(R.id.rlSystemNotice, 23);
        sViewsWithIds.put(R.id.tvSystemNotice, 24);
        sViewsWithIds.put(R.id.tvSystemNoticeView, 25);
        sViewsWithIds.put(R.id.rvETCActivation, 26);
        sViewsWithIds.put(R.id.rlAdvert, 27);
        sViewsWithIds.put(R.id.vpAdvert, 28);
        sViewsWithIds.put(R.id.rvAdvertTag, 29);
        sViewsWithIds.put(R.id.llRecharge, 30);
        sViewsWithIds.put(R.id.tvRechargeTitle, 31);
        sViewsWithIds.put(R.id.tvRechargeTips, 32);
        sViewsWithIds.put(R.id.rvRecharge, 33);
        sViewsWithIds.put(R.id.rlOtheAmount, 34);
        sViewsWithIds.put(R.id.btnRecharge, 35);
        sViewsWithIds.put(R.id.etRecharge, 36);
        sViewsWithIds.put(R.id.llInformationProcessing, 37);
        sViewsWithIds.put(R.id.rvInformationProcessing, 38);
        sViewsWithIds.put(R.id.llETCdiscount, 39);
        sViewsWithIds.put(R.id.rvETCdiscount, 40);
    }
    /**
     * Root of the layout, kept so its tag can be reset after mapping.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the array size: the highest slot, 40 for rvETCdiscount, plus one. mapBindings
        // walks the root's tree and fills each slot with the matching view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which fits onFieldChange always returning false. Each cast slot
        // follows the id table, for example btnRecharge comes from slot 35 because
        // R.id.btnRecharge maps to 35.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[35]
            , (android.widget.EditText) bindings[36]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.zalvarex.common.view.NoticeFrameLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.view.View) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[15]
            , (com.base.library.widget.LoopViewPager) bindings[28]
            );
        // Slot 0 is the root, which is not in the id table.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and the five card text views have their tags reset to null once mapping has
        // read them.
        this.mboundView0.setTag(null);
        this.tvCardID.setTag(null);
        this.tvCardText.setTag(null);
        this.tvLicensePlate.setTag(null);
        this.tvLicensePlateColor.setTag(null);
        this.tvObuNo.setTag(null);
        // Stores this binding on the root so a later bind call on the same view returns this
        // instance.
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills the card views, with null values
        // while no card is set.
        invalidateAll();
    }

    /**
     * Forces every bound view to be rewritten on the next pass, whatever changed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards a pending 0x1 bit, but nothing is lost because the 0x3
                // mask in executeBindings treats both bits the same.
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
        if (BR.card == variableId) {
            setCard((com.zalvarex.module.st.bean.CardInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null card is accepted; executeBindings then passes null values to the text views and to
     * TextHandleUtil.
     */
    public void setCard(@Nullable com.zalvarex.module.st.bean.CardInfo Card) {
        this.mCard = Card;
        synchronized(this) {
            // OR keeps a pending invalidateAll bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners registered on this binding that BR.card changed.
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setCard arriving mid-pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence obuNoText = null;
        java.lang.CharSequence cardIdText = null;
        java.lang.String cardColorDesc = null;
        java.lang.String cardObuNo = null;
        // Local copy keeps the card consistent for the whole pass even if setCard runs meanwhile.
        com.zalvarex.module.st.bean.CardInfo card = mCard;
        java.lang.CharSequence licensePlateText = null;
        java.lang.String cardCardName = null;
        java.lang.String cardPlateNumber = null;
        java.lang.String cardEtcNo = null;

        // 0x3 is the card bit 0x1 combined with the invalidate bit 0x2. After the constructor the
        // flags are 0x2, and 0x2 & 0x3 = 2, so the pass runs.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null card every field stays null, and those nulls flow into
                // TextHandleUtil and the raw text views.
                if (card != null) {
                    // read card.colorDesc
                    cardColorDesc = card.colorDesc;
                    // read card.obuNo
                    cardObuNo = card.obuNo;
                    // read card.cardName
                    cardCardName = card.cardName;
                    // read card.plateNumber
                    cardPlateNumber = card.plateNumber;
                    // read card.etcNo
                    cardEtcNo = card.etcNo;
                }

                // read TextHandleUtil.etcNoTextHandle(card.obuNo)
                obuNoText = com.zalvarex.common.util.TextHandleUtil.etcNoTextHandle(cardObuNo);
                // read TextHandleUtil.licensePlateTextHandle(card.plateNumber)
                licensePlateText = com.zalvarex.common.util.TextHandleUtil.licensePlateTextHandle(cardPlateNumber);
                // read TextHandleUtil.etcNoTextHandle(card.etcNo)
                cardIdText = com.zalvarex.common.util.TextHandleUtil.etcNoTextHandle(cardEtcNo);
        }
        // Same mask as above, so the views are written only in a pass where the values were just
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Card id and OBU number both go through etcNoTextHandle; the plate number goes
            // through licensePlateTextHandle; cardName and colorDesc are set unformatted.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardID, cardIdText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardText, cardCardName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicensePlate, licensePlateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicensePlateColor, cardColorDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvObuNo, obuNoText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}
