/*
 * Drives the checked state of a CheckBox from the nullable Boolean isSelect. setIsSelect and
 * invalidateAll raise bits in mDirtyFlags and request a rebind, and executeBindings clears the
 * flags under the lock and writes the box whenever either bit was set. A null value is treated as
 * false, so it unchecks the box.
 */
package com.zalvarex.module.advance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.advance.BR;

public class AdvItemBannerTagBindingImpl extends AdvItemBannerTagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views are bound by their layout tags, so no id lookup table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.CheckBox mboundView1;

    public AdvItemBannerTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 slots are the root FrameLayout at index 0 and the CheckBox at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdvItemBannerTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 marks a full refresh; the 0x3 mask in executeBindings treats it
                // like a change of isSelect.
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
        // Any other variable id returns false and leaves the binding unchanged.
        if (BR.isSelect == variableId) {
            setIsSelect((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelect(@Nullable java.lang.Boolean IsSelect) {
        this.mIsSelect = IsSelect;
        // The lock pairs with the read-and-clear in executeBindings, so a flag raised mid-pass
        // triggers another pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelect);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and the flags are zeroed in one locked step, so
            // hasPendingBindings reports false once the pass has begun.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelect = mIsSelect;
        boolean isSelectBoolean0 = false;
        boolean isSelectBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // read safeUnbox(isSelect)
                isSelectBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(isSelect);
            isSelectBoolean = isSelectBoolean0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This write runs only when bit 0x1 or 0x2 was set; otherwise the box keeps whatever
            // state it already has.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, isSelectBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelect
        flag 1 (0x2L): null
    flag mapping end*/
}
