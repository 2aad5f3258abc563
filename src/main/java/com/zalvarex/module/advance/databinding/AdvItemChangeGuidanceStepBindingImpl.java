/*
 * Shows a three-step progress row from the integer step. A step greater than 1 marks the second
 * icon, its label and the first arrow as reached, and a step greater than 2 does the same for the
 * third icon, its label and the second arrow. ivStep1 is only found by id and is never changed
 * here. setStep and invalidateAll raise dirty bits and request a rebind, and executeBindings
 * clears them under the lock before resolving drawables and colors.
 */
package com.zalvarex.module.advance.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;

public class AdvItemChangeGuidanceStepBindingImpl extends AdvItemChangeGuidanceStepBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivStep1 has no binding expression, so it is located by id and placed at index 7 after
        // the seven tagged views.
        sViewsWithIds.put(R.id.ivStep1, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView6;

    public AdvItemChangeGuidanceStepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdvItemChangeGuidanceStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index mapping: ivArrow1 is 1, ivArrow2 is 4, ivStep1 is 7, ivStep2 is 2 and ivStep3 is
        // 5. The TextViews at 3 and 6 are kept locally because only this class colors them.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        this.ivArrow1.setTag(null);
        this.ivArrow2.setTag(null);
        this.ivStep2.setTag(null);
        this.ivStep3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The TextView at index 3 is colored by the step-greater-than-1 test, and the one at index
        // 6 by the step-greater-than-2 test.
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 requests a full refresh, which passes the same 0x3 mask as a
                // change of step.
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
        if (BR.step == variableId) {
            setStep((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStep(@Nullable java.lang.Integer Step) {
        this.mStep = Step;
        synchronized(this) {
            // The flag is raised after mStep is stored, so the pass that follows reads the new
            // value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.step);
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
        java.lang.Integer step = mStep;
        int safeUnboxStep = 0;
        boolean stepGreaterThan1 = false;
        boolean stepGreaterThan2 = false;
        Drawable ivArrow1Background = null;
        Drawable ivArrow2Background = null;
        Drawable ivStep2Image = null;
        Drawable ivStep3Image = null;
        int mboundView3TextColor = 0;
        int mboundView6TextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // read safeUnbox(step)
                safeUnboxStep = ViewDataBinding.safeUnbox(step);

                // read safeUnbox(step) > 1
                stepGreaterThan1 = safeUnboxStep > 1;
                // read safeUnbox(step) > 2
                stepGreaterThan2 = safeUnboxStep > 2;
            if((dirtyFlags & 0x3L) != 0) {
                if(stepGreaterThan1) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stepGreaterThan2) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
            }

                // step 2 reached: icon, text color and arrow before it
                ivStep2Image = AppCompatResources.getDrawable(this.ivStep2.getContext(),
                        stepGreaterThan1 ? R.drawable.adv_icon_step_reach : R.drawable.adv_icon_step_no_reach);
                // getColorFromResource reads the color through this view's context. text_color
                // marks a reached step and text_color_hint an unreached one.
                mboundView3TextColor = getColorFromResource(mboundView3,
                        stepGreaterThan1 ? R.color.text_color : R.color.text_color_hint);
                ivArrow1Background = AppCompatResources.getDrawable(this.ivArrow1.getContext(),
                        stepGreaterThan1 ? R.drawable.adv_icon_step_arrow_reach : R.drawable.adv_icon_step_arrow);

                // step 3 reached: icon, text color and arrow before it
                mboundView6TextColor = getColorFromResource(mboundView6,
                        stepGreaterThan2 ? R.color.text_color : R.color.text_color_hint);
                // Uses the same pair of drawables as ivStep2, switched by the greater-than-2 test,
                // so with step 2 the third icon stays not reached.
                ivStep3Image = AppCompatResources.getDrawable(this.ivStep3.getContext(),
                        stepGreaterThan2 ? R.drawable.adv_icon_step_reach : R.drawable.adv_icon_step_no_reach);
                ivArrow2Background = AppCompatResources.getDrawable(this.ivArrow2.getContext(),
                        stepGreaterThan2 ? R.drawable.adv_icon_step_arrow_reach : R.drawable.adv_icon_step_arrow);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The arrows take their drawable as a background, while the step icons take theirs as
            // the image, so the two kinds of view are written through different adapters.
            ViewBindingAdapter.setBackground(this.ivArrow1, ivArrow1Background);
            ViewBindingAdapter.setBackground(this.ivArrow2, ivArrow2Background);
            ImageViewBindingAdapter.setImageDrawable(this.ivStep2, ivStep2Image);
            ImageViewBindingAdapter.setImageDrawable(this.ivStep3, ivStep3Image);
            this.mboundView3.setTextColor(mboundView3TextColor);
            this.mboundView6.setTextColor(mboundView6TextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): step
        flag 1 (0x2L): null
    flag mapping end*/
}
