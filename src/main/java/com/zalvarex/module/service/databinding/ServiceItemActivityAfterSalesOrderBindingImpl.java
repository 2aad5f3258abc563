/*
 * Binds an after-sales order bean onto a row's name and status text views. setItem stores the
 * bean, sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears both bits under the lock and, when either is set, copies two
 * strings from the bean into the views. The two RecyclerViews are only looked up by id and receive
 * no values here.
 */
package com.zalvarex.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;

public class ServiceItemActivityAfterSalesOrderBindingImpl extends ServiceItemActivityAfterSalesOrderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 hold the id-only views; slot 0 is the root, and slots 1 and 2 are the text
        // views with expressions.
        sViewsWithIds.put(R.id.rvData, 3);
        sViewsWithIds.put(R.id.rvBtn, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ServiceItemActivityAfterSalesOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, numbered 0 through 4, cover every view that mapBindings resolves.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,sViewsWithIds));
    }
    private ServiceItemActivityAfterSalesOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOrderName.setTag(null);
        this.tvOrderStatus.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2, so the first bind runs with no item and
        // sets both texts to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.item is accepted; any other id returns false, and a value of the wrong type
        // fails the cast.
        if (BR.item == variableId) {
            setItem((com.zalvarex.module.service.bean.AfterOrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zalvarex.module.service.bean.AfterOrderBean Item) {
        this.mItem = Item;
        // Only the flag update is locked; executeBindings reads mItem after taking the flags.
        synchronized(this) {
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
            // The locked swap means an update that arrives during binding sets a new bit and is
            // handled in a later pass.
            mDirtyFlags = 0;
        }
        com.zalvarex.module.service.bean.AfterOrderBean item = mItem;
        java.lang.String itemStatusDescItemTypeDesc = null;
        java.lang.String itemTypeDesc = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // getStatusDesc feeds itemTypeDesc and getTypeDesc feeds
                // itemStatusDescItemTypeDesc. As a result, tvOrderName shows the type description
                // and tvOrderStatus shows the status description.
                if (item != null) {
                    // read item.statusDesc
                    itemTypeDesc = item.getStatusDesc();
                    // read item.typeDesc
                    itemStatusDescItemTypeDesc = item.getTypeDesc();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves both strings null, which clears both texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderName, itemStatusDescItemTypeDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderStatus, itemTypeDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
