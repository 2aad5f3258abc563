/*
 * Implements the equity row binding. It maps five views, keeps pending changes in a bit set, and
 * on each rebind reads four fields of the current EquityInfo. setItem and invalidateAll set a bit
 * and request a rebind. executeBindings takes and clears the bits under the object's lock, passes
 * the picture URL to an image-loading adapter, sets the two texts, and hides ivMore whenever
 * rightsAddress is null or empty.
 */
package com.zalvarex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.BR;

public class ItemActivityEquityDetailsBindingImpl extends ItemActivityEquityDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because every mapped view besides the root carries a binding expression and is
        // found by its tag: ivIcon 1, ivMore 2, tvEquityName 3, tvEquityDescribe 4.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemActivityEquityDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 for the root and 1 to 4 for the expression views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemActivityEquityDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observed fields, so EquityInfo is read as a plain object. Each cast
        // must match the view type at its slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the mapping tags on all five views before setRootTag ties this binding to the
        // root.
        this.ivIcon.setTag(null);
        this.ivMore.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEquityDescribe.setTag(null);
        this.tvEquityName.setTag(null);
        setRootTag(root);
        // Schedules the first fill, so with no item yet ivMore starts hidden and both texts start
        // empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x2. With setItem's 0x1, this forms
                // the 0x3 mask tested during the pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has taken and cleared the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; other ids return false with no change, and a value that is not
        // an EquityInfo throws ClassCastException.
        if (BR.item == variableId) {
            setItem((com.zalvarex.app.bean.EquityInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zalvarex.app.bean.EquityInfo Item) {
        // The item is stored before bit 0x1 is set, so the pass that consumes the bit reads this
        // entry.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the bits under one lock, so a setItem that arrives during the pass is
        // handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemRightsPrcture = null;
        java.lang.String itemRightsAddress = null;
        com.zalvarex.app.bean.EquityInfo item = mItem;
        java.lang.String itemRightsName = null;
        boolean itemRightsAddressEmpty = false;
        java.lang.String itemRightsDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves every value null, so the address counts as empty, ivMore is
                // hidden and both texts are cleared.
                if (item != null) {
                    // read item.rightsPrcture
                    itemRightsPrcture = item.rightsPrcture;
                    // read item.rightsAddress
                    itemRightsAddress = item.rightsAddress;
                    // read item.rightsName
                    itemRightsName = item.rightsName;
                    // read item.rightsDescription
                    itemRightsDescription = item.rightsDescription;
                }


                // read TextUtils.isEmpty(item.rightsAddress)
                itemRightsAddressEmpty = android.text.TextUtils.isEmpty(itemRightsAddress);
            if((dirtyFlags & 0x3L) != 0) {
                // Records the emptiness branch in the local copy only: 0x8 for an empty address,
                // 0x4 otherwise.
                if(itemRightsAddressEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The picture URL, which may be null, is handed to the shared library's loadImageUrl
            // adapter on every pass that has bit 0x1 or 0x2 set.
            com.base.library.util.ImageViewAttrAdapter.loadImageUrl(this.ivIcon, itemRightsPrcture);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // GONE also removes ivMore's space from the layout. For example, a rightsAddress of
            // null or an empty string hides it, and any non-empty text shows it.
            this.ivMore.setVisibility((itemRightsAddressEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEquityDescribe, itemRightsDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEquityName, itemRightsName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
