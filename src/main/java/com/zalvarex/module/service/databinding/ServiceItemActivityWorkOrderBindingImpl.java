/*
 * Binds a WorkOrderBean to a list row, filling the license plate, status description and config
 * name text views from the bean's fields. The five action buttons, the RecyclerView and the other
 * views are located by id and exposed through the superclass, but nothing here sets their state.
 * Dirty bit 0x1 marks a new work order and 0x2 a full refresh. setWorkOrder sets bit 0x1 and
 * requests a rebind, and executeBindings consumes the flags under the lock and writes the three
 * texts when either bit is set.
 */
package com.zalvarex.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;

public class ServiceItemActivityWorkOrderBindingImpl extends ServiceItemActivityWorkOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 4 to 13; the root at 0 and the three bound text views at 1 to 3 are
        // found by mapBindings without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnConfirmApprove, 4);
        sViewsWithIds.put(R.id.btnConfirmRecognized, 5);
        sViewsWithIds.put(R.id.btnDetails, 6);
        sViewsWithIds.put(R.id.btnReplenish, 7);
        sViewsWithIds.put(R.id.btnUrge, 8);
        sViewsWithIds.put(R.id.llBtn, 9);
        sViewsWithIds.put(R.id.rvData, 10);
        sViewsWithIds.put(R.id.tvCompletionMessage, 11);
        sViewsWithIds.put(R.id.viewDiving, 12);
        sViewsWithIds.put(R.id.viewSelectBg, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView3 is not in the id table and is held only here, as the text view that shows
     * configName.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ServiceItemActivityWorkOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: 0 is the root, 1 to 3 the bound text views, and 4 to 13 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ServiceItemActivityWorkOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional, so each slot index must line up with the superclass
        // parameter for the same view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvLicensePlate.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones start value; 0x2 & 0x3 is nonzero, so the
                // first pass still writes every text.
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
        // Only workOrder is accepted; any other id returns false, and a value of the wrong type
        // fails the cast.
        if (BR.workOrder == variableId) {
            setWorkOrder((com.zalvarex.module.service.bean.WorkOrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWorkOrder(@Nullable com.zalvarex.module.service.bean.WorkOrderBean WorkOrder) {
        this.mWorkOrder = WorkOrder;
        synchronized(this) {
            // OR keeps a pending full-refresh bit, so a refresh already requested is not lost when
            // the bean changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.workOrder);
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
            // Clearing inside the lock lets a setter that runs during this pass leave its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.zalvarex.module.service.bean.WorkOrderBean workOrder = mWorkOrder;
        java.lang.String workOrderConfigName = null;
        java.lang.String workOrderPlateNumber = null;
        java.lang.String workOrderUserStatusDesc = null;

        // After only setWorkOrder the flags are 0x1, and 0x1 & 0x3 = 0x1, so the bean's fields are
        // read.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null workOrder leaves all three strings null, and the three text views are
                // given that null.
                if (workOrder != null) {
                    // read workOrder.configName
                    workOrderConfigName = workOrder.configName;
                    // read workOrder.plateNumber
                    workOrderPlateNumber = workOrder.plateNumber;
                    // read workOrder.userStatusDesc
                    workOrderUserStatusDesc = workOrder.userStatusDesc;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, workOrderConfigName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicensePlate, workOrderPlateNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, workOrderUserStatusDesc);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): workOrder
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
