/*
 * Concrete binding for the invoice-apply screen: a static table assigns fifteen view ids to slots
 * 1 to 15, mapBindings fills a sixteen-slot array from the root, and the constructor casts each
 * slot to its widget type for the superclass. There are no variables or observable fields, so the
 * rebind cycle only moves a dirty bit. invalidateAll sets 0x1 and requests a rebind,
 * executeBindings clears it, and hasPendingBindings tests it, each under the instance lock.
 */
package com.zalvarex.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

public class ServiceActivityInvoiceApplyBindingImpl extends ServiceActivityInvoiceApplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order the ids are put here, from rgHeaderType at 1 to btnSubmit
        // at 15; slot 0 stays free for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rgHeaderType, 1);
        sViewsWithIds.put(R.id.rbtnEnterprise, 2);
        sViewsWithIds.put(R.id.rbtnIndividual, 3);
        sViewsWithIds.put(R.id.rgInvoiceType, 4);
        sViewsWithIds.put(R.id.rbtnSpecialInvoice, 5);
        sViewsWithIds.put(R.id.rbtnCommonInvoice, 6);
        sViewsWithIds.put(R.id.tvInvoiceHeaderText, 7);
        sViewsWithIds.put(R.id.etInvoiceHeader, 8);
        sViewsWithIds.put(R.id.viewTaxpayerNo, 9);
        sViewsWithIds.put(R.id.tvTaxpayerNoText, 10);
        sViewsWithIds.put(R.id.etTaxpayerNo, 11);
        sViewsWithIds.put(R.id.tvContent, 12);
        sViewsWithIds.put(R.id.tvPlateNum, 13);
        sViewsWithIds.put(R.id.tvAmounts, 14);
        sViewsWithIds.put(R.id.btnSubmit, 15);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ServiceActivityInvoiceApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Sixteen is fifteen mapped ids plus the root slot; sIncludes is null, so no included
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ServiceActivityInvoiceApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order. bindings[15] is cast to Button for
        // btnSubmit and bindings[9] to RelativeLayout for viewTaxpayerNo. A slot holding a
        // different widget type would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            );
        // The root is kept privately; its tag is cleared before setRootTag tags it with this
        // binding.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value becomes the single pending
        // bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts any id and returns true without storing a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so executing bindings only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit set until the constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
