/*
 * Fills the list row from a CancelETCBean. It shows a formatted plate number, a colour label, an
 * order-type-and-number line and the button's status text. All five views, in slots 0 to 4, are
 * found by binding tag, and two of them are handed to the superclass as btn and
 * tvLicensePlateColor. setItem marks flag 0x1 and invalidateAll marks 0x2. executeBindings reads
 * the flags and, if either is set, reads the bean, runs the text helpers and writes all four
 * texts. The button is given text only; this class attaches no click listener.
 */
package com.zalvarex.module.st.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.st.BR;

public class ItemActivityCancelEtcListBindingImpl extends ItemActivityCancelEtcListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id mapping is needed, since all views are reached through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemActivityCancelEtcListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, three TextViews and the button in slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemActivityCancelEtcListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes btn and slot 2 becomes tvLicensePlateColor; these casts must match the
        // layout's tag numbering.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Every bound view, including the two kept by the superclass, has its tag cleared before
        // the root is tagged.
        this.btn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvLicensePlateColor.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit; the 0x3 mask in executeBindings treats it the
                // same as an item change.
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
        // Any id other than BR.item returns false and leaves the binding unchanged.
        if (BR.item == variableId) {
            setItem((com.zalvarex.module.st.bean.CancelETCBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zalvarex.module.st.bean.CancelETCBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs the item bit in, so a pending invalidate-all bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock ensures that a setItem arriving during this pass requests
            // another pass.
            mDirtyFlags = 0;
        }
        com.zalvarex.module.st.bean.CancelETCBean item = mItem;
        java.lang.CharSequence textHandleUtilLicensePlateTextHandleItemPlateNumber = null;
        java.lang.String itemPlateNumber = null;
        java.lang.String itemColorCode = null;
        java.lang.String configEtcDataGetColorTextItemColorCode = null;
        java.lang.String itemOrderTypeName = null;
        java.lang.String itemEtcNo = null;
        java.lang.String itemOrderTypeNameJavaLangStringTextHandleUtilEtcNoTextHandleItemEtcNo = null;
        java.lang.String itemStatusBtnText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Only the raw field reads are guarded; a null item leaves all five values null.
                if (item != null) {
                    // read item.plateNumber
                    itemPlateNumber = item.plateNumber;
                    // read item.colorCode
                    itemColorCode = item.colorCode;
                    // read item.getOrderTypeName()
                    itemOrderTypeName = item.getOrderTypeName();
                    // read item.etcNo
                    itemEtcNo = item.etcNo;
                    // read item.getStatusBtnText()
                    itemStatusBtnText = item.getStatusBtnText();
                }


                // read TextHandleUtil.licensePlateTextHandle(item.plateNumber)
                textHandleUtilLicensePlateTextHandleItemPlateNumber = com.zalvarex.common.util.TextHandleUtil.licensePlateTextHandle(itemPlateNumber);
                // read ConfigEtcData.getColorText(item.colorCode)
                configEtcDataGetColorTextItemColorCode = com.zalvarex.common.config.ConfigEtcData.getColorText(itemColorCode);
                // read ((item.getOrderTypeName()) + (":")) + (TextHandleUtil.etcNoTextHandle(item.etcNo))
                itemOrderTypeNameJavaLangStringTextHandleUtilEtcNoTextHandleItemEtcNo = ((itemOrderTypeName) + (":")) + (com.zalvarex.common.util.TextHandleUtil.etcNoTextHandle(itemEtcNo));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btn, itemStatusBtnText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, textHandleUtilLicensePlateTextHandleItemPlateNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemOrderTypeNameJavaLangStringTextHandleUtilEtcNoTextHandleItemEtcNo);
            // The colour label comes from ConfigEtcData.getColorText, not from the raw colorCode.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicensePlateColor, configEtcDataGetColorTextItemColorCode);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
