/*
 * Concrete binding for the arrears-record layout. Its static table gives each view id a slot in
 * the array that mapBindings fills while walking the view tree. The constructor casts those slots
 * into the parent's fields, with slot 0 holding the root LinearLayout. The layout declares no
 * variables or observed fields, so the binding methods do no view work and only track the dirty
 * flag.
 */
package com.zalvarex.module.butout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.module.butout.R;

public class ButoutActivityArrearsRecordBindingImpl extends ButoutActivityArrearsRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must match the indices the private constructor reads. Renumbering
        // one side alone would cast the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewRefreshLayout, 1);
        sViewsWithIds.put(R.id.appbar_layout, 2);
        sViewsWithIds.put(R.id.rvYXTArrears, 3);
        sViewsWithIds.put(R.id.tvYXTArrearsTitle, 4);
        sViewsWithIds.put(R.id.btnYXTArrears, 5);
        sViewsWithIds.put(R.id.tvArrearsText, 6);
        sViewsWithIds.put(R.id.rvData, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ButoutActivityArrearsRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root at index 0 plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ButoutActivityArrearsRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.Button) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that data binding read while mapping. setRootTag then marks the root as
        // belonging to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first binding pass. Here that pass only resets the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag starts with all bits set; invalidating narrows it to bit 0, which is
                // the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a pass is still due. executeBindings sets the flag back to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the call reports true whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass consists only of marking the binding
            // clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
