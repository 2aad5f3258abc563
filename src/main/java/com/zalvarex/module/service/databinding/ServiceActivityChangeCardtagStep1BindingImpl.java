/*
 * Concrete binding for the step1 layout. At construction it walks the view tree once, places each
 * identified view into an array slot chosen by a static id-to-index table, and hands the slots to
 * the parent constructor in its parameter order. This binding keeps no variables, expressions or
 * observed fields, so the rebind cycle only sets and clears a dirty flag. invalidateAll raises the
 * flag, requestRebind schedules executeBindings, and executeBindings resets it to zero.
 */
package com.zalvarex.module.service.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.service.R;

public class ServiceActivityChangeCardtagStep1BindingImpl extends ServiceActivityChangeCardtagStep1Binding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // numbering starts at 1. For example, R.id.btnMail maps to 22, and bindings[22] later
        // becomes btnMail.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlChangeLayout, 1);
        sViewsWithIds.put(R.id.ivTrapezoid, 2);
        sViewsWithIds.put(R.id.tvChangeCardcodeText, 3);
        sViewsWithIds.put(R.id.tvColorOrWarranty, 4);
        sViewsWithIds.put(R.id.rvLicensePlate, 5);
        sViewsWithIds.put(R.id.llCheck, 6);
        sViewsWithIds.put(R.id.llCard, 7);
        sViewsWithIds.put(R.id.cbCard, 8);
        sViewsWithIds.put(R.id.llOBU, 9);
        sViewsWithIds.put(R.id.cbOBU, 10);
        sViewsWithIds.put(R.id.llCardAndOBU, 11);
        sViewsWithIds.put(R.id.cbCardAndOBU, 12);
        sViewsWithIds.put(R.id.tvAIOText, 13);
        sViewsWithIds.put(R.id.viewAioLayout, 14);
        sViewsWithIds.put(R.id.llAIO, 15);
        sViewsWithIds.put(R.id.cbAIO, 16);
        sViewsWithIds.put(R.id.tvIDCardText, 17);
        sViewsWithIds.put(R.id.rlIDCardFront, 18);
        sViewsWithIds.put(R.id.ivIDCardFront, 19);
        sViewsWithIds.put(R.id.ivIDCardFrontDelete, 20);
        sViewsWithIds.put(R.id.llBtn, 21);
        sViewsWithIds.put(R.id.btnMail, 22);
        sViewsWithIds.put(R.id.btnScene, 23);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ServiceActivityChangeCardtagStep1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 24 is the 23 mapped ids plus the root slot. Adding a view id needs both
        // a new table entry and a larger length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    @SuppressLint("UnsafeOptInUsageError")
    private ServiceActivityChangeCardtagStep1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: btnMail and btnScene come
        // first, from slots 22 and 23. The leading 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            );
        // Slot 0 holds the root RelativeLayout; the cast fails if the layout root is another type.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag read during mapping. setRootTag then stores this binding on the
        // root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for the whole binding, since nothing finer is tracked. It
                // replaces the all-ones value the field starts with.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use when
            // they write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are kept, so every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never leads to a rebind here, and false
        // reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so a pass only clears the flags. After that,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
