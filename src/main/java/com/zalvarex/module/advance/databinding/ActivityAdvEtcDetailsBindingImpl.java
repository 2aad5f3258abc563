/*
 * Shows an AdvEtcOrder in the ETC details layout. The constructor maps eleven views, hands them to
 * the parent and marks everything dirty. setItem sets bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings runs later, when the framework executes the pending
 * rebind. It takes and clears the flags under the lock. If either bit is set, it reads the item's
 * fields, formats the ETC number and plate through TextHandleUtil, and writes five text views.
 */
package com.zalvarex.module.advance.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.AdvEtcOrder;

public class ActivityAdvEtcDetailsBindingImpl extends ActivityAdvEtcDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 6 to 10 in the bindings
        // array. Slots 0 to 5 are the root and the five text views that binding expressions fill.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnExpress, 6);
        sViewsWithIds.put(R.id.btnDetails, 7);
        sViewsWithIds.put(R.id.btnActivation, 8);
        sViewsWithIds.put(R.id.llWarranty, 9);
        sViewsWithIds.put(R.id.tvWarranty, 10);
    }

    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags;

    public ActivityAdvEtcDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 11: the root in slot 0, the five expression views in slots 1 to 5, and
        // the five id-only views in slots 6 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityAdvEtcDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.Button) bindings[8],
                (android.widget.Button) bindings[7],
                (android.widget.Button) bindings[6],
                (android.widget.LinearLayout) bindings[9],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[10]);
        // Starts with every bit set. invalidateAll below then narrows the flags to 0x2 and
        // requests the first rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the tags drops the binding tags the layout assigned to these views once mapping
        // has used them.
        this.mboundView0.setTag(null);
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
        synchronized (this) {
            // Assigns rather than ORs. 0x2 stands for a full refresh and alone passes the 0x3
            // check in executeBindings.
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
        // Only the item variable is accepted, and any other id returns false so the caller can
        // tell it was not handled. A value of another type fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((AdvEtcOrder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable AdvEtcOrder Item) {
        // The field is written before the flag, so the pending bind reads the new order.
        // notifyPropertyChanged then informs listeners of the bindable item.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is no
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setItem that arrives during this pass
            // sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemEtcNo = null;
        java.lang.String ItemPlateColor = null;
        java.lang.String ItemStatusDesc = null;
        java.lang.String ItemEtcTypeName = null;
        java.lang.String ItemPlateNumber = null;
        com.zalvarex.module.advance.bean.AdvEtcOrder Item = mItem;
        java.lang.CharSequence javaLangStringEtcNoTextHandleItemEtcNo = null;
        java.lang.CharSequence javaLangStringLicensePlateTextHandleItemPlateNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item, all five strings stay null.
            if (Item != null) {
                // read Item.etcNo
                ItemEtcNo = Item.etcNo;
                javaLangStringEtcNoTextHandleItemEtcNo = ItemEtcNo;
                // read Item.color
                ItemPlateColor = Item.color;
                // read Item.statusDesc
                ItemStatusDesc = Item.statusDesc;
                // read Item.etcTypeName
                ItemEtcTypeName = Item.etcTypeName;
                // read Item.plateNumber
                ItemPlateNumber = Item.plateNumber;
            }


            // Formatting happens outside the null check, so the helpers receive null when there is
            // no item.
            javaLangStringEtcNoTextHandleItemEtcNo = TextHandleUtil.etcNoTextHandle(ItemEtcNo);
            javaLangStringLicensePlateTextHandleItemPlateNumber = TextHandleUtil.licensePlateTextHandle(ItemPlateNumber);
        }
        // Same mask as above, so every refresh, whether from an item change or a full one,
        // rewrites all five text views.
        if ((dirtyFlags & 0x3L) != 0) {

            // tvEnd carries the formatted ETC number, and tvStart carries the ETC type name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnd, javaLangStringEtcNoTextHandleItemEtcNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicensePlate, javaLangStringLicensePlateTextHandleItemPlateNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicensePlateColor, ItemPlateColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStart, ItemEtcTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, ItemStatusDesc);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
