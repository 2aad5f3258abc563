/*
 * Binds the fields of one AdvCardInfo card to six text views of the deduction-method screen and
 * keeps references to the screen's other views. The constructor gets all 21 views from
 * mapBindings, hands them to the base class and schedules a first bind. setCard stores the card
 * and marks it dirty. executeBindings later reads and clears the dirty flags under a lock, reads
 * the card's fields, formats the plate and the two numbers through TextHandleUtil, and pushes the
 * six texts in one pass. mDirtyFlags is the only state shared across these calls, and every access
 * to it is synchronized.
 */
package com.zalvarex.module.advance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;

/**
 * Implements the abstract binding for this layout; only the six text views filled in
 * executeBindings carry data, and the rest are plain references.
 */
public class AdvActivityDeductionMethodBindingImpl extends AdvActivityDeductionMethodBinding {

    /**
     * No included layouts, so mapBindings resolves no nested bindings for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps the view IDs to slots 7 to 20 of the bindings array; slots 0 to 6 hold the root and
        // the six data-bound text views, which are located without this map and have their tags
        // cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlCard, 7);
        sViewsWithIds.put(R.id.llCardInfo, 8);
        sViewsWithIds.put(R.id.llObuNum, 9);
        sViewsWithIds.put(R.id.tvObuText, 10);
        sViewsWithIds.put(R.id.tvSwitch, 11);
        sViewsWithIds.put(R.id.swCustomOrder, 12);
        sViewsWithIds.put(R.id.llCustomOrderList, 13);
        sViewsWithIds.put(R.id.tvCustomOrderList, 14);
        sViewsWithIds.put(R.id.tvAddDeductionMethod, 15);
        sViewsWithIds.put(R.id.tvDragText, 16);
        sViewsWithIds.put(R.id.rvDeductionMethod, 17);
        sViewsWithIds.put(R.id.rlAddBank, 18);
        sViewsWithIds.put(R.id.ivAddBank, 19);
        sViewsWithIds.put(R.id.tvName, 20);
    }

    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView nestedScrollView;

    /**
     * 21 is the slot count, indexes 0 to 20, which must cover every index used in sViewsWithIds
     * and the constructor.
     */
    public AdvActivityDeductionMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast index must agree with the slot set in sViewsWithIds, e.g. bindings[19] is the
     * R.id.ivAddBank view; a mismatch fails with ClassCastException or passes the wrong view. The
     * 0 means no observable fields are tracked.
     */
    private AdvActivityDeductionMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[19]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.RelativeLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (android.widget.Switch) bindings[12]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.Button) bindings[11]
        );
        this.nestedScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the layout tags that served to locate these views while mapping, leaving the
        // views' tags unset.
        this.nestedScrollView.setTag(null);
        this.tvCardID.setTag(null);
        this.tvCardText.setTag(null);
        this.tvEtcStatus.setTag(null);
        this.tvLicensePlate.setTag(null);
        this.tvLicensePlateColor.setTag(null);
        this.tvObuNo.setTag(null);
        // Ties this binding to the root view so that a later bind or lookup on that view finds
        // this instance.
        setRootTag(root);
        // Schedules a first bind even if setCard is never called; with no card, the plate and both
        // numbers show whatever TextHandleUtil returns for null, and the other three texts are
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: 0x2 alone falls inside the 0x3 mask that executeBindings
            // checks, so it forces a full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setCard or invalidateAll until executeBindings resets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.card is accepted; any other id returns false and stores nothing. A value that is
        // not an AdvCardInfo throws ClassCastException in the cast.
        boolean variableSet = true;
        if (BR.card == variableId) {
            setCard((com.zalvarex.module.advance.bean.AdvCardInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCard(@Nullable com.zalvarex.module.advance.bean.AdvCardInfo Card) {
        this.mCard = Card;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll, so both causes are served by the same
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the card property first, then asks for an executeBindings pass.
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so edits inside an existing card object never refresh the
        // screen; setCard must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setCard arriving during this pass sets
            // new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence androidDatabindingConverterZyyxCommonUtilTextHandleUtilLicensePlateTextHandlePlateNumber = null;
        java.lang.String CardColor = null;
        java.lang.String CardStatusDesc = null;
        java.lang.String CardEtcTypeName = null;
        java.lang.String CardEtcNo = null;
        // The card is read once so that all six texts come from the same object even if setCard
        // runs meanwhile.
        com.zalvarex.module.advance.bean.AdvCardInfo Card = mCard;
        java.lang.String CardPlateNumber = null;
        java.lang.String CardObuNo = null;
        java.lang.CharSequence androidDatabindingConverterZyyxCommonUtilTextHandleUtilEtcNoTextHandleCardObuNo = null;
        java.lang.CharSequence androidDatabindingConverterZyyxCommonUtilTextHandleUtilEtcNoTextHandleCardEtcNo = null;

        // 0x3 covers both the card bit and the invalidate bit; e.g. after setCard the flags are
        // 0x1, and 0x1 & 0x3 = 1 is non-zero, so the card is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null card all six fields stay null, yet the three TextHandleUtil calls
                // below still run, so they receive null.
                if (Card != null) {
                    // read Card.color
                    CardColor = Card.color;
                    // read Card.plateNumber
                    CardPlateNumber = Card.plateNumber;
                    // read Card.statusDesc
                    CardStatusDesc = Card.statusDesc;
                    // read Card.obuNo
                    CardObuNo = Card.obuNo;
                    // read Card.etcTypeName
                    CardEtcTypeName = Card.etcTypeName;
                    // read Card.etcNo
                    CardEtcNo = Card.etcNo;
                }


                // read TextHandleUtil.licensePlateTextHandle(Card.plateNumber)
                androidDatabindingConverterZyyxCommonUtilTextHandleUtilLicensePlateTextHandlePlateNumber = TextHandleUtil.licensePlateTextHandle(CardPlateNumber);
                // read TextHandleUtil.etcNoTextHandle(Card.obuNo)
                androidDatabindingConverterZyyxCommonUtilTextHandleUtilEtcNoTextHandleCardObuNo = TextHandleUtil.etcNoTextHandle(CardObuNo);
                // read TextHandleUtil.etcNoTextHandle(Card.etcNo)
                androidDatabindingConverterZyyxCommonUtilTextHandleUtilEtcNoTextHandleCardEtcNo = TextHandleUtil.etcNoTextHandle(CardEtcNo);
        }
        // Same mask as above, so the six views are always updated together from the values just
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // etcNo goes to tvCardID and obuNo to tvObuNo, both through etcNoTextHandle; the plate
            // goes through licensePlateTextHandle; type name, status and color are shown
            // unformatted.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardID, androidDatabindingConverterZyyxCommonUtilTextHandleUtilEtcNoTextHandleCardEtcNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardText, CardEtcTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEtcStatus, CardStatusDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicensePlate, androidDatabindingConverterZyyxCommonUtilTextHandleUtilLicensePlateTextHandlePlateNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicensePlateColor, CardColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvObuNo, androidDatabindingConverterZyyxCommonUtilTextHandleUtilEtcNoTextHandleCardObuNo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}
