/*
 * Concrete binding for a banner tag: a FrameLayout root with one child view whose background shows
 * either a selected or an unselected dot. setIsSelect and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits, unboxes isSelect with null
 * read as false, and sets one of the two drawables as the child's background. No view is looked up
 * by id, so sViewsWithIds stays null.
 */
package com.zalvarex.module.st.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.st.BR;

public class StItemBannerTagBindingImpl extends StItemBannerTagBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public StItemBannerTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at index 0 and, at index 1, the child whose background is bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StItemBannerTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        // Each tag is cleared after its slot is filled, and setRootTag then attaches this binding
        // to the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass, because the mask 0x3 in executeBindings includes it.
                // The background is therefore set even before any isSelect value arrives, and with
                // a null value the unselected dot is used.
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
        // Any other id returns false, so a caller can tell the variable belongs elsewhere. A value
        // for isSelect that is not a Boolean fails the cast.
        if (BR.isSelect == variableId) {
            setIsSelect((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSelect(@Nullable java.lang.Boolean IsSelect) {
        this.mIsSelect = IsSelect;
        synchronized(this) {
            // OR-ing keeps any pending full-refresh bit. For example, 0x2 becomes 0x3, and the
            // next batch still runs only once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelect);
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
            // Because the flags are read and cleared under one lock, a setIsSelect during the
            // batch leaves a new bit for another pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelect = mIsSelect;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSelect = false;
        android.graphics.drawable.Drawable isSelectMboundView1AndroidDrawableDotWhiteSelectMboundView1AndroidDrawableDotWhiteNoSelect = null;

        // safeUnbox turns a null isSelect into false. For example, null picks dot_white_no_select
        // and Boolean.TRUE picks dot_white_select. Both drawables are loaded through
        // AppCompatResources with the child view's own context.
        if ((dirtyFlags & 0x3L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isSelect)
                androidxDatabindingViewDataBindingSafeUnboxIsSelect = androidx.databinding.ViewDataBinding.safeUnbox(isSelect);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isSelect) ? @android:drawable/dot_white_select : @android:drawable/dot_white_no_select
                isSelectMboundView1AndroidDrawableDotWhiteSelectMboundView1AndroidDrawableDotWhiteNoSelect = ((androidxDatabindingViewDataBindingSafeUnboxIsSelect) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), com.zalvarex.module.st.R.drawable.dot_white_select)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), com.zalvarex.module.st.R.drawable.dot_white_no_select)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, isSelectMboundView1AndroidDrawableDotWhiteSelectMboundView1AndroidDrawableDotWhiteNoSelect);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelect
        flag 1 (0x2L): null
    flag mapping end*/
}
