/*
 * Fills a row from a UserSignBank: item.icon goes to ivIcon through
 * ImageViewAttrAdapter.loadImageUrl, and item.bankName goes to tvName. The constructor hands two
 * ImageViews and a TextView to the superclass, clears their tags and requests a first pass. After
 * that, setItem and invalidateAll set dirty bits that executeBindings takes under the lock before
 * reading mItem.
 */
package com.zalvarex.module.advance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;

/**
 * Binds one deduction channel row: the channel logo and name; ivTouch is the drag handle.
 */
public class AdvItemActivityDeductionMethodBindingImpl extends AdvItemActivityDeductionMethodBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ivTouch is found by id at slot 3. Slots 0 to 2 are the root and the two bound views, so
        // mapBindings receives length 4.
        sViewsWithIds.put(R.id.ivTouch, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AdvItemActivityDeductionMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdvItemActivityDeductionMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: the slot 1
        // ImageView, then the slot 3 ImageView found by id, then the slot 2 TextView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // ivIcon and tvName are superclass fields already filled by the call above, which is why
        // their tags can be cleared here.
        this.ivIcon.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit, so the first pass runs both adapters even before an
                // item is set.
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
        if (BR.item == variableId) {
            setItem((com.zalvarex.module.advance.bean.UserSignBank) variable);
        }
        else {
            // Any id other than BR.item returns false and leaves the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zalvarex.module.advance.bean.UserSignBank Item) {
        // The item is stored before its bit is raised, so the scheduled pass uses it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no tracked observable fields, so false is returned for any id.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are read and cleared in one locked step, so a concurrent setItem is picked up
            // by a later pass.
            mDirtyFlags = 0;
        }
        com.zalvarex.module.advance.bean.UserSignBank item = mItem;
        java.lang.String ivIconValue0 = null;
        java.lang.String tvNameValue1 = null;

        // Bit 0x1 (item) or 0x2 (full refresh) triggers the writes. With a null item, both
        // adapters receive null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.icon
                    ivIconValue0 = item.icon;
                    // read item.bankName
                    tvNameValue1 = item.bankName;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.base.library.util.ImageViewAttrAdapter.loadImageUrl(this.ivIcon, ivIconValue0);
            // Example: setItem(bank) on a fresh binding before its first pass leaves 0x3 pending.
            // One pass then reads icon and bankName and applies both.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tvNameValue1);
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
