/*
 * Binds the check-cancellation layout. The constructor walks the inflated tree once with
 * mapBindings and collects the root plus 29 id-tagged views into a 30-slot array, indexed by the
 * static sViewsWithIds map. It then casts each slot and passes it to the superclass. The layout
 * has no variables or expressions, so rebinding only sets and clears mDirtyFlags: invalidateAll
 * sets one bit and schedules a rebind, executeBindings clears the bits, and hasPendingBindings
 * reports whether that clear has happened yet.
 */
package com.zalvarex.module.service.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.service.R;

public class ServiceActivityCheckCancellationBindingImpl extends ServiceActivityCheckCancellationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // indexes run from 1 to 29.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llAccountText, 1);
        sViewsWithIds.put(R.id.tvCancelCycleDes, 2);
        sViewsWithIds.put(R.id.llBalance, 3);
        sViewsWithIds.put(R.id.etBalance, 4);
        sViewsWithIds.put(R.id.viewDivingName, 5);
        sViewsWithIds.put(R.id.llName, 6);
        sViewsWithIds.put(R.id.etName, 7);
        sViewsWithIds.put(R.id.viewDivingBanK, 8);
        sViewsWithIds.put(R.id.llBank, 9);
        sViewsWithIds.put(R.id.etBank, 10);
        sViewsWithIds.put(R.id.viewDivingBanNo, 11);
        sViewsWithIds.put(R.id.llBankNo, 12);
        sViewsWithIds.put(R.id.etBankNo, 13);
        sViewsWithIds.put(R.id.tvReason, 14);
        sViewsWithIds.put(R.id.viewCustomerService, 15);
        sViewsWithIds.put(R.id.tvCustomerService, 16);
        sViewsWithIds.put(R.id.tvPhone, 17);
        sViewsWithIds.put(R.id.btnGetCode, 18);
        sViewsWithIds.put(R.id.etCode, 19);
        sViewsWithIds.put(R.id.tvEtcCardText, 20);
        sViewsWithIds.put(R.id.llEtcCard, 21);
        sViewsWithIds.put(R.id.ivCardFront, 22);
        sViewsWithIds.put(R.id.ivCardBack, 23);
        sViewsWithIds.put(R.id.llIDCard, 24);
        sViewsWithIds.put(R.id.ivIDCardFront, 25);
        sViewsWithIds.put(R.id.cbAgreement, 26);
        sViewsWithIds.put(R.id.tvAgreement, 27);
        sViewsWithIds.put(R.id.tvPromptInfo, 28);
        sViewsWithIds.put(R.id.btnSend, 29);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ServiceActivityCheckCancellationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 30 must exceed the largest index in sViewsWithIds. mapBindings puts the root in
        // bindings[0] and the view whose id maps to n in bindings[n].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ServiceActivityCheckCancellationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // handle. Slots are passed in the superclass parameter order, not index order. For
        // example, R.id.btnGetCode maps to 18, so bindings[18] is cast to Button and passed first.
        // A view of another type under a mapped id throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[29]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[7]
            , (com.zalvarex.module.service.view.UploadImageView) bindings[23]
            , (com.zalvarex.module.service.view.UploadImageView) bindings[22]
            , (com.zalvarex.module.service.view.UploadImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[5]
            );
        // Slot 0 is the layout root, so the layout's top view must be a ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Drops the marker tag the layout put on the root. setRootTag then tags root with this
        // binding, which is how the binding is found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with a single bit and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this guards mDirtyFlags, which executeBindings clears under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, because requestRebind schedules executeBindings rather than
        // running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as set even though nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is the whole rebind. After this,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
