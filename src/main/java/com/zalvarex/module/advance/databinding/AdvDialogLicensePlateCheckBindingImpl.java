/*
 * Captures the RelativeLayout root and eleven views that have ids in one walk of the inflated
 * layout, including a LicensePlateEditText and a KeyboardView, and hands the eleven to the parent
 * binding. No values are bound later. invalidateAll, hasPendingBindings and executeBindings share
 * one dirty flag: it is 0x1 after construction and 0 after each pass.
 */
package com.zalvarex.module.advance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvarex.module.advance.R;

/**
 * Binding with no variables and no bound expressions. It only captures the views listed below.
 */
public class AdvDialogLicensePlateCheckBindingImpl extends AdvDialogLicensePlateCheckBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids take slots 1 to 11 behind the root in slot 0, hence 12 for mapBindings.
        sViewsWithIds.put(R.id.btnNext, 1);
        sViewsWithIds.put(R.id.etLicensePlate, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.keyboard_view, 4);
        sViewsWithIds.put(R.id.rvLicensePlateColor, 5);
        sViewsWithIds.put(R.id.tvInputLicensePlate, 6);
        sViewsWithIds.put(R.id.tvOcrLicensePlate, 7);
        sViewsWithIds.put(R.id.tvTips, 8);
        sViewsWithIds.put(R.id.tvTips1, 9);
        sViewsWithIds.put(R.id.viewBackground, 10);
        sViewsWithIds.put(R.id.viewLayout, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AdvDialogLicensePlateCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AdvDialogLicensePlateCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 must be a com.base.library.widget.LicensePlateEditText in the layout, not a plain
        // EditText, or the cast throws. Slots 6 to 9 are all TextView and must keep table order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.base.library.widget.LicensePlateEditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.inputmethodservice.KeyboardView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping, then setRootTag records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1 with a rebind scheduled, so the binding reports pending work
        // until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Any id yields true; nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset, because there is nothing to write to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
