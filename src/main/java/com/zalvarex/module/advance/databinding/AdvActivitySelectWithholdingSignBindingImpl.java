/*
 * Binds a withholding-sign screen whose only dynamic part is an included bank-card layout; it
 * declares no variables and writes no view values of its own. The included binding sits in slot 2,
 * is tracked as local field 0 and is contained in this binding. Invalidation, pending-binding
 * checks, the lifecycle owner and execution are all passed on to it. Its change notices arrive
 * through onFieldChange and set bit 0x1, while bit 0x2 marks a full invalidation.
 */
package com.zalvarex.module.advance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;

public class AdvActivitySelectWithholdingSignBindingImpl extends AdvActivitySelectWithholdingSignBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 17 slots in total; the include lives inside the view at index 1 (held as
        // mboundView1), and its binding, inflated from adv_layout_withholding_bank, goes to index
        // 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"adv_layout_withholding_bank"},
            new int[] {2},
            new int[] {com.zalvarex.module.advance.R.layout.adv_layout_withholding_bank});
        // Views reached only by ID take slots 3–16, after the root, the include parent and the
        // included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewWithholdingTitle, 3);
        sViewsWithIds.put(R.id.tvWithholdingTitle, 4);
        sViewsWithIds.put(R.id.tvWithholdingMessage, 5);
        sViewsWithIds.put(R.id.llSignedBank, 6);
        sViewsWithIds.put(R.id.tvLicensePlate, 7);
        sViewsWithIds.put(R.id.rvExistingBankCard, 8);
        sViewsWithIds.put(R.id.rgMethod, 9);
        sViewsWithIds.put(R.id.rbtnBank, 10);
        sViewsWithIds.put(R.id.rbtnWx, 11);
        sViewsWithIds.put(R.id.rbtnCls, 12);
        sViewsWithIds.put(R.id.viewFragment, 13);
        sViewsWithIds.put(R.id.cbAgreement, 14);
        sViewsWithIds.put(R.id.btnSign, 15);
        sViewsWithIds.put(R.id.btnSkipSign, 16);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public AdvActivitySelectWithholdingSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AdvActivitySelectWithholdingSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one slot used to track the included binding.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[13]
            , (com.zalvarex.module.advance.databinding.AdvLayoutWithholdingBankBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding as a child, so its changes come back through
        // onFieldChange and it runs as part of this binding.
        setContainedBinding(this.viewWithholdingBank);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone marks a full invalidation; the included binding keeps its own
                // flags, so it is invalidated separately.
                mDirtyFlags = 0x2L;
        }
        viewWithholdingBank.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (viewWithholdingBank.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same lifecycle owner as this one.
        viewWithholdingBank.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the included binding, is the only one; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewWithholdingBank((com.zalvarex.module.advance.databinding.AdvLayoutWithholdingBankBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewWithholdingBank(com.zalvarex.module.advance.databinding.AdvLayoutWithholdingBankBinding ViewWithholdingBank, int fieldId) {
        // Only a BR._all notice sets bit 0x1; a change to a single named property of the included
        // binding returns false and schedules nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind here, the flags are cleared and executeBindingsOn then runs the
        // included binding's pending work.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewWithholdingBank);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewWithholdingBank
        flag 1 (0x2L): null
    flag mapping end*/
}
