/*
 * Keeps the four text views of an after-sales order page in step with its order. setOrder or
 * invalidateAll set a bit in mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears the bits under the lock, reads four string fields from the order, and writes each one to
 * its own TextView.
 */
package com.zalvarex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.BR;

/**
 * Fills item_activity_after_service_order from its variable; dirty bit 0x1 means the variable changed, 0x2 a full invalidation.
 */
public class ItemActivityAfterServiceOrderBindingImpl extends ItemActivityAfterServiceOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id mapping is needed, because the root and the four text views all carry binding
        // tags, and those tags fill the five slots of the array.
        sViewsWithIds = null;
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
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemActivityAfterServiceOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemActivityAfterServiceOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives no views and 0 observable fields, so this class holds all four
        // text views itself.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag records this binding on the root view so the library can find it again from
        // that view. invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With this bit set, the first executeBindings writes all four texts even if
                // setOrder is never called.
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
        // This is the generic entry point, which dispatches by BR id. Only BR.order is accepted,
        // and a value of another type fails the cast with ClassCastException.
        if (BR.order == variableId) {
            setOrder((com.zalvarex.app.bean.AfterSalesOrdersInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable com.zalvarex.app.bean.AfterSalesOrdersInfo Order) {
        this.mOrder = Order;
        synchronized(this) {
            // ORing keeps a pending 0x2 bit. The views only change later, in the executeBindings
            // pass that requestRebind schedules.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so the switch has no cases, and false reports that
        // nothing needs rebinding.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together under the lock keeps a setOrder made during
            // this pass from being erased. It sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.app.bean.AfterSalesOrdersInfo order = mOrder;
        java.lang.String orderAfterSaleTypeDesc = null;
        java.lang.String orderSubOrderStateDesc = null;
        java.lang.String orderPlateNumber = null;
        java.lang.String orderCreateTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null order leaves all four strings null, so each setter below receives null.
                if (order != null) {
                    // read order.afterSaleTypeDesc
                    orderAfterSaleTypeDesc = order.afterSaleTypeDesc;
                    // read order.subOrderStateDesc
                    orderSubOrderStateDesc = order.subOrderStateDesc;
                    // read order.plateNumber
                    orderPlateNumber = order.plateNumber;
                    // read order.createTime
                    orderCreateTime = order.createTime;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, orderAfterSaleTypeDesc);
            // The slot-to-field pairing is fixed: slot 1 takes afterSaleTypeDesc, slot 2
            // subOrderStateDesc, slot 3 plateNumber and slot 4 createTime. All four are written
            // whenever either bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderSubOrderStateDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderPlateNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderCreateTime);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
}
