/*
 * Paints the divider's background from an optional color. setColor stores the Integer, sets bit
 * 0x1 under the lock and requests a rebind. executeBindings resolves the color, wraps it in a
 * ColorDrawable and sets that drawable as divingView's background. A null or zero color falls back
 * to the bg_color resource. The constructor calls invalidateAll, so the fallback color is applied
 * on the first pass even if setColor is never called.
 */
package com.zalvarex.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;

public class ServiceItemDivingBindingImpl extends ServiceItemDivingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id lookups; both views come from the mapBindings result.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.view.View divingView;

    public ServiceItemDivingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the FrameLayout root and 1 the divider view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ServiceItemDivingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views go to the base class; divingView stays private because only this class writes
        // it.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divingView = (android.view.View) bindings[1];
        this.divingView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit 0x2, so the background is
                // recomputed on the next pass.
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
        // Only BR.color is accepted; any other id returns false, and a non-Integer value fails at
        // the cast.
        if (BR.color == variableId) {
            setColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColor(@Nullable java.lang.Integer Color) {
        this.mColor = Color;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.color);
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
            // Copy-and-clear under the lock keeps a setColor made during the pass from being lost.
            mDirtyFlags = 0;
        }
        java.lang.Integer color = mColor;
        int ColorInt0 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxColor = 0;
        android.graphics.drawable.ColorDrawable androidxDatabindingConvertersConvertColorToDrawableColor = null;
        boolean colorInt0 = false;

        // 0x3 is the color bit or the full-refresh bit. A null color unboxes to 0. For 0, the
        // color comes from getColorFromResource with R.color.bg_color, resolved through
        // divingView. Any other int, such as Color.RED, is used unchanged. A fully transparent 0
        // therefore cannot be chosen through this variable.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read ViewDataBinding.safeUnbox(color)
                    androidxDatabindingViewDataBindingSafeUnboxColor = ViewDataBinding.safeUnbox(color);
                    // read ViewDataBinding.safeUnbox(color) == 0
                    colorInt0 = (androidxDatabindingViewDataBindingSafeUnboxColor) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(colorInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                    // read ViewDataBinding.safeUnbox(color) == 0 ? @color/bg_color : ViewDataBinding.safeUnbox(color)
                    ColorInt0 = ((colorInt0) ? (getColorFromResource(divingView, R.color.bg_color)) : (androidxDatabindingViewDataBindingSafeUnboxColor));
                    // read Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(color) == 0 ? @color/bg_color : ViewDataBinding.safeUnbox(color))
                    androidxDatabindingConvertersConvertColorToDrawableColor = androidx.databinding.adapters.Converters.convertColorToDrawable(ColorInt0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each pass that runs this line builds a new ColorDrawable and replaces the previous
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divingView, androidxDatabindingConvertersConvertColorToDrawableColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): color
        flag 1 (0x2L): null
        flag 2 (0x4L): ViewDataBinding.safeUnbox(color) == 0 ? @color/bg_color : ViewDataBinding.safeUnbox(color)
        flag 3 (0x8L): ViewDataBinding.safeUnbox(color) == 0 ? @color/bg_color : ViewDataBinding.safeUnbox(color)
    flag mapping end*/
}
