/*
 * Concrete binding that stores the EtcOrder item and marks bit 0x1 when it changes. It then
 * rewrites all five TextViews in one executeBindings pass. invalidateAll uses bit 0x2 for a full
 * refresh. Since executeBindings tests the mask 0x3, either bit runs the same single update block.
 * Two fields pass through TextHandleUtil before display, and the others are shown as stored.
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

public class ServiceItemActivityReactivationBindingImpl extends ServiceItemActivityReactivationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // btnActivation has no bound expression in the layout, so it is mapped by its id to slot 6
        // instead of being found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnActivation, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ServiceItemActivityReactivationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses seven slots: slot 0 is the root FrameLayout, slots 1 to 5 are the tagged TextViews,
        // and slot 6 is btnActivation.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ServiceItemActivityReactivationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 6 is btnActivation, 5 is tvEnd, 1 is tvLicensePlate, 2 is
        // tvLicensePlateColor, 4 is tvStart and 3 is tvStatus.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the views found by tag get their tags cleared. btnActivation was found by id and
        // keeps its tag.
        this.tvEnd.setTag(null);
        this.tvLicensePlate.setTag(null);
        this.tvLicensePlateColor.setTag(null);
        this.tvStart.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value. 0x2 passes the 0x3 test, so the first pass
                // fills every TextView.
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
        // Only the item id is accepted. Any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((com.zalvarex.module.service.bean.EtcOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zalvarex.module.service.bean.EtcOrder Item) {
        this.mItem = Item;
        synchronized(this) {
            // requestRebind schedules executeBindings for later, so several setItem calls before
            // that pass lead to one view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a concurrent setItem trigger a
            // fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCardTypeName = null;
        java.lang.String itemStatusDesc = null;
        java.lang.String itemPlateNumber = null;
        java.lang.CharSequence itemEtcNoTextEtcNO = null;
        java.lang.CharSequence itemLicensePlateTextItemPlateNumber = null;
        com.zalvarex.module.service.bean.EtcOrder item = mItem;
        java.lang.String itemColor = null;
        java.lang.String itemEtcNo = null;

        // Example: a setItem call leaves dirtyFlags at 0x1, and 0x1 & 0x3 is nonzero, so every
        // TextView is rewritten. The views are not updated field by field.
        if ((dirtyFlags & 0x3L) != 0) {



                // When item is null, every field stays null. Both TextHandleUtil helpers are still
                // called, so they receive null, and the three views shown unchanged get null text.
                if (item != null) {
                    // read item.cardTypeName
                    itemCardTypeName = item.cardTypeName;
                    // read item.statusDesc
                    itemStatusDesc = item.statusDesc;
                    // read item.plateNumber
                    itemPlateNumber = item.plateNumber;
                    // read item.etcNo
                    itemEtcNo = item.etcNo;
                    // read item.color
                    itemColor = item.color;
                }


                // read TextHandleUtil.etcNoTextHandle(item.etcNo)
                itemEtcNoTextEtcNO = TextHandleUtil.etcNoTextHandle(itemEtcNo);
                // read TextHandleUtil.licensePlateTextHandle(item.plateNumber)
                itemLicensePlateTextItemPlateNumber = TextHandleUtil.licensePlateTextHandle(itemPlateNumber);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tvEnd shows etcNo, not any end value taken from the item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnd, itemEtcNoTextEtcNO);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicensePlate, itemLicensePlateTextItemPlateNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicensePlateColor, itemColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStart, itemCardTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, itemStatusDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
