/*
 * Binds one AdvEtcOrder to a list item whose root is a FrameLayout, writing its card number, plate
 * number, plate colour, type name and status text into five TextViews. The constructor maps the
 * layout's views into an eleven-slot array and calls invalidateAll, so the first rebind fills
 * every view. setItem stores the order, raises bit 0x1 of mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the flags under the instance lock and rewrites the text
 * when 0x1 or 0x2 is set. Card number and plate pass through TextHandleUtil first; the other three
 * strings are shown as read.
 */
package com.zalvarex.module.advance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;

public class AdvItemActivityEtcBindingImpl extends AdvItemActivityEtcBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives view ids that carry no binding expression fixed slots, so mapBindings puts the three
     * buttons, the warranty row and its label at indexes 6 to 10. Indexes 0 to 5 hold the root and
     * the five text views bound to the item.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnExpress, 6);
        sViewsWithIds.put(R.id.btnDetails, 7);
        sViewsWithIds.put(R.id.btnActivation, 8);
        sViewsWithIds.put(R.id.llWarranty, 9);
        sViewsWithIds.put(R.id.tvWarranty, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AdvItemActivityEtcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is the highest slot, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdvItemActivityEtcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the number of observable local fields. None are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEnd.setTag(null);
        this.tvLicensePlate.setTag(null);
        this.tvLicensePlateColor.setTag(null);
        this.tvStart.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // Marks a full refresh before any item is set, so the first pass runs with a null item and
        // writes null text into all five views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because the full-refresh bit 0x2 already
                // covers any item change pending in 0x1.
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
        // Only the item variable is known here, and any other id returns false so the caller can
        // see it was not applied. A value of the wrong type for item throws ClassCastException at
        // the cast.
        if (BR.item == variableId) {
            setItem((com.zalvarex.module.advance.bean.AdvEtcOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zalvarex.module.advance.bean.AdvEtcOrder Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one synchronized block means a setItem that arrives
            // during this pass sets new bits and schedules another pass, so the change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence Item2EtcNo = null;
        java.lang.String itemColor = null;
        java.lang.String itemEtcTypeName = null;
        java.lang.String itemPlateNumber = null;
        java.lang.CharSequence itemPlateNumberText = null;
        java.lang.String itemEtcNo = null;
        java.lang.String itemStatusDesc = null;
        com.zalvarex.module.advance.bean.AdvEtcOrder item = mItem;

        // 0x3 joins the item bit 0x1 and the full-refresh bit 0x2. After invalidateAll, for
        // example, 0x2 & 0x3 = 0x2, which is nonzero, so the fields are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all five strings stay null, and both TextHandleUtil helpers
                // below are still called with null.
                if (item != null) {
                    // read item.etcNo
                    itemEtcNo = item.etcNo;
                    // read item.plateNumber
                    itemPlateNumber = item.plateNumber;
                    // read item.color
                    itemColor = item.color;
                    // read item.etcTypeName
                    itemEtcTypeName = item.etcTypeName;
                    // read item.statusDesc
                    itemStatusDesc = item.statusDesc;
                }


                // read TextHandleUtil.etcNoTextHandle(item.etcNo)
                Item2EtcNo = TextHandleUtil.etcNoTextHandle(itemEtcNo);
                // read TextHandleUtil.licensePlateTextHandle(item.plateNumber)
                itemPlateNumberText = TextHandleUtil.licensePlateTextHandle(itemPlateNumber);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnd, (java.lang.CharSequence) (Item2EtcNo));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicensePlate, (java.lang.CharSequence) (itemPlateNumberText));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicensePlateColor, (java.lang.String) (itemColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStart, (java.lang.String) (itemEtcTypeName));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, (java.lang.String) (itemStatusDesc));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
