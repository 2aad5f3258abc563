/*
 * Shows an ETC channel's name and description. setItem or setVariable stores the channel and sets
 * bit 0x1 in mDirtyFlags, and invalidateAll sets 0x2. Either bit leads executeBindings to read
 * name and desc and write them into tvName and the text view in slot 2. Dirty bits are read and
 * cleared under the object lock before any view is touched. The button and plain View in slots 3
 * and 4 are only located, never written here.
 */
package com.zalvarex.module.advance.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.EtcChannelBean;

public class AdvItemActivityTransferEtcChannelBindingImpl extends AdvItemActivityTransferEtcChannelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 and 4 are found by id. Slots 0 to 2 are the root and the two bound texts, found
        // by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnNext, 3);
        sViewsWithIds.put(R.id.viewDiving, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public AdvItemActivityTransferEtcChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are the root, tvName, the description text, btnNext and viewDiving.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdvItemActivityTransferEtcChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (TextView) bindings[1]
            , (View) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        // Clearing the tags removes the binding markers used to find these three views.
        this.mboundView2.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Overwrites the initial all-ones flags with 0x2, so the first pass fills both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.item is accepted; other ids return false and leave state unchanged.
        if (BR.item == variableId) {
            setItem((EtcChannelBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable EtcChannelBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps any pending 0x2 bit; either bit causes the same two-text rewrite.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // Copy and clear happen in one lock, so a setItem during a pass leaves its bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        String itemName = null;
        String itemDesc = null;
        EtcChannelBean item = mItem;

        // After setItem the flags are 0x1, and 0x1 & 0x3 = 1, so both blocks run. On a pass with
        // no pending bits, both blocks are skipped and the texts keep their last values.
        long dirtyFlagsDecision2 = dirtyFlags & 0x3L;
        if (dirtyFlagsDecision2 != 0) {
                // With a null item, both texts are set to null.
                if (item != null) {
                    // read item.name and item.desc
                    itemName = item.name;
                    itemDesc = item.desc;
                }

        }
        if (dirtyFlagsDecision2 != 0) {

            // The description goes to the untagged-by-id text view in slot 2, and the name goes to
            // tvName.
            TextViewBindingAdapter.setText(this.mboundView2, itemDesc);
            TextViewBindingAdapter.setText(this.tvName, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
