/*
 * Binds one recommended-card page: setData stores a VipCardInfo, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then copies packageName and packagePrice into the two text views. The
 * views come in two ways. The root and the two text views carry binding tags. The button, the list
 * and the "more" text are found by resource id through sViewsWithIds. Flags are touched only under
 * synchronized(this).
 */
package com.zalvarex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.BR;
import com.zalvarex.app.R;

/**
 * Fills item_activity_vip_card_buy from its variable; dirty bit 0x1 means the variable changed, 0x2 a full invalidation.
 */
public class ItemActivityVipCardBuyBindingImpl extends ItemActivityVipCardBuyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding tags are found by id and placed in the slots given here, after the
        // tagged slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvEquity, 3);
        sViewsWithIds.put(R.id.tvMoreEquity, 4);
        sViewsWithIds.put(R.id.btnBtnBuy, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemActivityVipCardBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in total: three tagged views and the three id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemActivityVipCardBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor (button, list, text), so the slots are passed
        // as 5, 3, 4 rather than in index order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Only the tagged views have their tags cleared; the id-mapped views never carried one.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone forces every expression to be recomputed, so the flags are
                // replaced, not merged.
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
        // Any id other than BR.data returns false; a value of the wrong type throws
        // ClassCastException.
        if (BR.data == variableId) {
            setData((com.zalvarex.app.bean.VipCardInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.zalvarex.app.bean.VipCardInfo Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * Nothing observable is watched here, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock lets a setData made during binding schedule a further
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvarex.app.bean.VipCardInfo data = mData;
        java.lang.String dataPackageName = null;
        java.lang.String dataPackagePrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null card leaves both texts null.
                if (data != null) {
                    // read data.packageName
                    dataPackageName = data.packageName;
                    // read data.packagePrice
                    dataPackagePrice = data.packagePrice;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataPackageName);
            // The price is shown as the string it arrives in, with no formatting applied here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataPackagePrice);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
