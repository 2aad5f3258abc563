/*
 * Binds a RelativeLayout-rooted layout with twelve id'd views, among them two buttons, three
 * LinearLayouts, a RecyclerView, an SCardView with an image inside, and four text views. The
 * constructor maps the tree into a fifteen-slot array, casts the named slots in the base
 * constructor's parameter order and registers itself on the root before requesting a first pass.
 * No variables or observable fields are declared, so rebinding only sets, checks and clears one
 * dirty bit.
 */
package com.zalvarex.module.st.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.st.R;

public class ActivityTeamCashierBindingImpl extends ActivityTeamCashierBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 and 7 to 14 are named here; slots 5 and 6 have no entry in this table.
        sViewsWithIds.put(R.id.llData, 1);
        sViewsWithIds.put(R.id.tvAmount, 2);
        sViewsWithIds.put(R.id.tvCarNum, 3);
        sViewsWithIds.put(R.id.tvPassage, 4);
        sViewsWithIds.put(R.id.btnDetails, 7);
        sViewsWithIds.put(R.id.scvAbcOpenAccount, 8);
        sViewsWithIds.put(R.id.ivAbcOpenAccount, 9);
        sViewsWithIds.put(R.id.rvPayType, 10);
        sViewsWithIds.put(R.id.rlTotal, 11);
        sViewsWithIds.put(R.id.llTotal, 12);
        sViewsWithIds.put(R.id.tvTotalAmount, 13);
        sViewsWithIds.put(R.id.btnPay, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityTeamCashierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 comes from the highest slot, 14, plus one, even though slots 5 and 6 are not
        // listed in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityTeamCashierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the base constructor's: btnDetails (slot 7), btnPay (14), the image
        // (9), then layouts at 1, 12 and 11, the list (10), the card (8) and text views at 2, 3, 4
        // and 13. The constructor passes neither slot 5 nor slot 6 on.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.meetsl.scardview.SCardView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once mapBindings has finished.
        this.mboundView0.setTag(null);
        // Registers this binding on the root view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set, so this is true from construction until the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id with true and keeps nothing, since there are no variable fields.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, changes to observed fields never cause a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The read and reset happen in one locked step, so an invalidateAll racing with this
            // pass sets the flag again for the next one.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
