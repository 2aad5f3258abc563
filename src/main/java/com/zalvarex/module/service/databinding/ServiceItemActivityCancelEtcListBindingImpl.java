/*
 * Implements the ETC list row. Three text views, found by binding tags, show the item's plate
 * number, ETC type name and ETC number. The two buttons are found by view id and passed up to the
 * parent's public fields. setItem stores the EtcOrder, sets the item bit and schedules a rebind.
 * executeBindings copies the three values into the views when the item bit or the rebind-all bit
 * is set.
 */
package com.zalvarex.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;

public class ServiceItemActivityCancelEtcListBindingImpl extends ServiceItemActivityCancelEtcListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The buttons take slots 4 and 5, after the root at 0 and the text views at 1 to 3, so the
        // array passed to mapBindings needs six slots.
        sViewsWithIds.put(R.id.btnCancelETC, 4);
        sViewsWithIds.put(R.id.btnTransferETC, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ServiceItemActivityCancelEtcListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ServiceItemActivityCancelEtcListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 5 must hold Buttons; any other view type there would fail this cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the rebind-all bit; the item bit is 0x1L.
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
        // Only BR.item is accepted; any other id returns false and leaves the binding unchanged.
        if (BR.item == variableId) {
            setItem((com.zalvarex.module.service.bean.EtcOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zalvarex.module.service.bean.EtcOrder Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps a pending rebind-all bit, so a setItem right after construction leaves
            // 0x3 for executeBindings.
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
            // The flags are taken and cleared under the same lock the setters use, so a bit set
            // during this pass survives for the next one.
            mDirtyFlags = 0;
        }
        com.zalvarex.module.service.bean.EtcOrder item = mItem;
        java.lang.String itemPlateNumber = null;
        java.lang.String itemGetEtcTypeName = null;
        java.lang.String itemEtcNo = null;

        // Worked case: invalidateAll followed by setItem leaves 0x2 | 0x1 = 0x3, which passes this
        // mask once. A second executeBindings with no new setter sees 0 and skips.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item the three texts stay null and the row's text views are cleared.
                if (item != null) {
                    // read item.plateNumber
                    itemPlateNumber = item.plateNumber;
                    // read item.getEtcTypeName()
                    itemGetEtcTypeName = item.getEtcTypeName();
                    // read item.etcNo
                    itemEtcNo = item.etcNo;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemPlateNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemGetEtcTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemEtcNo);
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
    //end
}
