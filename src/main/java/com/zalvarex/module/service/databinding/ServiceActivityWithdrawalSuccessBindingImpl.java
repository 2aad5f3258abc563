/*
 * Wraps the root LinearLayout and thirteen id-bearing views of a layout in one binding object, and
 * tracks whether a rebind is pending without pushing any data into those views. A static table
 * maps each view id to a slot in the array that mapBindings fills. The private constructor passes
 * those slots to the parent constructor. A dirty-flag word, read and written under the instance
 * lock, records the pending state: invalidateAll sets it and schedules a rebind, and
 * executeBindings only clears it.
 */
package com.zalvarex.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.service.R;

public class ServiceActivityWithdrawalSuccessBindingImpl extends ServiceActivityWithdrawalSuccessBinding  {

    /**
     * There are no included layouts, so views are found only through the id table below.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is kept for the
        // root, so the ids take slots 1 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlStep, 1);
        sViewsWithIds.put(R.id.viewStep, 2);
        sViewsWithIds.put(R.id.llStep1, 3);
        sViewsWithIds.put(R.id.ivStep1, 4);
        sViewsWithIds.put(R.id.llStep2, 5);
        sViewsWithIds.put(R.id.ivStep2, 6);
        sViewsWithIds.put(R.id.llStep3, 7);
        sViewsWithIds.put(R.id.ivStep3, 8);
        sViewsWithIds.put(R.id.llStep4, 9);
        sViewsWithIds.put(R.id.ivStep4, 10);
        sViewsWithIds.put(R.id.ivStatus, 11);
        sViewsWithIds.put(R.id.tvStatus, 12);
        sViewsWithIds.put(R.id.tvMessage, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ServiceActivityWithdrawalSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, the root at 0 plus the thirteen ids, so it must cover the highest
        // slot used in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ServiceActivityWithdrawalSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange never handling
        // one. Arguments follow the parent's parameter order, not slot order: slot 11 (ivStatus)
        // goes first and slot 2 (viewStep) last, cast to LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Slot 0 holds the root LinearLayout. Its tag is cleared before setRootTag tags the root
        // with this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set every dirty bit. This call narrows the flags
        // to 0x1 and schedules the first pass through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag word is touched only under this lock, here and in hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings runs, and true again after each
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending flag without touching any view, so a rebind pass changes nothing on
        // screen.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
