/*
 * Concrete binding for the ETC activation-complete screen, which has no data variables and nothing
 * to bind. mapBindings places the root and the eleven ID-mapped views into a 12-slot array, and
 * the constructor hands them to the abstract class. Dirty-flag handling keeps only its minimal
 * form: invalidateAll sets the single flag, and executeBindings clears it without touching any
 * view.
 */
package com.zalvarex.module.advance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.R;

public class AdvActivityEtcActivationCompleteBindingImpl extends AdvActivityEtcActivationCompleteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps every referenced view ID to slots 1 to 11; slot 0 is the RelativeLayout root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvWarningTips, 1);
        sViewsWithIds.put(R.id.llBottomBtn, 2);
        sViewsWithIds.put(R.id.btnCustomerService, 3);
        sViewsWithIds.put(R.id.btnActivation, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.ivStatus, 6);
        sViewsWithIds.put(R.id.tvStatus, 7);
        sViewsWithIds.put(R.id.tvLicensePlate, 8);
        sViewsWithIds.put(R.id.tvCardNo, 9);
        sViewsWithIds.put(R.id.tvCustomerService, 10);
        sViewsWithIds.put(R.id.ivWarranty, 11);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public AdvActivityEtcActivationCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, index 0 for the root plus the eleven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AdvActivityEtcActivationCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds, e.g. bindings[4] is the R.id.btnActivation view and
        // bindings[1] is tvWarningTips.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ScrollView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag once it has been located.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, so any pending work is this invalidation.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables: no variable is stored, and the result is true for
        // every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to push to views; resetting the flags is all a bind does, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
