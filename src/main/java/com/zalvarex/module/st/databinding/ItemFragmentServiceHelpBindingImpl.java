/*
 * Binds a help entry and an isBottom flag to a list-item layout. The problem text goes to the
 * first text view and the answer to the second, and a plain View is set to GONE when isBottom is
 * true. The item and isBottom setters store a value, set a dirty bit and request a rebind.
 * executeBindings then takes and clears the bits under a lock on this object and updates only the
 * views whose inputs changed. The isTop value is stored and returned by its getter but is not read
 * in executeBindings.
 */
package com.zalvarex.module.st.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.st.BR;

public class ItemFragmentServiceHelpBindingImpl extends ItemFragmentServiceHelpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all four slots are filled from the layout's bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView3;

    public ItemFragmentServiceHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are the root LinearLayout, the two text views and the plain View, in that
        // index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFragmentServiceHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x2 is item, 0x4 is isBottom and 0x8 is a full refresh. Bits 0x10
                // and 0x20 are set only on the local copy in executeBindings.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false without touching state. A null variable is accepted and stored
        // for any of the three ids.
        if (BR.isTop == variableId) {
            setIsTop((java.lang.Boolean) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.zalvarex.module.st.bean.HelpInfo) variable);
        }
        else if (BR.isBottom == variableId) {
            setIsBottom((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsTop(@Nullable java.lang.Boolean IsTop) {
        this.mIsTop = IsTop;
    }
    public void setItem(@Nullable com.zalvarex.module.st.bean.HelpInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setIsBottom(@Nullable java.lang.Boolean IsBottom) {
        this.mIsBottom = IsBottom;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isBottom);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.zalvarex.module.st.bean.HelpInfo item = mItem;
        final java.lang.Boolean isBottom = mIsBottom;
        java.lang.String itemAnswer = null;
        java.lang.String itemProblem = null;
        boolean isBottom1 = false;
        int isBottomViewGONEViewVISIBLE = 0;

        // The mask 0xa covers item or a full refresh, and only these bits cause the two texts to
        // be re-read. A call to setIsBottom alone leaves them untouched.
        if ((dirtyFlags & 0xaL) != 0) {



                if (item != null) {
                    // read item.answer
                    itemAnswer = item.answer;
                    // read item.problem
                    itemProblem = item.problem;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // read isBottom
                isBottom1 = androidx.databinding.ViewDataBinding.safeUnbox(isBottom);
                // The 0x20 bit marks the true branch and the 0x10 bit the false branch. They are
                // recorded on the local copy only and are never written back to mDirtyFlags.
                if((dirtyFlags & 0xcL) != 0) {
                    if(isBottom1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read isBottom ? View.GONE : View.VISIBLE
                isBottomViewGONEViewVISIBLE = ((isBottom1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null item passes null for both texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemProblem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemAnswer);
        }
        // Example: setIsBottom(true) sets 0x4. Because 0x4 & 0xc is nonzero, mboundView3 becomes
        // GONE; because 0x4 & 0xa is zero, both texts keep their values.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView3.setVisibility(isBottomViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
