/*
 * Writes a KeyValueBean's key and value into two TextViews under the root LinearLayout. No view is
 * looked up by id, so sViewsWithIds is null and mapBindings fills a three-slot array from binding
 * tags alone. setData stores the bean, sets dirty bit 0x1 and queues a pass, while invalidateAll
 * sets bit 0x2. executeBindings clears the flags under the lock and, when either bit is set, reads
 * key and value once and writes them, using null for both if the bean is null.
 */
package com.zalvarex.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.BR;

public class ServiceItemActivityInvoiceRecordDetailsBindingImpl extends ServiceItemActivityInvoiceRecordDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null value is allowed here, and mapBindings then places views only by their binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ServiceItemActivityInvoiceRecordDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers the root at slot 0, the key view at slot 1 and the value view at slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ServiceItemActivityInvoiceRecordDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, so the first pass runs even before any bean is set
                // and writes null text.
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
        if (BR.data == variableId) {
            // The cast throws ClassCastException for a non-null object that is not a KeyValueBean.
            // Other variable ids return false.
            setData((com.zalvarex.common.bean.KeyValueBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.zalvarex.common.bean.KeyValueBean Data) {
        this.mData = Data;
        synchronized(this) {
            // ORing keeps a pending 0x2 bit, so a full rebind and a new bean are handled by one
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // The pass is only scheduled here, so the views still show the old bean when setData
        // returns.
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
            mDirtyFlags = 0;
        }
        // The bean is read after the flags are cleared, so a bean set after this point leaves bit
        // 0x1 set for another pass.
        com.zalvarex.common.bean.KeyValueBean data = mData;
        java.lang.CharSequence dataKey = null;
        java.lang.CharSequence dataValue = null;

        // For example, after invalidateAll dirtyFlags is 0x2 and 0x2 & 0x3 is 2, so the bean is
        // read. With dirtyFlags 0, nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {


                if (data != null) {
                    // read data.key
                    dataKey = data.key;
                    // read data.value
                    dataValue = data.value;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // setText leaves a view unchanged when its text already equals the new value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataKey);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataValue);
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
