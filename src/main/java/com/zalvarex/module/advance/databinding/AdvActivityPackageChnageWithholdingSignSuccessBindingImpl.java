/*
 * Binds the withholding-sign-success layout to its fields and keeps an included step layout in
 * sync. The static tables describe a 14-slot array: slot 0 is the root RelativeLayout, slot 1 a
 * FrameLayout holding the include, slot 2 the included binding, and slots 3 to 13 the eleven views
 * with ids. mapBindings fills that array and the private constructor casts the slots into fields.
 * The layout has no variables of its own, so its only work is forwarding invalidation, the
 * lifecycle owner and pending binds to layoutStep, tracked by two dirty bits.
 */
package com.zalvarex.module.advance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.advance.BR;

public class AdvActivityPackageChnageWithholdingSignSuccessBindingImpl extends AdvActivityPackageChnageWithholdingSignSuccessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The include sits inside the view at slot 1, and its binding lands at slot 2, which the
        // constructor reads as layoutStep.
        sIncludes.setIncludes(1, 
            new String[] {"adv_item_change_guidance_step"},
            new int[] {2},
            new int[] {com.zalvarex.module.advance.R.layout.adv_item_change_guidance_step});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalvarex.module.advance.R.id.llBtn, 3);
        sViewsWithIds.put(com.zalvarex.module.advance.R.id.btnActivationSelf, 4);
        sViewsWithIds.put(com.zalvarex.module.advance.R.id.btnActivatioHelp, 5);
        sViewsWithIds.put(com.zalvarex.module.advance.R.id.btnOK, 6);
        sViewsWithIds.put(com.zalvarex.module.advance.R.id.btnNext, 7);
        sViewsWithIds.put(com.zalvarex.module.advance.R.id.ivImage, 8);
        sViewsWithIds.put(com.zalvarex.module.advance.R.id.tvLicensePlate, 9);
        sViewsWithIds.put(com.zalvarex.module.advance.R.id.tvStatus, 10);
        sViewsWithIds.put(com.zalvarex.module.advance.R.id.tvMessageTitle, 11);
        sViewsWithIds.put(com.zalvarex.module.advance.R.id.tvMessage, 12);
        sViewsWithIds.put(com.zalvarex.module.advance.R.id.ivWarranty, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public AdvActivityPackageChnageWithholdingSignSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 here must equal the IncludedLayouts size, or slots would be missing from the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AdvActivityPackageChnageWithholdingSignSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, layoutStep as local field 0. Slots are listed in the
        // superclass parameter order, so btnActivatioHelp comes first from slot 5, not slot 3.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (com.zalvarex.module.advance.databinding.AdvItemChangeGuidanceStepBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Registers layoutStep so its change notifications reach onFieldChange with local field id
        // 0.
        setContainedBinding(this.layoutStep);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the view carried in the inflated layout.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on root so a later bind or lookup on the same view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so flag 0 from an earlier layoutStep change is dropped
                // and flag 1 alone marks a full refresh.
                mDirtyFlags = 0x2L;
        }
        layoutStep.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if either this binding or the included one has dirty state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutStep.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id and value are ignored and the call reports true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutStep.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, layoutStep, is observed. Any other id returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutStep((com.zalvarex.module.advance.databinding.AdvItemChangeGuidanceStepBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutStep(com.zalvarex.module.advance.databinding.AdvItemChangeGuidanceStepBinding LayoutStep, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding notification (BR._all) from layoutStep sets flag 0. Any other
            // field id returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before work starts, so a change arriving during the
            // pass sets a fresh bit. With no expressions of its own, the pass only runs
            // layoutStep's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutStep);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutStep
        flag 1 (0x2L): null
    flag mapping end*/
}
