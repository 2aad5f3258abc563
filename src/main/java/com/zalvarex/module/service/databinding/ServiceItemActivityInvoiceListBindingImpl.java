/*
 * Shows one InvoiceOrderBean in a row. executeBindings copies the bean's plate text and color,
 * order name, amount, month, pay time and a visibility value into six views. setData, or
 * setVariable with BR.data, stores the bean, sets dirty bit 0x1, notifies observers and queues a
 * rebind, while invalidateAll sets bit 0x2 instead. Both bits fall inside the 0x3 mask, so either
 * one makes the next pass read the bean and write every view. The bean is read once per pass and
 * is not observed, so later changes to its fields appear only after setData or invalidateAll is
 * called again.
 */
package com.zalvarex.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;

public class ServiceItemActivityInvoiceListBindingImpl extends ServiceItemActivityInvoiceListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cbSelect, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.linPlate, 9);
        sViewsWithIds.put(R.id.llOrderData, 10);
        // Slots 7 to 11 hold views found by id, and slots 1 to 6 hold the views that receive
        // values, so the array size passed to mapBindings is 12.
        sViewsWithIds.put(R.id.viewLayout, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ServiceItemActivityInvoiceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ServiceItemActivityInvoiceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            );
        // Slot 0 is the root. The root and the six written views have their tags cleared after
        // mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivMore.setTag(null);
        this.tvAmount.setTag(null);
        this.tvMonth.setTag(null);
        this.tvOrderName.setTag(null);
        this.tvPlateNum.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag, and bit 0x1 is kept for a changed bean, so the
                // constructor's call starts with only 0x2 set.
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
        // An id other than BR.data returns false, which tells a caller setting variables
        // generically that this layout lacks it. The cast throws ClassCastException for a non-null
        // object that is not an InvoiceOrderBean.
        if (BR.data == variableId) {
            setData((com.zalvarex.module.service.bean.InvoiceOrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.zalvarex.module.service.bean.InvoiceOrderBean Data) {
        this.mData = Data;
        synchronized(this) {
            // ORing keeps a pending 0x2 bit. For example, 0x2 | 0x1 gives 0x3, and one pass
            // handles both.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about BR.data before the rebind is queued. The rebind
        // runs later, so the views still show the old bean when this method returns.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this reports no change and false means no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each default below is what the views get when the bean is null: visibility 0
        // (View.VISIBLE), null text and text color 0.
        com.zalvarex.module.service.bean.InvoiceOrderBean data = mData;
        int dataMoreVisibility = 0;
        java.lang.String dataCostCountStr = null;
        java.lang.String dataGetMonth = null;
        java.lang.String dataCostTypeName = null;
        java.lang.String dataShowPlateStr = null;
        // If the bean is null, the plate text color stays 0, which is a fully transparent ARGB
        // value.
        int dataPlateStrColor = 0;
        java.lang.String dataGetPayTimeStr = null;

        // Mask 0x3 covers the bean bit and the full-rebind bit. For example, after setData
        // dirtyFlags is 0x1, 0x1 & 0x3 is 1, so the bean is read.
        if ((dirtyFlags & 0x3L) != 0) {


                if (data != null) {
                    // read data.moreVisibility()
                    dataMoreVisibility = data.moreVisibility();
                    // read data.costCountStr
                    dataCostCountStr = data.costCountStr;
                    // read data.getMonth()
                    dataGetMonth = data.getMonth();
                    // read data.costTypeName
                    dataCostTypeName = data.costTypeName;
                    // read data.showPlateStr
                    dataShowPlateStr = data.showPlateStr;
                    // read data.plateStrColor
                    dataPlateStrColor = data.plateStrColor;
                    // read data.getPayTimeStr()
                    dataGetPayTimeStr = data.getPayTimeStr();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The int from moreVisibility() is passed unchanged to setVisibility.
            this.ivMore.setVisibility(dataMoreVisibility);
            // TextViewBindingAdapter.setText leaves a view alone when the new text equals what it
            // already shows, so repeated passes with the same bean do not reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, dataCostCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonth, dataGetMonth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderName, dataCostTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlateNum, dataShowPlateStr);
            // plateStrColor is applied as a color int, not as a resource id.
            this.tvPlateNum.setTextColor(dataPlateStrColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataGetPayTimeStr);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
