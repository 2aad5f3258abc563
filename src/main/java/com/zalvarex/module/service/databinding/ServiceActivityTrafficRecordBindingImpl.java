/*
 * Keeps five text views of a traffic-record screen in step with one bound EtcOrder value. The
 * constructor takes the view array built by mapBindings and passes each slot to the base binding
 * in its parameter order. It then clears the tags on the views it writes and marks everything
 * dirty. setCard, called directly or through setVariable, stores the order, raises a dirty bit and
 * asks for a rebind. executeBindings later takes and clears the bits under the lock and, when
 * either bit is set, copies the order's fields into the views, passing three of them through
 * TextHandleUtil first.
 */
package com.zalvarex.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;

public class ServiceActivityTrafficRecordBindingImpl extends ServiceActivityTrafficRecordBinding {

    /**
     * Null because the layout pulls in no included layouts that need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that are reached only by id. Slots 0
     * to 5 are the root and the five text views written in executeBindings, and they are found by
     * their tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlCard, 6);
        sViewsWithIds.put(R.id.tvSwitch, 7);
        sViewsWithIds.put(R.id.llCardInfo, 8);
        sViewsWithIds.put(R.id.tvObuText, 9);
        sViewsWithIds.put(R.id.viewRefreshLayout, 10);
        sViewsWithIds.put(R.id.rvData, 11);
    }
    /**
     * Root LinearLayout from slot 0, used only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ServiceActivityTrafficRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length, one past the highest slot index 11 in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ServiceActivityTrafficRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observable local fields, which is why onFieldChange has nothing to
        // handle. The casts must stay in the base constructor's parameter order, so slot 8 becomes
        // the first view argument, slot 6 the second, and so on.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tags that inflation left on these views, so they do not stay on the
        // views after mapping.
        this.mboundView0.setTag(null);
        this.tvCardID.setTag(null);
        this.tvCardText.setTag(null);
        this.tvLicensePlate.setTag(null);
        this.tvLicensePlateColor.setTag(null);
        this.tvObuNo.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings fills the five views even if no
        // card is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 is flag 1 in the mapping below and falls inside the
                // 0x3 mask, so it forces every read and write in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set, so this is already true before invalidateAll
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.card is accepted; any other id returns false and changes nothing. A value of
        // another type fails at the cast with ClassCastException.
        boolean variableSet = true;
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
        // A null card is allowed; at the next bind the five texts are then derived from null
        // values.
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Reading and clearing the bits in one locked step means a setCard that lands during this
        // pass sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardObuNo = null;
        java.lang.String cardColor = null;
        com.zalvarex.module.service.bean.EtcOrder card = mCard;
        java.lang.CharSequence textHandleEtcNoTextHandleCardObuNo = null;
        java.lang.CharSequence textHandleLicensePlateTextHandleCardPlateNumber = null;
        java.lang.CharSequence textHandleEtcNoTextHandleCardEtcNo = null;
        java.lang.String cardEtcNo = null;
        java.lang.String cardPlateNumber = null;
        java.lang.String cardEtcTypeName = null;

        // Example: after only setCard, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so this block runs.
        // After invalidateAll it is 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null card the five locals stay null, and the three TextHandleUtil calls
                // below still run with null arguments.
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
                textHandleEtcNoTextHandleCardObuNo = com.zalvarex.common.util.TextHandleUtil.etcNoTextHandle(cardObuNo);
                // read TextHandleUtil.licensePlateTextHandle(card.plateNumber)
                textHandleLicensePlateTextHandleCardPlateNumber = com.zalvarex.common.util.TextHandleUtil.licensePlateTextHandle(cardPlateNumber);
                // read TextHandleUtil.etcNoTextHandle(card.etcNo)
                textHandleEtcNoTextHandleCardEtcNo = com.zalvarex.common.util.TextHandleUtil.etcNoTextHandle(cardEtcNo);
        }
        // Uses the same mask as the read block, so views are written exactly when the values above
        // were computed.
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText leaves a view alone when the new text matches what it
            // already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardID, textHandleEtcNoTextHandleCardEtcNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardText, cardEtcTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicensePlate, textHandleLicensePlateTextHandleCardPlateNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicensePlateColor, cardColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvObuNo, textHandleEtcNoTextHandleCardObuNo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}
