/*
 * Concrete binding for the credit layout. A static table gives each of nineteen view ids a slot,
 * from 1 to 19, in the array that mapBindings fills while walking the tree. The constructor casts
 * those slots into the parent's fields, and slot 0 is the root RelativeLayout. No variables or
 * observed fields exist, so binding passes only clear a dirty flag that invalidateAll sets.
 */
package com.zalvarex.module.butout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.butout.R;

public class ButoutActivityCreditBindingImpl extends ButoutActivityCreditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot here has to match the index the private constructor reads, or the cast would
        // land on the wrong view or fail.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTitleBg, 1);
        sViewsWithIds.put(R.id.rlCreditLayout, 2);
        sViewsWithIds.put(R.id.tvCreditText, 3);
        sViewsWithIds.put(R.id.tvCredit, 4);
        sViewsWithIds.put(R.id.tvRefreshTime, 5);
        sViewsWithIds.put(R.id.viewCreditBg, 6);
        sViewsWithIds.put(R.id.ivCreditCircular, 7);
        sViewsWithIds.put(R.id.tvDeductionsNum, 8);
        sViewsWithIds.put(R.id.tvServiceText, 9);
        sViewsWithIds.put(R.id.scvService, 10);
        sViewsWithIds.put(R.id.llService, 11);
        sViewsWithIds.put(R.id.tvCreditDescription, 12);
        sViewsWithIds.put(R.id.tvGuaranteeDescription, 13);
        sViewsWithIds.put(R.id.rlBond, 14);
        sViewsWithIds.put(R.id.btnPayBond, 15);
        sViewsWithIds.put(R.id.tvBond, 16);
        sViewsWithIds.put(R.id.tvBondText, 17);
        sViewsWithIds.put(R.id.rlBondExplain, 18);
        sViewsWithIds.put(R.id.tvBondExplain, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ButoutActivityCreditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array length: the root at index 0 plus the nineteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ButoutActivityCreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, so slots come out of
        // order. For example, btnPayBond comes from slot 15 and ivCreditCircular from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.meetsl.scardview.SCardView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapping relied on. setRootTag then ties the root view to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first pass, which has nothing to bind and only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit this binding ever sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero flag means a pass is still pending. Both the initial all-ones value and
            // 0x1 count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id; the method still returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Marks the binding clean. This layout has no expressions to push into views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
