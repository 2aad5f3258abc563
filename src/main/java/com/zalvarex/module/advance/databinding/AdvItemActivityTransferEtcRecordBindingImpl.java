/*
 * Fills a record row from a TransferETCRecord, though only three views get data. tvLicensePlate
 * shows the old plate number after TextHandleUtil.licensePlateTextHandle, tvLicensePlateColor the
 * old color description and tvStatus the state description. setItem sets dirty bit 0x1 and
 * requests a rebind, and executeBindings clears the bits under the lock and writes the texts. The
 * remaining buttons, container and text views are only located and exposed through the superclass
 * fields.
 */
package com.zalvarex.module.advance.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.TransferETCRecord;

public class AdvItemActivityTransferEtcRecordBindingImpl extends AdvItemActivityTransferEtcRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Eleven views, indices 4 to 14, are found by id; the root and the three bound text views
        // sit at 0 to 3 and are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvText1, 4);
        sViewsWithIds.put(R.id.tvTextData1, 5);
        sViewsWithIds.put(R.id.tvText2, 6);
        sViewsWithIds.put(R.id.tvTextData2, 7);
        sViewsWithIds.put(R.id.tvType, 8);
        sViewsWithIds.put(R.id.btnMail, 9);
        sViewsWithIds.put(R.id.btnTransferETC, 10);
        sViewsWithIds.put(R.id.btnCancel, 11);
        sViewsWithIds.put(R.id.btnDetails, 12);
        sViewsWithIds.put(R.id.llReason, 13);
        sViewsWithIds.put(R.id.tvReason, 14);
    }

    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public AdvItemActivityTransferEtcRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 sizes the bindings array to hold indices 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private AdvItemActivityTransferEtcRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own parameter order, so indices are shuffled:
        // btnCancel comes from 11, btnDetails from 12, tvStatus from 3 and tvType from 8.
        super(bindingComponent, root, 0
                , (Button) bindings[11]
                , (Button) bindings[12]
                , (Button) bindings[9]
                , (Button) bindings[10]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[14]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only views found by tag have their tags cleared.
        this.tvLicensePlate.setTag(null);
        this.tvLicensePlateColor.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((TransferETCRecord) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable TransferETCRecord Item) {
        this.mItem = Item;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll, so a setItem right after construction
            // still ends in one full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setItem racing with this pass sets new bits and
            // causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemStateDesc = null;
        com.zalvarex.module.advance.bean.TransferETCRecord item = mItem;
        java.lang.String itemOldPlateNumber = null;
        java.lang.String itemOldColorDesc = null;
        java.lang.CharSequence tvLicensePlateAndroidTextItemOldPlateNumberJavaLangStringNull = null;

        // 0x3 covers an item change and invalidateAll alike; with a null item the three fields
        // stay null and licensePlateTextHandle is still called with null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.oldPlateNumber
                itemOldPlateNumber = item.oldPlateNumber;
                // read item.stateDesc
                itemStateDesc = item.stateDesc;
                // read item.oldColorDesc
                itemOldColorDesc = item.oldColorDesc;
            }


            tvLicensePlateAndroidTextItemOldPlateNumberJavaLangStringNull = com.zalvarex.common.util.TextHandleUtil.licensePlateTextHandle(itemOldPlateNumber);
        }
        // After invalidateAll dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so all three texts are
        // written even if the item is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicensePlate, tvLicensePlateAndroidTextItemOldPlateNumberJavaLangStringNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicensePlateColor, itemOldColorDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, itemStateDesc);
        }
    }

    // flag mapping
    //   flag 0 (0x1L): item
    //   flag 1 (0x2L): null
}
