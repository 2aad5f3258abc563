/*
 * Wraps the change-confirm layout, which nests an included step-indicator layout inside a
 * FrameLayout. mapBindings fills nine slots: the root at 0, the FrameLayout that hosts the include
 * at 1, the child binding at 2, and six id views at 3 to 8. The private constructor hands these to
 * the superclass and links the child. One dirty bit tracks child changes and one tracks a full
 * refresh. invalidateAll and onChangeLayoutStep raise them, and executeBindings clears both and
 * runs the child's bindings, while hasPendingBindings and setLifecycleOwner also consult or
 * forward to the child.
 */
package com.zalvarex.module.advance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.advance.BR;

/**
 * Binds the change-confirm page: the agreement web page with the included step indicator.
 */
public class AdvActivityPackageChangeConfirmBindingImpl extends AdvActivityPackageChangeConfirmBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same nine slots as mapBindings. setIncludes says the view in slot 1
        // contains one include, inflated from adv_item_change_guidance_step, whose binding goes
        // into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"adv_item_change_guidance_step"},
            new int[] {2},
            new int[] {com.zalvarex.module.advance.R.layout.adv_item_change_guidance_step});
        sViewsWithIds = new android.util.SparseIntArray();
        // These fill slots 3 to 8, matched by index to the casts in the private constructor.
        sViewsWithIds.put(com.zalvarex.module.advance.R.id.flLayout, 3);
        sViewsWithIds.put(com.zalvarex.module.advance.R.id.wv_web, 4);
        sViewsWithIds.put(com.zalvarex.module.advance.R.id.web_pb, 5);
        sViewsWithIds.put(com.zalvarex.module.advance.R.id.llBtn, 6);
        sViewsWithIds.put(com.zalvarex.module.advance.R.id.cbAgreement, 7);
        sViewsWithIds.put(com.zalvarex.module.advance.R.id.btnChange, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AdvActivityPackageChangeConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 counts the root, the include host, the include binding and the six id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdvActivityPackageChangeConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, number 0, which onFieldChange routes to layoutStep.
        // The arguments follow the superclass parameter order, not slot order, which is why slot 8
        // comes first.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.zalvarex.module.advance.databinding.AdvItemChangeGuidanceStepBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (com.base.library.widget.ScrollWebView) bindings[4]
            );
        // Marks layoutStep as contained in this binding instead of standing on its own.
        setContainedBinding(this.layoutStep);
        // The include host also carries a binding tag from the layout, so it is cleared like the
        // root's.
        this.flStep.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2), the full-refresh bit, and leaves bit 0 for child changes.
                // Invalidating the child as well makes a full refresh reach the included layout.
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
        // Work pending in the included layout counts as pending here, so callers only need to ask
        // the outer binding.
        if (layoutStep.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId by returning true, without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same owner as this one.
        layoutStep.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutStep((com.zalvarex.module.advance.databinding.AdvItemChangeGuidanceStepBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutStep(com.zalvarex.module.advance.databinding.AdvItemChangeGuidanceStepBinding LayoutStep, int fieldId) {
        // Only an all-fields change (BR._all) on the child raises bit 0 and returns true. A change
        // to a single named field returns false.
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
        long dirtyFlags = 0;
        // Clearing under the lock means a flag raised after this point stays set for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing of its own is bound, so the pass only brings the included layout up to date.
        executeBindingsOn(layoutStep);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutStep
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
