/*
 * Fills a row from a WalletRecordInfo by writing getSimpleDes() and operateTime into two
 * TextViews; tvAmount and viewDiving are only passed to the superclass. setItem and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, and when bit 0x1 or 0x2 is set it reads mItem and writes both texts. mDirtyFlags
 * is the only state shared between these calls.
 */
package com.zalvarex.module.advance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;

/**
 * Binds one wallet record row: its description and time; the amount is set by the screen.
 */
public class AdvItemActivityAccountDetailsListBindingImpl extends AdvItemActivityAccountDetailsListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 are looked up by view id. Slots 0 to 2 are the root and the two bound
        // TextViews, which is why the array length passed to mapBindings is 5.
        sViewsWithIds.put(R.id.tvAmount, 3);
        sViewsWithIds.put(R.id.viewDiving, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AdvItemActivityAccountDetailsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdvItemActivityAccountDetailsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each view's tag is reset to null once the view is held in a field; setRootTag below then
        // attaches this binding to the root view.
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
                // Bit 0x2 means refresh everything and replaces any earlier bits. The constructor
                // calls this method, so the first pass writes both TextViews even when mItem is
                // still null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from a setItem or invalidateAll call until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.zalvarex.module.advance.bean.WalletRecordInfo) variable);
        }
        else {
            // Ids other than BR.item leave the binding untouched and return false. A BR.item value
            // of the wrong type throws ClassCastException at the cast above.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zalvarex.module.advance.bean.WalletRecordInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            // The field is written before the bit is raised, so the pass requested below reads the
            // new item.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for BR.item hear of the change now; the TextViews change only when
        // the scheduled pass runs.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so this returns false for any id
        // and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen in one locked step. A setItem that arrives during the
            // pass raises a fresh bit and requests another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.zalvarex.module.advance.bean.WalletRecordInfo item = mItem;
        java.lang.String view1Value0 = null;
        java.lang.String view2Value1 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, both strings stay null and the TextViews are set to null.
                // Example: just after construction, flags are 0x2 and mItem is null; 0x2 & 0x3 is
                // non-zero, so both views receive null.
                if (item != null) {
                    // read item.getSimpleDes()
                    view1Value0 = item.getSimpleDes();
                    // read item.operateTime
                    view2Value1 = item.operateTime;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, view1Value0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, view2Value1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
