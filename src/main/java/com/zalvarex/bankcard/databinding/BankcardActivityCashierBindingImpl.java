/*
 * Binds a CashierVm to the cashier layout: one text shows its amount with two decimals, another
 * shows its plate number, and four views with ids are handed to the base class. Setting the
 * variable sets dirty flag 0x1L and requests a rebind, while invalidateAll sets 0x2L.
 * executeBindings takes and clears the flags under the lock, then rewrites both texts if either
 * flag is set.
 */
package com.zalvarex.bankcard.databinding;
import com.zalvarex.bankcard.R;
import com.zalvarex.bankcard.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class BankcardActivityCashierBindingImpl extends BankcardActivityCashierBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to slots of the bindings array: slots 0 to 2 are the root and the two
        // bound texts, and slots 3 to 6 are these id views, hence the size 7 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.rvPayType, 3);
        sViewsWithIds.put(R.id.constrainAddCard, 4);
        sViewsWithIds.put(R.id.tvRate, 5);
        sViewsWithIds.put(R.id.btnPay, 6);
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

    public BankcardActivityCashierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BankcardActivityCashierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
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
                // Also called at the end of the constructor. It replaces the all-ones initial
                // flags with 0x2L, which still passes the 0x3L test, so the first pass writes
                // every view.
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
        // Returns false for any other variable id, so callers can tell the layout has no such
        // variable.
        if (BR.cashierVm == variableId) {
            setCashierVm((com.zalvarex.bankcard.viewmodel.CashierVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCashierVm(@Nullable com.zalvarex.bankcard.viewmodel.CashierVm CashierVm) {
        this.mCashierVm = CashierVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cashierVm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields exist, so edits to cashierVm.amount or plateNumber show only
        // after setCashierVm or invalidateAll runs again.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are cleared before the views are written, so a setter called during the pass
            // sets them again and schedules another pass.
            mDirtyFlags = 0;
        }
        float cashierVmAmount = 0f;
        java.lang.String cashierVmPlateNumber = null;
        java.lang.String stringFormatJavaLangString2fCashierVmAmount = null;
        com.zalvarex.bankcard.viewmodel.CashierVm cashierVm = mCashierVm;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the amount stays 0f and the plate text stays null; an
                // amount of 12.5f formats as 12.50 under the default locale.
                if (cashierVm != null) {
                    // read cashierVm.amount
                    cashierVmAmount = cashierVm.amount;
                    // read cashierVm.plateNumber
                    cashierVmPlateNumber = cashierVm.plateNumber;
                }


                // read String.format("%.2f", cashierVm.amount)
                stringFormatJavaLangString2fCashierVmAmount = java.lang.String.format("%.2f", cashierVmAmount);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringFormatJavaLangString2fCashierVmAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cashierVmPlateNumber);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cashierVm
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
