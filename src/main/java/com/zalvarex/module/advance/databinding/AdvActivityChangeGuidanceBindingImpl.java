/*
 * Binds the change-guidance screen, which declares no variables. It maps ten view slots from the
 * inflated tree and attaches an included step layout as a child binding. It keeps two dirty bits:
 * bit 0 is set when the child binding changes, and bit 1 is set by invalidateAll. invalidateAll
 * also invalidates the child and schedules a rebind. executeBindings then clears the bits and runs
 * the child's pending bindings. Pending work and the lifecycle owner are passed on to the child,
 * so the pair behaves as one binding.
 */
package com.zalvarex.module.advance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;

public class AdvActivityChangeGuidanceBindingImpl extends AdvActivityChangeGuidanceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all. The include sits inside the view at slot 1, the step container, and
        // its binding fills slot 2, inflated from the step item layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"adv_item_change_guidance_step"},
            new int[] {2},
            new int[] {R.layout.adv_item_change_guidance_step});
        // Views that have an id but no expressions take slots 3 to 9, and the constructor casts
        // each one to the matching base-class field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flLayout, 3);
        sViewsWithIds.put(R.id.ivImage, 4);
        sViewsWithIds.put(R.id.tvStartMessage, 5);
        sViewsWithIds.put(R.id.wv_web, 6);
        sViewsWithIds.put(R.id.web_pb, 7);
        sViewsWithIds.put(R.id.btnChange, 8);
        sViewsWithIds.put(R.id.cbAgreement, 9);
    }

    /**
     * mapBindings walks the view tree once and fills a ten-element array: slot 0 is the scroll
     * view root, slot 1 the step container, slot 2 the included binding, and slots 3 to 9 come
     * from sViewsWithIds.
     */
    public AdvActivityChangeGuidanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AdvActivityChangeGuidanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because one field is observed, layoutStep, under local field
        // id 0, which onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.zalvarex.module.advance.databinding.AdvItemChangeGuidanceStepBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (com.base.library.widget.ScrollWebView) bindings[6]
            );
        // Registers the included binding as a child of this one, so its changes and rebinds go
        // through this parent.
        setContainedBinding(this.layoutStep);
        this.llStep.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so any pending bit 0 is replaced by the full-rebind bit.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutStep.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts too, so a caller checking before executePendingBindings
        // also sees changes in the included layout.
        if (layoutStep.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutStep.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutStep((com.zalvarex.module.advance.databinding.AdvItemChangeGuidanceStepBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0 and returns true to request a rebind; any
     * specific field id returns false and is ignored.
     */
    private boolean onChangeLayoutStep(com.zalvarex.module.advance.databinding.AdvItemChangeGuidanceStepBinding LayoutStep, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // No expression reads the flags, so they are cleared without being copied.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutStep);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutStep
        flag 1 (0x2L): null
    flag mapping end*/
}
