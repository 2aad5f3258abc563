/*
 * Finds the seven views of a license-plate item, passes six of them to the superclass and keeps
 * the root. It stores the item passed through setItem or setVariable but never reads it back. Its
 * dirty flag carries only the full-refresh bit, which executeBindings clears without writing to
 * any view.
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
 * The layout declares the variable but binds no expression to it, so only the views are mapped.
 */
public class ItemActivityEquityLicensePlateBindingImpl extends ItemActivityEquityLicensePlateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlCarInfo, 1);
        sViewsWithIds.put(R.id.tvLicensePlate, 2);
        sViewsWithIds.put(R.id.tvEquityNum, 3);
        sViewsWithIds.put(R.id.ivMarker, 4);
        // These ids fill slots 1 to 6 and the root takes slot 0, which is why the array size
        // passed below is 7.
        sViewsWithIds.put(R.id.rvEquity, 5);
        sViewsWithIds.put(R.id.tvTips, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemActivityEquityLicensePlateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemActivityEquityLicensePlateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, which is slot 4, 1, 5, 3, 2, 6
        // rather than slot order. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here, because the variable has no bit of its own.
                mDirtyFlags = 0x1L;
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
            // An object for BR.item that is not a CarEquityBean fails the cast with
            // ClassCastException. Any other id returns false.
            setItem((com.zalvarex.app.bean.CarEquityBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zalvarex.app.bean.CarEquityBean Item) {
        // Only the field is set. There is no dirty bit, no notifyPropertyChanged and no rebind,
        // because no expression reads the item and executeBindings would write nothing.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, so hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
