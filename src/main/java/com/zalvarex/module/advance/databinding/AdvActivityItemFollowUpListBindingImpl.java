/*
 * Shows the plate number of one FollowUpRecord in the item's text view. Both views are found by
 * their layout tags, with no ID map. setItem stores the record and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings takes and clears the flags under a lock, formats the
 * record's plateNum through TextHandleUtil.licensePlateTextHandle and sets the text.
 */
package com.zalvarex.module.advance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.module.advance.BR;

public class AdvActivityItemFollowUpListBindingImpl extends AdvActivityItemFollowUpListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No ID map: both views are found by their layout tags, slot 0 the CardView root and slot
        // 1 the text view.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCardView;

    public AdvActivityItemFollowUpListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, the root and the plate text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AdvActivityItemFollowUpListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.rootCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCardView.setTag(null);
        // Clears the layout tag of the text view after it is located.
        this.tvLicensePlate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending bits; 0x2 alone is inside the 0x3 mask and forces a
            // rebind.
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
        // Only BR.item is stored; other ids return false, and a non-FollowUpRecord value throws
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((com.zalvarex.module.advance.bean.FollowUpRecord) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zalvarex.module.advance.bean.FollowUpRecord Item) {
        this.mItem = Item;
        synchronized (this) {
            // OR keeps a pending invalidation bit alongside the item bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // The property change is announced before the rebind is scheduled.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside a record are not observed; setItem must be called again to refresh the
        // plate.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock lets a setItem that arrives during the bind
            // schedule a further pass.
            mDirtyFlags = 0;
        }
        java.lang.CharSequence androidDatabindingConverterZyyxCommonUtilTextHandleUtilLicensePlateTextHandlePlateNum = null;
        java.lang.String ItemPlateNum = null;
        com.zalvarex.module.advance.bean.FollowUpRecord Item = mItem;

        // e.g. flags 0x1 after setItem: 0x1 & 0x3 is non-zero. A null item leaves ItemPlateNum
        // null, and licensePlateTextHandle is still called with null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Item != null) {
                    // read Item.plateNum
                    ItemPlateNum = Item.plateNum;
                }


                // read TextHandleUtil.licensePlateTextHandle(Item.plateNum)
                androidDatabindingConverterZyyxCommonUtilTextHandleUtilLicensePlateTextHandlePlateNum = TextHandleUtil.licensePlateTextHandle(ItemPlateNum);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Shows the formatted plate, or whatever the formatter returned for a null plate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicensePlate, androidDatabindingConverterZyyxCommonUtilTextHandleUtilLicensePlateTextHandlePlateNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
