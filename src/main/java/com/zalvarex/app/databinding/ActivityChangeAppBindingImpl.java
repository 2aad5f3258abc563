/*
 * Concrete binding for activity_change_app. It maps seventeen view ids to array slots, lets
 * ViewDataBinding.mapBindings collect the views in one pass over the tree, and hands them to the
 * superclass constructor. No variable is stored and no field is observed, so executeBindings only
 * clears the dirty flag and nothing is ever written to the views. mDirtyFlags is the only mutable
 * state, and each method here reads or writes it under the instance lock.
 */
package com.zalvarex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.app.R;

public class ActivityChangeAppBindingImpl extends ActivityChangeAppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root
        // and is not listed, so these slots run from 1 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rgUrl, 1);
        sViewsWithIds.put(R.id.rbtnDev, 2);
        sViewsWithIds.put(R.id.rbtnTest, 3);
        sViewsWithIds.put(R.id.rbtnTestV2, 4);
        sViewsWithIds.put(R.id.rbtnPreRelease, 5);
        sViewsWithIds.put(R.id.rbtnRelease, 6);
        sViewsWithIds.put(R.id.rbtnCustom, 7);
        sViewsWithIds.put(R.id.etCustomUrl, 8);
        sViewsWithIds.put(R.id.etWhiteList, 9);
        sViewsWithIds.put(R.id.rgOBU, 10);
        sViewsWithIds.put(R.id.rbtnObuTrue, 11);
        sViewsWithIds.put(R.id.rbtnObuFalse, 12);
        sViewsWithIds.put(R.id.tvInfo, 13);
        sViewsWithIds.put(R.id.tvCopyInfo, 14);
        sViewsWithIds.put(R.id.btnSave, 15);
        sViewsWithIds.put(R.id.btnDeleteUmp, 16);
        sViewsWithIds.put(R.id.animation_view, 17);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityChangeAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: the root at index 0 plus the 17 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityChangeAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot registered for that view. For example, animationView comes from
        // bindings[17] because R.id.animation_view was put at 17.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root ScrollView's layout tag; setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, replacing the all-ones initial flag
        // value with 0x1.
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
            // Every variableId is accepted, the variable argument is ignored, and the result is
            // true in all cases.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, so hasPendingBindings reports false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Java runs this initializer after the superclass constructor returns and before the
     * constructor body above, whose invalidateAll call overwrites it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
