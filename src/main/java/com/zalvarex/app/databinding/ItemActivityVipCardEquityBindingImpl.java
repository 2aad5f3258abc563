/*
 * Binds one card-right cell: setItem stores a VipPackageRightsResponse, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then loads rightsPicture into the image view through
 * ImageViewAttrAdapter.loadImageUrl and puts rightsName into the text view. All three views are
 * found by their binding tags, and no view is exposed to callers. The flags are guarded by
 * synchronized(this).
 */
package com.zalvarex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.BR;

/**
 * Fills item_activity_vip_card_equity from its variable; dirty bit 0x1 means the variable changed, 0x2 a full invalidation.
 */
public class ItemActivityVipCardEquityBindingImpl extends ItemActivityVipCardEquityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed because every bound view carries a binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemActivityVipCardEquityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout, the image and the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemActivityVipCardEquityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes no view handles up, so callers reach this cell's views only through the bound
        // item.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Registers this binding on the root, so a later bind on that view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 is enough, because that bit alone refreshes the
                // image and the text.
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
        // Only BR.item is accepted. Other ids return false, and a value of another type throws
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((com.zalvarex.app.bean.VipCardInfo.VipPackageRightsResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zalvarex.app.bean.VipCardInfo.VipPackageRightsResponse Item) {
        // The item is stored before bit 0x1 is set, so the scheduled pass reads the new value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so nothing here triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so an update that arrives mid-pass sets
        // new bits and is bound on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.app.bean.VipCardInfo.VipPackageRightsResponse item = mItem;
        java.lang.String itemRightsPicture = null;
        java.lang.String itemRightsName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both the picture URL and the name null; those nulls still go
                // to the image loader and the text view.
                if (item != null) {
                    // read item.rightsPicture
                    itemRightsPicture = item.rightsPicture;
                    // read item.rightsName
                    itemRightsName = item.rightsName;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.base.library.util.ImageViewAttrAdapter.loadImageUrl(this.mboundView1, itemRightsPicture);
            // Flags of 0x1 or 0x2 both lead here, so a new item and a full invalidation refresh
            // the same two views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemRightsName);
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
}
