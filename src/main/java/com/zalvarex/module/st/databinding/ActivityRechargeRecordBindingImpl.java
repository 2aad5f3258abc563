/*
 * Builds the activity_recharge_record binding from an inflated tree and drives rebinding of its
 * one included title card. The static tables tell mapBindings which array slot each view lands in,
 * and the private constructor casts those slots into the parent's fields, registers the included
 * binding and marks everything dirty. mDirtyFlags is guarded by synchronized(this): invalidateAll
 * and whole-object card changes set bits, and executeBindings clears them and runs the card's
 * bindings.
 */
package com.zalvarex.module.st.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.st.BR;

public class ActivityRechargeRecordBindingImpl extends ActivityRechargeRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 root, 1 collapsing toolbar, 2 the included card (declared as slot 1's only
        // include), 3 to 5 the id-tagged views.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"item_activity_recharge_record_title"},
            new int[] {2},
            new int[] {com.zalvarex.module.st.R.layout.item_activity_recharge_record_title});
        // Ids map to fixed slots 3, 4 and 5; the constructor reads those same indices, so both
        // sides must change together or a view is miscast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalvarex.module.st.R.id.viewRefreshLayout, 3);
        sViewsWithIds.put(com.zalvarex.module.st.R.id.appbar_layout, 4);
        sViewsWithIds.put(com.zalvarex.module.st.R.id.rvData, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 0 holds the root and slot 1 the collapsing toolbar; neither has an id, so only these
     * private fields reach them.
     */
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView1;

    public ActivityRechargeRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once, filling a 6-entry array by tag, include and id before
        // the private constructor casts the entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observed field, which onFieldChange handles as local field 0, the card.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.zalvarex.module.st.databinding.ItemActivityRechargeRecordTitleBinding) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags that let mapBindings find these views are cleared once captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the card's container, so the card's rebinds run through this
        // binding's passes.
        setContainedBinding(this.viewCard);
        // Links the root view back to this binding so a later lookup on the same root finds it.
        setRootTag(root);
        // Raises a flag so the first pass runs even before any change is reported.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, flag 1, tied to no field; enough to make mDirtyFlags nonzero. The
                // card is invalidated separately.
                mDirtyFlags = 0x2L;
        }
        viewCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the card counts too, so this returns true even when its own flags are
        // zero.
        if (viewCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so any id gets true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The card gets the same owner so lifecycle-aware observers in it follow this screen.
        viewCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is known; any other id returns false, requesting no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewCard((com.zalvarex.module.st.databinding.ItemActivityRechargeRecordTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewCard(com.zalvarex.module.st.databinding.ItemActivityRechargeRecordTitleBinding ViewCard, int fieldId) {
        // Only a whole-object change, BR._all, sets 0x1; single-property notices from the card are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock first, so a change arriving mid-pass sets fresh
            // bits for a later pass.
            mDirtyFlags = 0;
        }
        // Runs the card's pending bindings immediately as part of this pass.
        executeBindingsOn(viewCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewCard
        flag 1 (0x2L): null
    */
}
