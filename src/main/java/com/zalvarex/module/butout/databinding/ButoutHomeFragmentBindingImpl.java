/*
 * Maps 34 slots from the view tree, hands 33 of them to the parent constructor in its argument
 * order, and keeps the root RelativeLayout from slot 0 for itself. With no variables and no
 * observable fields, a rebind has nothing to compute: invalidateAll sets a single dirty bit and
 * executeBindings clears it. hasPendingBindings is therefore true only between construction or
 * invalidateAll and the next executeBindings pass.
 */
package com.zalvarex.module.butout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.butout.R;

public class ButoutHomeFragmentBindingImpl extends ButoutHomeFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a slot in the bindings array, and the constructor reads slots by these
        // numbers; for example, btnWXArrears goes to slot 30, which is the first view argument
        // passed to the parent constructor.
        sViewsWithIds.put(R.id.ivTitleBg, 1);
        sViewsWithIds.put(R.id.rlHead, 2);
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.rlTitle, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.ivCustomerService, 6);
        sViewsWithIds.put(R.id.rlMessage, 7);
        sViewsWithIds.put(R.id.ivMessage, 8);
        sViewsWithIds.put(R.id.viewMessageDot, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.flUserData, 11);
        sViewsWithIds.put(R.id.vpEtcList, 12);
        sViewsWithIds.put(R.id.flHomeFunction, 13);
        sViewsWithIds.put(R.id.rvHomeFunction, 14);
        sViewsWithIds.put(R.id.rlOverdueNotice, 15);
        sViewsWithIds.put(R.id.tvOverdueNotice, 16);
        sViewsWithIds.put(R.id.tvReleaseRestrictions, 17);
        sViewsWithIds.put(R.id.rlSystemNotice, 18);
        sViewsWithIds.put(R.id.tvSystemNotice, 19);
        sViewsWithIds.put(R.id.tvSystemNoticeView, 20);
        sViewsWithIds.put(R.id.viewFragment, 21);
        sViewsWithIds.put(R.id.rvYXTArrears, 22);
        sViewsWithIds.put(R.id.btnYXTArrears, 23);
        sViewsWithIds.put(R.id.tvYXTArrearsDetailed, 24);
        sViewsWithIds.put(R.id.tvYXTArrearsTitle, 25);
        sViewsWithIds.put(R.id.rvWxSign, 26);
        sViewsWithIds.put(R.id.btnWxSign, 27);
        sViewsWithIds.put(R.id.tvWxSign, 28);
        sViewsWithIds.put(R.id.rvWxArrears, 29);
        sViewsWithIds.put(R.id.btnWXArrears, 30);
        sViewsWithIds.put(R.id.tvWxArrearsTitle, 31);
        sViewsWithIds.put(R.id.vpBanner, 32);
        sViewsWithIds.put(R.id.ivShadow, 33);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ButoutHomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots: slot 0 for the root, found by its tag, plus slots 1 to 33 for the ids listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ButoutHomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so there is nothing for onFieldChange to report.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[23]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.FrameLayout) bindings[21]
            , (android.view.View) bindings[9]
            , (com.zalvarex.common.view.AdvertViewPage) bindings[32]
            , (com.base.library.widget.LoopViewPager) bindings[12]
            );
        // Slot 0 is the layout root; it has no id entry above, so it was found by its tag, which
        // is cleared next.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root so this binding can be found again from that view.
        setRootTag(root);
        // Even with nothing to bind, this schedules one pass, after which hasPendingBindings turns
        // false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding uses.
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
            // No variable id is checked; the method stores nothing and returns true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps this in step with invalidateAll, which writes
            // mDirtyFlags under the same lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
